/*
 * Pairs a packed color int with a flag saying whether it was specified.
 */
package com.melsania.mediasdk.core.bff.models.common

import androidx.annotation.ColorInt

data class ColorConfig(
    @ColorInt
    val value: Int,
    val isSpecified: Boolean,
)
