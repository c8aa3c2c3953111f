/*
 * Draws a full-screen player overlay with a brightness indicator on the left half and a volume
 * indicator on the right half, split by a gap the size of the centre play/pause tap area.
 * PlayerControlGesture fixes the layout direction, then hands each level to PlayerDragGesture.
 * PlayerDragGesture loads a Lottie icon from a raw resource and passes it to
 * GestureIconVerticalSeekbar. That composable clamps the level and shows the icon above a vertical
 * seekbar inside a fade-and-slide container.
 */
package com.melsania.mediamobile.molecules

import androidx.annotation.RawRes
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.melsania.mediamobile.animations.AnimatedVisibilityAdapterLPD
import com.melsania.mediamobile.atoms.seekbar.VerticalSeekbar
import com.melsania.mediamobile.themes.HotstarTheme
import com.melsania.mediamobile.themes.PlayerTheme
import com.melsania.mediamobile.util.easeOutSpec
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow

/**
 * Test tags that let UI tests find the brightness area and the volume area.
 */
internal const val TAG_BRIGHTNESS_GESTURE = "tag_brightness_gesture"
internal const val TAG_VOLUME_GESTURE = "tag_volume_gesture"
/**
 * Milliseconds used by every fade and slide, on both enter and exit.
 */
private const val GESTURE_ANIMATION_DURATION = 300
/**
 * Milliseconds that the volume drag callback stays true after a level change.
 */
private const val VOLUME_SYSTEM_CHANGE_DELAY = 500L

@Composable
fun PlayerControlGesture(
    modifier: Modifier = Modifier,
    volumeEnabled: Boolean,
    brightnessEnabled: Boolean,
    onVolumeGestureDragStateChanged: (isDragging: Boolean) -> Unit,
    brightnessLocked: Boolean = false,
    showIcons: Boolean = true,
    brightnessLevel: Float,
    volumeLevel: Float,
    levelFlow: () -> StateFlow<Float>,
    @RawRes brightnessIconRes: Int,
    @RawRes volumeIconRes: Int,
) {
    // Every level change after the first one reports a volume drag for
    // [VOLUME_SYSTEM_CHANGE_DELAY] millis, so the volume slider is shown.
    val levelEvent by levelFlow().collectAsState()

    // Remembered across recompositions, so only the effect's very first run sees true.
    val firstTime = remember { BooleanWrapper(true) }

    // Keyed on the collected level, so each new value cancels the running effect and starts a new
    // one. Because StateFlow skips equal values, repeating the same level causes no restart.
    // Example: two changes 200 ms apart report true, then true again, then false 500 ms after the
    // second change. The first run's false is never sent because its delay was cancelled.
    LaunchedEffect(levelEvent) {
        // The initial value, collected when the effect first starts, only clears the flag and
        // reports no drag.
        if (firstTime.value.not()) {
            onVolumeGestureDragStateChanged(true)
            delay(VOLUME_SYSTEM_CHANGE_DELAY)
            onVolumeGestureDragStateChanged(false)
        }
        // Cleared after the check, so every later run reports a drag.
        firstTime.value = false
    }

    // Forcing left-to-right keeps brightness on the left and volume on the right even in
    // right-to-left locales. Alignment.Start and End then mean left and right.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Row(
            modifier = modifier
                .fillMaxSize()
                .displayCutoutPadding()
                .padding(
                    horizontal = PlayerTheme.sizes.gestureHorizontalMargin,
                    vertical = PlayerTheme.sizes.gestureVerticalMargin
                )
        ) {
            // A locked brightness control is disabled even when brightnessEnabled is true.
            PlayerDragGesture(
                enabled = brightnessEnabled && brightnessLocked.not(),
                value = brightnessLevel,
                modifier = Modifier
                    .testTag(TAG_BRIGHTNESS_GESTURE)
                    .weight(1f)
                    .fillMaxHeight(),
                horizontalAlignment = Alignment.Start,
                visible = showIcons,
                iconRes = brightnessIconRes,
            )
            // Both gesture areas use weight(1f), so they split the width left after this spacer
            // equally. Example: a 720 dp row with an 80 dp spacer gives each side 320 dp.
            val playPauseSize =
                PlayerTheme.sizes.centerPlayPauseTapSize
            Spacer(
                modifier = Modifier
                    .size(playPauseSize)
                    .align(Alignment.CenterVertically)
            )
            // Volume ignores brightnessLocked and depends only on volumeEnabled.
            PlayerDragGesture(
                enabled = volumeEnabled,
                value = volumeLevel,
                modifier = Modifier
                    .testTag(TAG_VOLUME_GESTURE)
                    .weight(1f)
                    .fillMaxHeight(),
                horizontalAlignment = Alignment.End,
                visible = showIcons,
                iconRes = volumeIconRes,
            )
        }
    }
}

