/*
 * Shows a vertical brightness slider in landscape only, animates it in and out, and passes drags
 * and value changes to caller callbacks. Brightness checks the orientation and hands off to
 * PlayerBrightnessSlider, which puts a draggable vertical seekbar inside an animated visibility
 * container. The seekbar's icon is a Lottie animation whose progress comes from the same
 * brightness value, so the icon follows the slider. No brightness state is kept here; new values
 * only leave through onBrightnessChange.
 */
package com.melsania.mediamobile.molecules

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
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
 * Renders nothing in portrait; the caller must store the value sent to onBrightnessChange and pass
 * it back as brightness, or the slider will not move.
 */
@Composable
fun Brightness(
    modifier: Modifier,
    brightness: Float,
    visible: Boolean,
    enabled: Boolean = true,
    withPadding: Boolean = true,
    onDragStateChanged: (Boolean) -> Unit = {},
    onBrightnessChange: (brightness: Float) -> Unit = {},
) {
    val isLandscape = isLandscape()

    if (!isLandscape) {
        return
    }

    // The positional arguments after the named modifier depend on modifier staying in its own
    // third slot, so reordering PlayerBrightnessSlider's parameters would break or misroute them.
    PlayerBrightnessSlider(
        visible,
        brightness,
        modifier = modifier.testTag(TAG_BRIGHTNESS_SLIDER),
        enabled,
        withPadding,
        onDragStateChanged,
        onBrightnessChange = onBrightnessChange,
    )
}

@Composable
fun PlayerBrightnessSlider(
    visible: Boolean,
    brightness: Float,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    withPadding: Boolean = true,
    onDragStateChanged: (Boolean) -> Unit,
    onBrightnessChange: (brightness: Float) -> Unit = {},
) {
    // Vertical offset in px the slider slides in from and out to
    val bottomPadding = if (withPadding) with(LocalDensity.current) { 10.dp.roundToPx() } else 0
    // Enter and exit both fade and slide over 300 ms; with withPadding true the slide starts and
    // ends 10 dp above the resting position, and with false the offset is 0 so it only fades.
    AnimatedVisibilityAdapterLPD(
        visible = visible,
        modifier = modifier,
        animate = enabled,
        enter = fadeIn(
            animationSpec = easeOutSpec(300),
        ) + slideInVertically(
            easeOutSpec(300),
            initialOffsetY = { -bottomPadding },
        ),
        exit = fadeOut(
            animationSpec = easeOutSpec(300),
        ) + slideOutVertically(
            easeOutSpec(300),
            targetOffsetY = { -bottomPadding },
        ),
    ) {
        // The returned state holds null until the raw resource loads, and its current value is
        // read on each recomposition.
        val brightnessLottieComposition = rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(
                R.raw.brightness_slider,
            ),
        )

        // Drag start and end reach onDragStateChanged as true and false, and the icon's Lottie
        // progress reads brightness, so brightness should stay within 0 to 1.
        DraggableIconVerticalSeekbar(
            modifier = Modifier.size(
                width = PlayerTheme.sizes.brightnessTapAreaWidth,
                height = PlayerTheme.sizes.brightnessTapAreaHeight,
            ),
            value = brightness,
            size = PlayerTheme.sizes.brightnessSeekbarHeight,
            onValueChange = { onBrightnessChange(it) },
            onDragStarted = { onDragStateChanged(true) },
            onDragEnded = { onDragStateChanged(false) },
            content = {
                LottieAnimation(
                    composition = brightnessLottieComposition.value,
                    progress = { brightness },
                    modifier = Modifier
                        .size(PlayerTheme.sizes.brightnessIconSize)
                        .padding(
                            bottom = PlayerTheme.sizes.verticalSliderIconBottomPadding,
                        ),
                )
            },
        )
    }
}

/**
 * Applied to the modifier in Brightness so tests can find the slider.
 */
const val TAG_BRIGHTNESS_SLIDER = "tag_brightness_slider"
