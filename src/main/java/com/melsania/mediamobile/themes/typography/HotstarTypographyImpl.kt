/*
 * Bundles one Compose TextStyle for each named text role behind the HotstarTypography interface,
 * so callers read styles through that interface. Values are fixed at construction and can't be
 * reassigned afterwards. Because the class is a data class, two instances are equal when every
 * style matches.
 */
package com.melsania.mediamobile.themes.typography

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle

/**
 * Immutable lets Compose treat an unchanged instance as stable and skip recomposing readers. The
 * internal constructor, with ConsistentCopyVisibility making the generated copy() internal too,
 * keeps creation and altered copies inside this module.
 */
@Immutable
@ConsistentCopyVisibility
data class HotstarTypographyImpl internal constructor(
    override val display: TextStyle,
    override val h1: TextStyle,
    override val h2: TextStyle,
    override val h3: TextStyle,
    override val h4: TextStyle,
    override val h5: TextStyle,
    override val h6: TextStyle,
    override val title1: TextStyle,
    override val title2: TextStyle,
    override val title3: TextStyle,
    override val bodyMedium1: TextStyle,
    override val bodyMedium2: TextStyle,
    override val bodyMedium3: TextStyle,
    override val bodyMedium4: TextStyle,
    override val bodyRegular1: TextStyle,
    override val bodyRegular2: TextStyle,
    override val bodyRegular3: TextStyle,
    override val bodyRegular4: TextStyle,
    override val buttonSemiBold1: TextStyle,
    override val buttonSemiBold2: TextStyle,
    override val buttonSemiBold3: TextStyle,
    override val buttonSemiBold4: TextStyle,
    override val buttonMedium1: TextStyle,
    override val buttonMedium2: TextStyle,
    override val buttonMedium3: TextStyle,
    override val buttonMedium4: TextStyle,
    override val link1: TextStyle,
    override val link2: TextStyle,
    override val link3: TextStyle,
    override val link4: TextStyle,
    override val captionSemiBold1: TextStyle,
    override val captionSemiBold2: TextStyle,
    override val captionMedium1: TextStyle,
    override val captionMedium2: TextStyle,
    override val overLineSemiBold1: TextStyle,
    override val overLineSemiBold2: TextStyle,
    override val overLineMedium1: TextStyle,
    override val overLineMedium2: TextStyle,
) : HotstarTypography
