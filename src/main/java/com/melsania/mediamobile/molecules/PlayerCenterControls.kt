package com.melsania.mediamobile.molecules

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.melsania.mediamobile.themes.PlayerTheme

/**
 * - Player Center control displays two side contents in equal halves, with play/pause and
 * the loader centered on top of them.
 * - Play Pause and Loader are displayed conditionally based on passed showPlayPause and
 * showLoadingLogo parameters respectively.
 *
 * @param isPlaying state of playing or paused to display to player center controls
 * @param isLive livestream flag
 * @param isLoading flag to show loader
 * @param modifier for outermost Layout
 * @param showPlayPause flag to show/hide play/pause
 * @param showSkip flag passed to play/pause to show/hide skip controls
 * @param showLoadingLogo flag to display loading logo
 * @param animateLogo flag to animate the logo
 * @param onPlayPause callback when play/pause/replay button is clicked
 * @param firstContent to display leftmost control
 * @param secondContent to display right most control
 */
@Composable
fun PlayerCenterControls(
    isPlaying: Boolean,
    isLive: Boolean,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    showPlayPause: Boolean = true,
    showSkip: Boolean = true,
    showLoadingLogo: Boolean = true,
    animateLogo: Boolean = true,
    onPlayPause: () -> Unit = remember { {} }, // play/pause/replay button callback
    firstContent: @Composable () -> Unit = { },
    secondContent: @Composable () -> Unit = { }
) {
    // Children of this Box stack in declaration order, so the side halves are drawn first and the
    // centre controls last, on top of them.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {

        Row(
            modifier = Modifier.fillMaxSize()
        ) {
            // Both halves take weight 1f, so they split the width evenly: 360dp gives 180dp each.
            Box(modifier = Modifier.fillMaxHeight().weight(1f)) {
                firstContent()
            }
            Box(modifier = Modifier.fillMaxHeight().weight(1f)) {
                secondContent()
            }
        }
        // Declared after the Row so it overlays both halves. It fills the height but only wraps
        // its width, so taps beside it still reach the side content.
        Box(
            modifier = Modifier
                .padding(PlayerTheme.paddings.playerButtonPadding)
                .fillMaxHeight(),
            contentAlignment = Alignment.Center
        ) {
            if (showPlayPause) {
                PlayPause(
                    visible = showPlayPause,
                    isPlaying = isPlaying,
                    isBuffering = isLoading,
                    modifier = Modifier.size(PlayerTheme.sizes.playerButtonTapSize),
                    showControls = showSkip,
                    enabled = animateLogo,
                    onClick = onPlayPause
                )
            }

            // This can be shown together with play/pause. Declared second, it is drawn over the
            // button in the same centre.
            if (showLoadingLogo) {
                // showLoadingLogo only decides whether the logo is composed. It appears only while
                // isLoading is true.
                PlayerLoadingLogo(
                    isVisible = isLoading,
                    modifier = Modifier.size(PlayerTheme.sizes.loadingLogoSize),
                    isAnimated = animateLogo
                )
            }
        }
    }
}
