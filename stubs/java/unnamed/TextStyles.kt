/*
 * Stand-in for the design system's text-style tokens, which the SDK's default typography reads
 * and which can't be had here: the called members only, as plain sizes and weights (the font and
 * colour come from the theme).
 */
package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

object TextStyles {
    private fun style(size: Int, weight: FontWeight, lineHeight: Int = size + 8) =
        TextStyle(fontSize = size.sp, fontWeight = weight, lineHeight = lineHeight.sp)

    private fun link(size: Int) =
        style(size, FontWeight.Medium).copy(textDecoration = TextDecoration.Underline)

    val display = style(40, FontWeight.Bold)
    val h1 = style(32, FontWeight.Bold)
    val h2 = style(28, FontWeight.Bold)
    val h3 = style(24, FontWeight.Bold)
    val h4 = style(20, FontWeight.SemiBold)
    val h5 = style(18, FontWeight.SemiBold)
    val h6 = style(16, FontWeight.SemiBold)
    val title1 = style(20, FontWeight.SemiBold)
    val title2 = style(18, FontWeight.SemiBold)
    val title3 = style(16, FontWeight.SemiBold)
    val bodyMedium1 = style(16, FontWeight.Medium)
    val bodyMedium2 = style(14, FontWeight.Medium)
    val bodyMedium3 = style(12, FontWeight.Medium)
    val bodyMedium4 = style(10, FontWeight.Medium)
    val bodyRegular1 = style(16, FontWeight.Normal)
    val bodyRegular2 = style(14, FontWeight.Normal)
    val bodyRegular3 = style(12, FontWeight.Normal)
    val bodyRegular4 = style(10, FontWeight.Normal)
    val buttonSemiBold1 = style(16, FontWeight.SemiBold)
    val buttonSemiBold2 = style(14, FontWeight.SemiBold)
    val buttonSemiBold3 = style(12, FontWeight.SemiBold)
    val buttonSemiBold4 = style(10, FontWeight.SemiBold)
    val buttonMedium1 = style(16, FontWeight.Medium)
    val buttonMedium2 = style(14, FontWeight.Medium)
    val buttonMedium3 = style(12, FontWeight.Medium)
    val buttonMedium4 = style(10, FontWeight.Medium)
    val link1 = link(16)
    val link2 = link(14)
    val link3 = link(12)
    val link4 = link(10)
    val captionSemiBold1 = style(12, FontWeight.SemiBold, 16)
    val captionSemiBold2 = style(10, FontWeight.SemiBold, 14)
    val captionMedium1 = style(12, FontWeight.Medium, 16)
    val captionMedium2 = style(10, FontWeight.Medium, 14)
    val overLineSemiBold1 = style(10, FontWeight.SemiBold, 12)
    val overLineSemiBold2 = style(8, FontWeight.SemiBold, 10)
    val overLineMedium1 = style(10, FontWeight.Medium, 12)
    val overLineMedium2 = style(8, FontWeight.Medium, 10)
}
