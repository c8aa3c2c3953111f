/*
 * Plays a Lottie animation from a raw resource inside a visibility wrapper, sized from the player
 * theme. The frame shown comes from an animatable that moves only while clickCount is above zero.
 * Each change of clickCount or of the loaded composition starts one fresh pass from progress zero.
 */
package com.melsania.mediamobile.molecules

import androidx.annotation.RawRes
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import com.melsania.mediamobile.animations.AnimatedVisibilityAdapterLPD
import com.melsania.mediamobile.themes.PlayerTheme

@Composable
fun SkipButton(
    isVisible: Boolean,
    clickCount: Int,
    @RawRes rawRes: Int,
    enter: EnterTransition? = fadeIn() + expandVertically(),
    exit: ExitTransition? = shrinkVertically() + fadeOut(),
    autoPlay: Boolean = true
) {
    // A null enter or exit falls back to the same fade-and-resize transitions as the parameter
    // defaults.
    AnimatedVisibilityAdapterLPD(
        visible = isVisible,
        animate = autoPlay,
        enter = enter ?: fadeIn() + expandVertically(),
        exit = exit ?: shrinkVertically() + fadeOut()
    ) {
        // The composition value is null until loading finishes; because it is an effect key below,
        // the animation reruns once it arrives.
        val lottieComposition = rememberLottieComposition(spec = LottieCompositionSpec.RawRes(rawRes))
        val lottieAnimatable = rememberLottieAnimatable()

        LottieAnimation(
            composition = lottieComposition.value,
            progress = { lottieAnimatable.progress },
            modifier = Modifier
                .size(
                    width = PlayerTheme.sizes.skipButtonWidth,
                    height = PlayerTheme.sizes.skipButtonHeight
                )
        )

        // While clickCount is zero or less no effect runs, so the animatable keeps its initial
        // progress.
        if (clickCount > 0) {
            // Restarts the animation from the beginning whenever the click count changes
            LaunchedEffect(lottieComposition.value, clickCount) {
                // Starting at iteration clickCount out of clickCount total gives a single pass:
                // clickCount 3 plays iteration 3 of 3, then stops.
                lottieAnimatable.animate(
                    composition = lottieComposition.value,
                    iteration = clickCount,
                    iterations = clickCount,
                    initialProgress = 0f
                )
            }
        }
    }
}
