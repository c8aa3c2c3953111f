package com.melsania.mediasdk.core.bff.models.feature.text

/**
 * FontStyle represents style, weight and size of font
 * <br>
 * <pre>
 * Here are some valid font styles and the corresponding fontstyle values:
 *   DEFAULT - will be use default client's font style
 *   BODY_MEDIUM_2
 *   CAPTION_MEDIUM_1
 *   CAPTION_SEMIBOLD_1
 *   CAPTION_SEMIBOLD_2
 *   CAPTION_SEMIBOLD_3
 *   BODY_REGULAR_3
 *   BUTTON_SEMIBOLD_4
 *   BUTTON_MEDIUM_4
 *   BODY_MEDIUM_4
 *   BODY_MEDIUM_3
 *   BUTTON_SEMIBOLD_1
 *   BUTTON_SEMIBOLD_2
 *   BUTTON_SEMIBOLD_3
 *   BODY_REGULAR_1
 *   BODY_REGULAR_2
 *   BODY_REGULAR_4
 *   BADGE_1
 * </pre>
 */
enum class BffFontStyle {
    /**
     * Conversion matches on names, not order. A new constant needs its own branch in
     * toBffFontStyle, or that proto value still becomes null.
     */
    DEFAULT,
    BODY_MEDIUM_2,
    CAPTION_MEDIUM_1,
    CAPTION_SEMIBOLD_1,
    CAPTION_SEMIBOLD_2,
    CAPTION_SEMIBOLD_3,
    BODY_REGULAR_3,
    BUTTON_SEMIBOLD_4,
    BUTTON_MEDIUM_4,
    BODY_MEDIUM_4,
    BODY_MEDIUM_3,
    BUTTON_SEMIBOLD_1,
    BUTTON_SEMIBOLD_2,
    BUTTON_SEMIBOLD_3,
    BODY_REGULAR_1,
    BODY_REGULAR_2,
    BODY_REGULAR_4,
    BADGE_1,
}
