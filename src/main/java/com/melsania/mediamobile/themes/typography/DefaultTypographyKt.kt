/*
 * Builds a complete typography from per-slot TextStyle values by passing each of the 38 styles
 * through the same three private steps and handing the results to HotstarTypographyImpl. Every
 * style parameter defaults to its TextStyles counterpart, so callers override only the slots they
 * need. The steps treat the three defaults differently: the font family and the background fill in
 * only where a style left them unset, while the text color replaces whatever the style had unless
 * the caller passes Color.Unspecified. Each step returns a new style through TextStyle.copy, so
 * the input styles are left as they were.
 */
@file:JvmName("DefaultTypographyKt")

package com.melsania.mediamobile.themes.typography

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import unnamed.TextStyles

/**
 * defaultFontFamily and defaultColor are required, and defaultBackgroundColor falls back to
 * Color.Transparent, so a style with an unset background ends up transparent unless the caller
 * chooses otherwise. Example: a style with fontFamily null, its own Color.Red and background
 * Color.Unspecified, called with family F, defaultColor Color.White and no background argument,
 * comes out with family F, color White and background Transparent. A style that names its own
 * family and background keeps both, but its color still becomes White.
 */
public fun getTypographyDefault(defaultFontFamily: FontFamily, defaultColor: Color,
 defaultBackgroundColor: Color = Color.Transparent, display: TextStyle = TextStyles.display,
 h1: TextStyle = TextStyles.h1, h2: TextStyle = TextStyles.h2, h3: TextStyle = TextStyles.h3,
 h4: TextStyle = TextStyles.h4, h5: TextStyle = TextStyles.h5, h6: TextStyle = TextStyles.h6,
 title1: TextStyle = TextStyles.title1, title2: TextStyle = TextStyles.title2, title3: TextStyle = TextStyles.title3,
 bodyMedium1: TextStyle = TextStyles.bodyMedium1, bodyMedium2: TextStyle = TextStyles.bodyMedium2,
 bodyMedium3: TextStyle = TextStyles.bodyMedium3, bodyMedium4: TextStyle = TextStyles.bodyMedium4,
 bodyRegular1: TextStyle = TextStyles.bodyRegular1, bodyRegular2: TextStyle = TextStyles.bodyRegular2,
 bodyRegular3: TextStyle = TextStyles.bodyRegular3, bodyRegular4: TextStyle = TextStyles.bodyRegular4,
 buttonSemiBold1: TextStyle = TextStyles.buttonSemiBold1, buttonSemiBold2: TextStyle = TextStyles.buttonSemiBold2,
 buttonSemiBold3: TextStyle = TextStyles.buttonSemiBold3, buttonSemiBold4: TextStyle = TextStyles.buttonSemiBold4,
 buttonMedium1: TextStyle = TextStyles.buttonMedium1, buttonMedium2: TextStyle = TextStyles.buttonMedium2,
 buttonMedium3: TextStyle = TextStyles.buttonMedium3, buttonMedium4: TextStyle = TextStyles.buttonMedium4,
 link1: TextStyle = TextStyles.link1, link2: TextStyle = TextStyles.link2, link3: TextStyle = TextStyles.link3,
 link4: TextStyle = TextStyles.link4, captionSemiBold1: TextStyle = TextStyles.captionSemiBold1,
 captionSemiBold2: TextStyle = TextStyles.captionSemiBold2, captionMedium1: TextStyle = TextStyles.captionMedium1,
 captionMedium2: TextStyle = TextStyles.captionMedium2, overLineSemiBold1: TextStyle = TextStyles.overLineSemiBold1,
 overLineSemiBold2: TextStyle = TextStyles.overLineSemiBold2, overLineMedium1: TextStyle = TextStyles.overLineMedium1,
 overLineMedium2: TextStyle = TextStyles.overLineMedium2): HotstarTypographyImpl {
    // Each call nests font, then color, then background, and every helper writes a single property
    // of its own that the others neither read nor write, so the nesting order does not change the
    // result. The 38 results are passed by position, display first and overLineMedium2 last, so
    // their order must match the constructor parameters of HotstarTypographyImpl: because all
    // share the TextStyle type, swapping two here would compile and silently give one slot
    // another's style.
    return HotstarTypographyImpl(withDefaultBackgroundColor(withDefaultColor(withDefaultFont(display, defaultFontFamily),
        defaultColor), defaultBackgroundColor), withDefaultBackgroundColor(withDefaultColor(withDefaultFont(h1, defaultFontFamily),
        defaultColor), defaultBackgroundColor), withDefaultBackgroundColor(withDefaultColor(withDefaultFont(h2,
        defaultFontFamily), defaultColor), defaultBackgroundColor), withDefaultBackgroundColor(withDefaultColor(withDefaultFont(h3,
        defaultFontFamily), defaultColor), defaultBackgroundColor), withDefaultBackgroundColor(withDefaultColor(withDefaultFont(h4,
        defaultFontFamily), defaultColor), defaultBackgroundColor), withDefaultBackgroundColor(withDefaultColor(withDefaultFont(h5,
        defaultFontFamily), defaultColor), defaultBackgroundColor), withDefaultBackgroundColor(withDefaultColor(withDefaultFont(h6,
        defaultFontFamily), defaultColor), defaultBackgroundColor), withDefaultBackgroundColor(withDefaultColor(withDefaultFont(title1,
        defaultFontFamily), defaultColor), defaultBackgroundColor), withDefaultBackgroundColor(withDefaultColor(withDefaultFont(title2,
        defaultFontFamily), defaultColor), defaultBackgroundColor), withDefaultBackgroundColor(withDefaultColor(withDefaultFont(title3,
        defaultFontFamily), defaultColor), defaultBackgroundColor), withDefaultBackgroundColor(withDefaultColor(withDefaultFont(bodyMedium1,
        defaultFontFamily), defaultColor), defaultBackgroundColor), withDefaultBackgroundColor(withDefaultColor(withDefaultFont(bodyMedium2,
        defaultFontFamily), defaultColor), defaultBackgroundColor), withDefaultBackgroundColor(withDefaultColor(withDefaultFont(bodyMedium3,
        defaultFontFamily), defaultColor), defaultBackgroundColor), withDefaultBackgroundColor(withDefaultColor(withDefaultFont(bodyMedium4,
        defaultFontFamily), defaultColor), defaultBackgroundColor), withDefaultBackgroundColor(withDefaultColor(withDefaultFont(bodyRegular1,
        defaultFontFamily), defaultColor), defaultBackgroundColor), withDefaultBackgroundColor(withDefaultColor(withDefaultFont(bodyRegular2,
        defaultFontFamily), defaultColor), defaultBackgroundColor), withDefaultBackgroundColor(withDefaultColor(withDefaultFont(bodyRegular3,
        defaultFontFamily), defaultColor), defaultBackgroundColor), withDefaultBackgroundColor(withDefaultColor(withDefaultFont(bodyRegular4,
        defaultFontFamily), defaultColor), defaultBackgroundColor), withDefaultBackgroundColor(withDefaultColor(withDefaultFont(buttonSemiBold1,
        defaultFontFamily), defaultColor), defaultBackgroundColor), withDefaultBackgroundColor(withDefaultColor(withDefaultFont(buttonSemiBold2, defaultFontFamily), defaultColor), defaultBackgroundColor), withDefaultBackgroundColor(withDefaultColor(withDefaultFont(buttonSemiBold3, defaultFontFamily), defaultColor), defaultBackgroundColor), withDefaultBackgroundColor(withDefaultColor(withDefaultFont(buttonSemiBold4, defaultFontFamily), defaultColor), defaultBackgroundColor), withDefaultBackgroundColor(withDefaultColor(withDefaultFont(buttonMedium1, defaultFontFamily),
        defaultColor), defaultBackgroundColor), withDefaultBackgroundColor(withDefaultColor(withDefaultFont(buttonMedium2, defaultFontFamily), defaultColor), defaultBackgroundColor), withDefaultBackgroundColor(withDefaultColor(withDefaultFont(buttonMedium3, defaultFontFamily), defaultColor), defaultBackgroundColor), withDefaultBackgroundColor(withDefaultColor(withDefaultFont(buttonMedium4, defaultFontFamily), defaultColor), defaultBackgroundColor), withDefaultBackgroundColor(withDefaultColor(withDefaultFont(link1, defaultFontFamily),
        defaultColor), defaultBackgroundColor), withDefaultBackgroundColor(withDefaultColor(withDefaultFont(link2, defaultFontFamily), defaultColor), defaultBackgroundColor), withDefaultBackgroundColor(withDefaultColor(withDefaultFont(link3, defaultFontFamily), defaultColor), defaultBackgroundColor), withDefaultBackgroundColor(withDefaultColor(withDefaultFont(link4, defaultFontFamily), defaultColor), defaultBackgroundColor), withDefaultBackgroundColor(withDefaultColor(withDefaultFont(captionSemiBold1, defaultFontFamily),
        defaultColor), defaultBackgroundColor), withDefaultBackgroundColor(withDefaultColor(withDefaultFont(captionSemiBold2, defaultFontFamily), defaultColor), defaultBackgroundColor), withDefaultBackgroundColor(withDefaultColor(withDefaultFont(captionMedium1, defaultFontFamily), defaultColor), defaultBackgroundColor), withDefaultBackgroundColor(withDefaultColor(withDefaultFont(captionMedium2, defaultFontFamily), defaultColor), defaultBackgroundColor), withDefaultBackgroundColor(withDefaultColor(withDefaultFont(overLineSemiBold1, defaultFontFamily), defaultColor), defaultBackgroundColor), withDefaultBackgroundColor(withDefaultColor(withDefaultFont(overLineSemiBold2, defaultFontFamily), defaultColor), defaultBackgroundColor), withDefaultBackgroundColor(withDefaultColor(withDefaultFont(overLineMedium1, defaultFontFamily), defaultColor), defaultBackgroundColor), withDefaultBackgroundColor(withDefaultColor(withDefaultFont(overLineMedium2, defaultFontFamily), defaultColor),
        defaultBackgroundColor));
}

