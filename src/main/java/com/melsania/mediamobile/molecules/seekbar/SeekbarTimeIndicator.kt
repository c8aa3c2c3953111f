/*
 * Shows a time label that fades in and out as visible changes. The public composable sets up the
 * animation, and a private composable draws the text inside a padded black box.
 */
package com.melsania.mediamobile.molecules.seekbar

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import com.melsania.mediamobile.animations.AnimatedVisibilityAdapterLPD
import com.melsania.mediamobile.themes.HotstarTheme
import com.melsania.mediamobile.themes.PlayerTheme

/**
 * The caller animates the label by toggling visible. timeString is shown exactly as passed, with
 * no formatting.
 */
@Composable
fun SeekbarTimeIndicator(
    visible: Boolean,
    timeString: String,
    modifier: Modifier = Modifier
) {
    // Enter and exit are both 150 ms tweened fades, so showing and hiding take the same time.
    AnimatedVisibilityAdapterLPD(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(tween(150)),
        exit = fadeOut(tween(150))
    ) {
        SeekbarTimeIndicatorContent(
            timeString = timeString
        )
    }
}

@Composable
private fun SeekbarTimeIndicatorContent(timeString: String) {
    val paddings = PlayerTheme.paddings
    // The background is set before the padding, so the black rectangle also covers the padding.
    // The theme colour overrides any colour in the caption style.
    Text(
        text = timeString,
        modifier = Modifier
            .background(
                color = Color.Black,
                shape = RectangleShape
            )
            .padding(
                horizontal = paddings.seekbarIndicatorTextHorizontalPadding,
                vertical = paddings.seekbarIndicatorTextVerticalPadding
            ),
        color = HotstarTheme.colors.onImage,
        style = HotstarTheme.typography.captionSemiBold1
    )
}
