package com.melsania.mediasdk.core.bff.models.common

/**
 * Provide image dimension
 * @param width of a dimension
 * @param height of a dimension
 */
data class BffImageDimension(val width: Int, val height: Int)
