/*
 * Lays out the player's bottom area. A go-live button sits above the bottom bar, aligned to the
 * end, and in landscape an overlay slot sits below the bar. Remaining time comes from the model's
 * progress and duration. Two thresholds with a hysteresis gap decide whether the go-live button
 * shows, and in portrait that visibility also hides the remaining-time text. Visibility is kept in
 * remembered state and updated by LaunchedEffects keyed on booleans, so the effects rerun only
 * when a threshold crossing flips a key.
 */
package com.melsania.mediamobile.views.sections

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melsania.mediamobile.api.overlay.OverlayRegistration
import com.melsania.mediamobile.molecules.GoLiveButton
import com.melsania.mediamobile.molecules.PlayerBottomBar
import com.melsania.mediamobile.themes.WatchTheme
import com.melsania.mediamobile.views.PlayerBottomUiModel
import com.melsania.mediamobile.views.overlay.MobileOverlaySlot
import kotlinx.coroutines.delay

@Composable
fun BoxScope.PlayerSeekbarGoLiveSection(
    model: PlayerBottomUiModel,
    onGoLiveClick: () -> Unit,
    onSeekbarDragStart: () -> Unit,
    onSeekbarDragEnd: () -> Unit,
    onSeekbarValueChange: (Float) -> Unit,
    registration: OverlayRegistration? = null,
) {
    // Example: progress 0.9 of 60000 ms gives 6000 ms remaining; progress above 1 would go
    // negative and is clamped to 0.
    val remainingMs = ((1f - model.seekbarProgress) * model.durationMs)
        .toLong()
        .coerceAtLeast(0L)
    val canShowGoLive = model.isLive && model.goLiveButtonVisible
    val exceedGoLiveHideThreshold = remainingMs > model.goLiveHideThresholdMs
    val exceedGoLiveShowThreshold = remainingMs > model.goLiveShowThresholdMs
    // Starts hidden, so the button appears only after remaining time first exceeds the show
    // threshold.
    var goLiveVisible by remember { mutableStateOf(false) }
    // Show above the show threshold, hide below the hide threshold, keep the current state in between.
    LaunchedEffect(canShowGoLive, exceedGoLiveHideThreshold, exceedGoLiveShowThreshold) {
        // The checks run in order, so canShowGoLive overrides both thresholds. Between the
        // thresholds no branch matches and the state stays as it was. Example: with show at 10000
        // and hide at 5000, 12000 ms shows the button, 7000 keeps its state and 3000 hides it.
        when {
            !canShowGoLive -> goLiveVisible = false
            exceedGoLiveShowThreshold -> goLiveVisible = true
            !exceedGoLiveHideThreshold -> goLiveVisible = false
        }
    }
    // goLiveVisible survives while the controls layer is hidden, so the button comes back with the
    // controls.
    val showGoLive = goLiveVisible && model.controlsLayerVisible
    var suppressPortraitTopInfoForGoLiveExit by remember { mutableStateOf(false) }
    // In portrait, keep the duration text hidden briefly while the go-live button exits.
    LaunchedEffect(showGoLive, model.showLandscapeUi) {
        when {
            model.showLandscapeUi -> suppressPortraitTopInfoForGoLiveExit = false
            showGoLive -> suppressPortraitTopInfoForGoLiveExit = true
            // If a key changes during the delay, the effect is cancelled and restarted, so this
            // delayed reset is skipped.
            suppressPortraitTopInfoForGoLiveExit -> {
                delay(300)
                suppressPortraitTopInfoForGoLiveExit = false
            }
        }
    }

    Column(
        modifier = Modifier
            .align(Alignment.BottomStart)
            .fillMaxWidth(),
    ) {
        // The fallback label applies only when the model's label is empty.
        GoLiveButton(
            text = model.goLiveLabel.ifEmpty { "GO LIVE" },
            onClick = onGoLiveClick,
            visible = showGoLive,
            modifier = Modifier
                .align(Alignment.End)
                .padding(
                    end = WatchTheme.paddings.bingeEndPadding,
                    bottom = if (model.showLandscapeUi) {
                        8.dp
                    } else {
                        0.dp
                    },
                ),
        )
        // The bar is composed only when the seekbar or the live tag is requested.
        if (model.seekbarVisible || model.liveOffsetIndicatorVisible) {
            // The remaining-time text is hidden only in portrait, while the button shows or its
            // exit suppression is active.
            PlayerBottomBar(
                isVisible = model.controlsLayerVisible,
                progress = model.seekbarProgress,
                durationMs = model.durationMs,
                showTime = !model.showLandscapeUi,
                bufferProgress = model.loadingProgress,
                isLive = model.isLive,
                liveLabel = model.liveLabel.ifEmpty { "LIVE" },
                positionMs = model.goLiveShowThresholdMs,
                bufferedMs = model.goLiveHideThresholdMs,
                showSeekbar = model.seekbarVisible,
                showLiveTag = model.liveOffsetIndicatorVisible,
                showRemaining = !(!model.showLandscapeUi && (showGoLive || suppressPortraitTopInfoForGoLiveExit)),
                isSeekable = model.seekbarInteractive,
                showCaptions = model.controlsWithVerticalSlideAnim,
                onPlayPauseClick = onSeekbarDragStart,
                onSeekbarDragStarted = onSeekbarDragEnd,
                onSeekChanged = onSeekbarValueChange,
            )
        }

        if (model.showLandscapeUi) {
            // The slot's height subtracts the 2 dp spacer, so together they take up
            // landscapeSeekBarBottomPadding.
            registration?.let { registration ->
                Spacer(modifier = Modifier.height(2.dp))
                MobileOverlaySlot(
                    registration = registration,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(WatchTheme.paddings.landscapeSeekBarBottomPadding - 2.dp),
                    model.controlsLayerVisible,
                )
            }
        }
    }
}