/**
 * This tests the style's own background, not the passed color. A style with its own background
 * keeps it, and one whose background equals Color.Unspecified gets color.
 */
private fun withDefaultBackgroundColor(textStyle: TextStyle, color: Color): TextStyle {
    // Example: background Color.Unspecified with color Color.Transparent gives Transparent, while
    // a background of Color.Black stays Black whatever color is. Passing Color.Unspecified as
    // color leaves unset backgrounds unset, since the copy writes the same value back.
    return if (textStyle.background != Color.Unspecified) textStyle else textStyle.copy(background = color)
}

/**
 * Every style's color is overwritten by color, even one it set itself. The only exception is when
 * color equals Color.Unspecified, and then each style keeps its own.
 */
private fun withDefaultColor(textStyle: TextStyle, color: Color): TextStyle {
    // Example: a style with its own Color.Red and color Color.White comes back White, and with
    // color Color.Unspecified it stays Red. Unlike the other two helpers, the test is on the
    // passed value, not on the style.
    return if (color == Color.Unspecified) textStyle else textStyle.copy(color = color)
}

/**
 * Fills in family only when the style's fontFamily is null; a style naming its own family keeps
 * it, so defaultFontFamily reaches just the styles that left it unset and has no effect at all if
 * every style sets one.
 */
private fun withDefaultFont(textStyle: TextStyle, family: FontFamily): TextStyle {
    return if (textStyle.fontFamily != null) textStyle else textStyle.copy(fontFamily = family)
}
