package com.melsania.mediamobile.views.sections

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.melsania.mediamobile.molecules.Forward
import com.melsania.mediamobile.molecules.PlayerCenterControls
import com.melsania.mediamobile.molecules.Rewind
import com.melsania.mediamobile.themes.PlayerTheme
import com.melsania.mediamobile.views.PlayerCenterUiModel

/**
 * Renders the centre play/pause button and the skip backward and skip forward buttons,
 * forwarding all interaction data from [model] to the corresponding molecules.
 *
 * @param model              Snapshot of derived state for the centre controls row.
 * @param onPlayPauseClick   Invoked when the play/pause button is tapped.
 * @param onSeekBackward     Passed to the rewind button.
 * @param onSeekForward      Passed to the forward button.
 * @param onSeekTap          Passed to both skip buttons.
 */
@Composable
fun PlayerControlsSection(
    model: PlayerCenterUiModel,
    onPlayPauseClick: () -> Unit,
    onSeekBackward: (Int) -> Unit,
    onSeekForward: (Int) -> Unit,
    onSeekTap: () -> Unit,
    ) {
    // The centre row is shown only while the controls layer is visible and no drag is in progress.
    PlayerCenterControls(
        isPlaying = model.isPlaying,
        isLive = false,
        isLoading = model.isBuffering,
        showPlayPause = model.controlsLayerVisible && !model.isDragging && model.playPauseVisible,
        showSkip = model.playPauseInteractive,
        showLoadingLogo = model.loaderEnabled,
        animateLogo = model.isEnableAutoAdaptLPD,
        onPlayPause = onPlayPauseClick,
        firstContent = {
            // Rewind is composed only when seekBackwardVisible is set. Its interactivity and lock
            // state are passed on, not checked here.
            if (model.seekBackwardVisible) {
                // Both skip buttons use the same padding, full height and skipButtonAreaWidth, so
                // the two sides match.
                Rewind(
                    Modifier
                        .padding(PlayerTheme.paddings.playerButtonPadding)
                        .fillMaxHeight()
                        .width(PlayerTheme.sizes.skipButtonAreaWidth),
                    model.isEnableAutoAdaptLPD,
                    model.isDragging,
                    model.controlsLayerVisible,
                    model.seekBackwardInteractive,
                    onSeekBackward,
                    onSeekTap,
                    model.areControlsLocked,
                )
            }
        },
        secondContent = {
            // Same rule as the rewind slot, driven by the forward visibility and interactivity
            // flags.
            if (model.seekForwardVisible) {
                Forward(
                    Modifier
                        .padding(PlayerTheme.paddings.playerButtonPadding)
                        .fillMaxHeight()
                        .width(PlayerTheme.sizes.skipButtonAreaWidth),
                    model.isEnableAutoAdaptLPD,
                    model.isDragging,
                    model.controlsLayerVisible,
                    model.seekForwardInteractive,
                    onSeekForward,
                    onSeekTap,
                    model.areControlsLocked,
                )
            }
        },
    )
}
