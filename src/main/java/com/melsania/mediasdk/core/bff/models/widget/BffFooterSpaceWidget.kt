/*
 * Sealed marker for footer space widgets; implementations must share this package.
 */
package com.melsania.mediasdk.core.bff.models.widget

sealed interface BffFooterSpaceWidget
