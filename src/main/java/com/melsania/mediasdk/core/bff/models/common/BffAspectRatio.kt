package com.melsania.mediasdk.core.bff.models.common

/**
 * An simple `x/y` representation of the aspect ratio.
 *
 */
data class BffAspectRatio(val width: Int, val height: Int)
