/*
 * Sealed marker for feed call-to-action widgets; implementations must share this package.
 */
package com.melsania.mediasdk.core.bff.models.widget

sealed interface BffFeedCTAWidget
