/*
 * Shows a remaining-time string as one line of text in the player's remaining-time style.
 */
package com.melsania.mediamobile.molecules.seekbar

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.melsania.mediamobile.themes.HotstarTheme
import com.melsania.mediamobile.themes.PlayerTheme

@Composable
fun RemainingTime(
    remainingTime: String,
    modifier: Modifier = Modifier,
    style: TextStyle = PlayerTheme.typography.remainingTimeTextStyle
) {
    // The explicit color overrides any colour in style, and maxLines = 1 keeps a long string from
    // wrapping.
    Text(
        text = remainingTime,
        modifier = modifier,
        color = HotstarTheme.colors.onImage,
        lineHeight = style.lineHeight,
        maxLines = 1,
        style = style
    )
}
