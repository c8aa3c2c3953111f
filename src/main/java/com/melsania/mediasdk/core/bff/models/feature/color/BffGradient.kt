/*
 * Gradient color, described only by its gradient type.
 */
package com.melsania.mediasdk.core.bff.models.feature.color

data class BffGradient(
    val gradientType: BffGradientType
) : BffColor
