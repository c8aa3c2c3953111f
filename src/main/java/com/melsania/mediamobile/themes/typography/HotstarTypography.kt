/*
 * Lists the 38 TextStyle slots a typography supplies, exposed through LocalHotstarTypography;
 * getTypographyDefault fills the same 38 names when it builds HotstarTypographyImpl.
 */
package com.melsania.mediamobile.themes.typography

import androidx.compose.ui.text.TextStyle

/**
 * Members appear alphabetically here, while getTypographyDefault passes them in group order from
 * display to overLineMedium2, so a new slot must be matched by name in both places, not by
 * position.
 */
interface HotstarTypography {
    val bodyMedium1: TextStyle
    val bodyMedium2: TextStyle
    val bodyMedium3: TextStyle
    val bodyMedium4: TextStyle
    val bodyRegular1: TextStyle
    val bodyRegular2: TextStyle
    val bodyRegular3: TextStyle
    val bodyRegular4: TextStyle
    val buttonMedium1: TextStyle
    val buttonMedium2: TextStyle
    val buttonMedium3: TextStyle
    val buttonMedium4: TextStyle
    val buttonSemiBold1: TextStyle
    val buttonSemiBold2: TextStyle
    val buttonSemiBold3: TextStyle
    val buttonSemiBold4: TextStyle
    val captionMedium1: TextStyle
    val captionMedium2: TextStyle
    val captionSemiBold1: TextStyle
    val captionSemiBold2: TextStyle
    val display: TextStyle
    val h1: TextStyle
    val h2: TextStyle
    val h3: TextStyle
    val h4: TextStyle
    val h5: TextStyle
    val h6: TextStyle
    val link1: TextStyle
    val link2: TextStyle
    val link3: TextStyle
    val link4: TextStyle
    val overLineMedium1: TextStyle
    val overLineMedium2: TextStyle
    val overLineSemiBold1: TextStyle
    val overLineSemiBold2: TextStyle
    val title1: TextStyle
    val title2: TextStyle
    val title3: TextStyle
}
