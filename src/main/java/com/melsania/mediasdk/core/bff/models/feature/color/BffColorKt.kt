/*
 * Converts a color message into the BffColor model by switching on its data case: a hex code
 * becomes BffHexCode, a gradient becomes BffGradient with its type from toBffGradientType, and any
 * other case yields null. Every gradient name except TEXT_ON_SUBS maps to UNKNOWN, so new names
 * never fail the mapping.
 */
@file:JvmName("BffColorKt")

package com.melsania.mediasdk.core.bff.models.feature.color

import com.norbelor.media.internal.obf.color.ColorDataCase
import com.norbelor.media.internal.obf.color.GradientColor
import com.norbelor.media.internal.obf.color.ColorProto
import com.norbelor.media.internal.obf.color.GradientNameProto

internal fun ColorProto.toBffColor(): BffColor? {
    return when(dataCase) {
        ColorDataCase.HEX_CODE -> BffHexCode(hexCode)
        ColorDataCase.GRADIENT -> {
            val gradient = gradient.toBffGradientType()
            BffGradient(gradientType = gradient)
        }
        else -> null
    }
}

internal fun GradientColor.toBffGradientType(): BffGradientType {
    return when (gradientName) {
        GradientNameProto.TEXT_ON_SUBS -> BffGradientType.TEXT_ON_SUBS
        else -> BffGradientType.UNKNOWN
    }
}
