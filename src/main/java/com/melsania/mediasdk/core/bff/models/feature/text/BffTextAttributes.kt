/*
 * Converts proto text attributes into BffTextAttributes: color goes through toBffColor, while font
 * style and each format entry go through the enum mappers below. Both mappers translate values
 * name for name and return null for any proto value they do not list. As a result, an unknown
 * style ends up as a null fontStyle, and unknown formats are dropped from the list.
 */
package com.melsania.mediasdk.core.bff.models.feature.text

import com.melsania.mediasdk.core.bff.models.feature.color.BffColor
import com.melsania.mediasdk.core.bff.models.feature.color.toBffColor
import com.norbelor.media.internal.obf.text.ProtoFontStyle
import com.norbelor.media.internal.obf.text.ProtoFormat
import com.norbelor.media.internal.obf.text.ProtoTextAttributes

/**
 * All fields default to null, but toBffTextAttributes always fills format with a list, possibly
 * empty, rather than null.
 */
data class BffTextAttributes(
    val color: BffColor? = null,
    val fontStyle: BffFontStyle? = null,
    val format: List<BffFormat>? = null,
)

/**
 * Any proto value without a matching case falls to else and yields null rather than a default
 * style.
 */
internal fun ProtoFontStyle.toBffFontStyle(): BffFontStyle? {
    return when (this) {
        ProtoFontStyle.DEFAULT -> BffFontStyle.DEFAULT
        ProtoFontStyle.BODY_MEDIUM_2 -> BffFontStyle.BODY_MEDIUM_2
        ProtoFontStyle.CAPTION_MEDIUM_1 -> BffFontStyle.CAPTION_MEDIUM_1
        ProtoFontStyle.CAPTION_SEMIBOLD_1 -> BffFontStyle.CAPTION_SEMIBOLD_1
        ProtoFontStyle.CAPTION_SEMIBOLD_2 -> BffFontStyle.CAPTION_SEMIBOLD_2
        ProtoFontStyle.CAPTION_SEMIBOLD_3 -> BffFontStyle.CAPTION_SEMIBOLD_3
        ProtoFontStyle.BODY_REGULAR_3 -> BffFontStyle.BODY_REGULAR_3
        ProtoFontStyle.BUTTON_SEMIBOLD_4 -> BffFontStyle.BUTTON_SEMIBOLD_4
        ProtoFontStyle.BUTTON_MEDIUM_4 -> BffFontStyle.BUTTON_MEDIUM_4
        ProtoFontStyle.BODY_MEDIUM_4 -> BffFontStyle.BODY_MEDIUM_4
        ProtoFontStyle.BODY_MEDIUM_3 -> BffFontStyle.BODY_MEDIUM_3
        ProtoFontStyle.BUTTON_SEMIBOLD_1 -> BffFontStyle.BUTTON_SEMIBOLD_1
        ProtoFontStyle.BUTTON_SEMIBOLD_2 -> BffFontStyle.BUTTON_SEMIBOLD_2
        ProtoFontStyle.BUTTON_SEMIBOLD_3 -> BffFontStyle.BUTTON_SEMIBOLD_3
        ProtoFontStyle.BODY_REGULAR_1 -> BffFontStyle.BODY_REGULAR_1
        ProtoFontStyle.BODY_REGULAR_2 -> BffFontStyle.BODY_REGULAR_2
        ProtoFontStyle.BODY_REGULAR_4 -> BffFontStyle.BODY_REGULAR_4
        ProtoFontStyle.BADGE_1 -> BffFontStyle.BADGE_1
        else -> null
    }
}

internal fun ProtoFormat.toBffFormat(): BffFormat? {
    return when (this) {
        ProtoFormat.DEFAULT_FORMAT -> BffFormat.DEFAULT_FORMAT
        ProtoFormat.STRIKETHROUGH -> BffFormat.STRIKETHROUGH
        ProtoFormat.HIGHLIGHT -> BffFormat.HIGHLIGHT
        else -> null
    }
}

/**
 * Example: formats [STRIKETHROUGH, an unmapped value] become [STRIKETHROUGH], because mapNotNull
 * drops the null returned by toBffFormat.
 */
internal fun ProtoTextAttributes.toBffTextAttributes() = BffTextAttributes(
    color = this.color.toBffColor(),
    fontStyle = this.fontStyle.toBffFontStyle(),
    format = this.formatList.mapNotNull { it.toBffFormat() },
)
