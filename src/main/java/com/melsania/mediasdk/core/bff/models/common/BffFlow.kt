/*
 * Sealed marker type; its implementations must share this package and module.
 */
package com.melsania.mediasdk.core.bff.models.common

sealed interface BffFlow
