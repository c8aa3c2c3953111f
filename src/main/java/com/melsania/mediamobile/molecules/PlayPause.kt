package com.melsania.mediamobile.molecules

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import com.melsania.mediamobile.animations.AnimatedVisibilityAdapterLPD
import com.melsania.mediamobile.themes.PlayerTheme
import com.melsania.mediamobile.util.easeOutSpec

@Composable
fun PlayPause(
    visible: Boolean,

    isBuffering: Boolean,

    isPlaying: Boolean,

    modifier: Modifier = Modifier,

    showControls: Boolean = true,

    enabled: Boolean = true,

    onClick: () -> Unit,

    ) {

    // Tracks whether play was requested while not playing
    var playRequested by remember { mutableStateOf(false) }
    // Set once the player went into buffering after a play request
    var bufferedAfterPlayRequest by remember { mutableStateOf(false) }

    // If play is requested and the player is buffering, remember that;
    // once playback starts, or buffering ends without playback following, both flags are reset
    LaunchedEffect(isPlaying, isBuffering, playRequested) {
        // A request only counts as buffered if buffering is seen while playRequested is true,
        // which keeps the icon hidden in the gap between buffering ending and isPlaying turning
        // true.
        if (playRequested && isBuffering) {
            bufferedAfterPlayRequest = true
        }
        // Resetting on playback stops a later pause from being hidden by the stale flags.
        if (isPlaying) {
            playRequested = false
            bufferedAfterPlayRequest = false
        } else if (bufferedAfterPlayRequest && !isBuffering) {
            // Buffering ended without playback; if isPlaying does not follow by the next frame,
            // this effect is not restarted and the flags are cleared so play can be retried.
            withFrameNanos { }
            playRequested = false
            bufferedAfterPlayRequest = false
        }
    }

    // Hide the icon while buffering, or while a play request that already
    // went through buffering has not yet resulted in playback
    val hidePlayPause = isBuffering
            || (playRequested && bufferedAfterPlayRequest && !isBuffering && !isPlaying)

    val enterTransition = fadeIn(easeOutSpec(300))
    val exitTransition = fadeOut(easeOutSpec(300))

    AnimatedVisibilityAdapterLPD(
        visible = visible,
        modifier = modifier,
        animate = enabled,
        enter = enterTransition,
        exit = exitTransition
    ) {
        // The button is hidden through alpha only
        Row(
            modifier = Modifier.alpha(if (hidePlayPause) 0f else 1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Disabled while hidden, because alpha 0 leaves the button laid out and tappable.
            // showControls false disables it without hiding it.
            PlayPauseButton(
                isPlaying = isPlaying,
                modifier = Modifier.fillMaxHeight().size(PlayerTheme.sizes.playerButtonTapSize),
                enabled = showControls && !hidePlayPause,
                onClick = remember(isPlaying, onClick) {
                    {
                        // Only a tap while not playing records a play request. A pause tap leaves
                        // both flags unchanged.
                        if (!isPlaying) {
                            playRequested = true
                        }
                        onClick()
                    }
                }
            )
        }
    }
}