@Composable
fun PlayerDragGesture(
    enabled: Boolean,
    value: Float,
    modifier: Modifier = Modifier,
    horizontalAlignment: Alignment.Horizontal,
    visible: Boolean = true,
    @RawRes
    iconRes: Int,
) {
    // The composition loads asynchronously from the raw resource and stays null until it has
    // loaded.
    val sourceLottieCompositionResult =
        rememberLottieComposition(LottieCompositionSpec.RawRes(iconRes))

    // The same value drives the seekbar fill and the icon's animation progress. A level of 0.5
    // therefore shows the Lottie frame halfway through.
    GestureIconVerticalSeekbar(
        modifier = modifier,
        value = value,
        seekbarHeight = PlayerTheme.sizes.brightnessSeekbarHeight,
        horizontalAlignment = horizontalAlignment,
        visible = enabled,
        dragging = visible,
        icon = {
            val composition by sourceLottieCompositionResult
            LottieAnimation(
                composition = composition,
                progress = { value },
                modifier = Modifier
                    .size(PlayerTheme.sizes.brightnessIconSize)
                    .padding(bottom = 4.dp),
            )
        },
    )
}

@Composable
fun GestureIconVerticalSeekbar(
    modifier: Modifier = Modifier,
    value: Float = 0f,
    seekbarHeight: Dp = Dp(80f),
    thumbWidth: Dp = Dp(2f),
    thumbRadius: Dp = thumbWidth / 2,
    trackColor: Color = HotstarTheme.colors.track,
    highlightColor: Color = HotstarTheme.colors.highlightAlt,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    visible: Boolean,
    dragging: Boolean = true,
    icon: @Composable () -> Unit,
) {
    // Out-of-range levels are clamped before display. For example, 1.3 becomes 1 and -0.2 becomes
    // 0.
    var sliderWidth by remember { mutableStateOf(0f) }
    sliderWidth = value.coerceIn(0f, 1f)
    Column(
        modifier = modifier,
    ) {
        // Slide towards the screen edge the gesture sits on
        val slideOffset = with(LocalDensity.current) { 10.dp.roundToPx() }.let {
            // The end-side gesture gets a negative offset and the start side a positive one. Both
            // the enter and exit lambdas negate it, so at density 2 a volume bar enters from +20
            // px and a brightness bar from -20 px.
            if (horizontalAlignment == Alignment.End)
                -it
            else it
        }

        // The tap area has a fixed theme width and is pushed to the left or right edge of the
        // column by horizontalAlignment.
        AnimatedVisibilityAdapterLPD(
            visible = visible,
            modifier = Modifier
                .width(PlayerTheme.sizes.brightnessTapAreaWidth)
                .align(horizontalAlignment),
            animate = dragging,
            enter = fadeIn(
                animationSpec = easeOutSpec(GESTURE_ANIMATION_DURATION),
                initialAlpha = 0f
            ) + slideInHorizontally(
                initialOffsetX = { -slideOffset },
                animationSpec = easeOutSpec(GESTURE_ANIMATION_DURATION)
            ),
            exit = fadeOut(
                animationSpec = easeOutSpec(GESTURE_ANIMATION_DURATION)
            ) + slideOutHorizontally(
                targetOffsetX = { -slideOffset },
                animationSpec = easeOutSpec(GESTURE_ANIMATION_DURATION)
            ),
            innerContent = {
                Column(
                    modifier = Modifier.align(horizontalAlignment),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The icon sits directly above the seekbar, and both are centred in the tap
                    // area.
                    icon()
                    // The bar takes its height from seekbarHeight, which PlayerDragGesture sets
                    // from the theme instead of the 80 dp default.
                    VerticalSeekbar(
                        modifier = Modifier
                            .height(seekbarHeight)
                            .onGloballyPositioned { },
                        value = sliderWidth,
                        width = thumbWidth,
                        thumbWidth = thumbRadius,
                        trackColor = trackColor,
                        highlightColor = highlightColor
                    )
                }
            }
        )
    }
}
