/*
 * Shows a landscape-only vertical volume slider that fades and slides in and out. Volume checks
 * orientation and delegates to PlayerVolumeSlider. PlayerVolumeSlider builds the enter and exit
 * animations, then hosts a draggable vertical seekbar whose icon is a Lottie animation driven by
 * the current volume. Value changes and drag start or end are passed straight to the caller's
 * callbacks.
 */
package com.melsania.mediamobile.molecules

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.melsania.mediamobile.animations.AnimatedVisibilityAdapterLPD
import com.melsania.mediamobile.atoms.seekbar.DraggableIconVerticalSeekbar
import com.melsania.mediamobile.themes.PlayerTheme
import com.melsania.mediamobile.util.easeOutSpec
import com.melsania.mediamobile.util.isLandscape
import com.melsania.mediasdk.mobile.fused.R

/**
 * Volume attaches this tag so UI tests can find the slider.
 */
const val TAG_VOLUME_SLIDER = "tag_volume_slider"

@Composable
fun Volume(
    modifier: Modifier,
    volume: Float,
    visible: Boolean,
    showIcon: Boolean = true,
    padded: Boolean = true,
    onDragStateChanged: (Boolean) -> Unit = {},
    onVolumeChange: (Float) -> Unit = {}
) {
    // There is no else branch, so in portrait nothing is composed and the callbacks never fire.
    if (isLandscape())
        PlayerVolumeSlider(
            visible,
            volume,
            modifier.testTag(TAG_VOLUME_SLIDER),
            showIcon,
            padded,
            onDragStateChanged,
            onVolumeChange
        )
}

@Composable
fun PlayerVolumeSlider(
    visible: Boolean,
    volume: Float, // 0 to 1
    modifier: Modifier = Modifier,
    showIcon: Boolean = true,
    padded: Boolean = true,
    onDragStateChanged: (Boolean) -> Unit,
    onVolumeChange: (Float) -> Unit = {}
) {
    // This is the slide distance in pixels. With padded true at density 2.0, 10dp becomes 20px;
    // with padded false it is 0, so the slider only fades.
    val paddingOffset =
        if (padded) with(LocalDensity.current) { 10.dp.roundToPx() } else 0
    val enterAnim = fadeIn(animationSpec = easeOutSpec(300)) +
            slideInVertically(
                animationSpec = easeOutSpec(300),
                initialOffsetY = { fullHeight -> paddingOffset }
            )

    val exitAnim = fadeOut(animationSpec = easeOutSpec(300)) +
            slideOutVertically(
                animationSpec = easeOutSpec(300),
                targetOffsetY = { fullHeight -> paddingOffset }
            )

    AnimatedVisibilityAdapterLPD(
        visible = visible,
        modifier = modifier,
        animate = showIcon,
        enter = enterAnim,
        exit = exitAnim
    ) {
        // The composition is loaded from a raw resource and remembered inside the visible content.
        val lottie = rememberLottieComposition(
            LottieCompositionSpec.RawRes(
                R.raw.volume_slider
            )
        )
        // Sizes come from the brightness entries in PlayerTheme.sizes. The Lottie progress is the
        // volume itself, so 0.5 shows the animation's midpoint. Drag start and end reach the
        // caller as true and false.
        DraggableIconVerticalSeekbar(
            modifier = Modifier.size(
                PlayerTheme.sizes.brightnessTapAreaWidth,
                PlayerTheme.sizes.brightnessTapAreaHeight
            ),
            value = volume,
            onValueChange = onVolumeChange,
            onDragStarted = { onDragStateChanged.invoke(true) },
            onDragEnded = { onDragStateChanged.invoke(false) },
            content = {
                LottieAnimation(
                    composition = lottie.value,
                    progress = { volume },
                    modifier = Modifier.size(PlayerTheme.sizes.brightnessIconSize).padding(
                        bottom = PlayerTheme.sizes.verticalSliderIconBottomPadding
                    )

                )
            },
            size = PlayerTheme.sizes.brightnessSeekbarHeight
        )
    }
}
