package com.melsania.mediasdk.core.bff.models.common

/**
 * A data class that holds auto dismiss configuration.
 *
 */
data class BffAutoDismissConfig(val dismissTimeInSec: Int)
