/*
 * Draws a tappable play/pause control whose icon is a Lottie animation chosen by isPlaying. Two
 * compositions are loaded from raw resources: one gives the resting frame for the current state,
 * the other the transition into it. The first effect snaps the shared animatable to the resting
 * frame once it loads. The second effect plays a transition only after that, and only when
 * isPlaying differs from the last recorded state.
 */
package com.melsania.mediamobile.molecules

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import com.melsania.mediamobile.themes.PlayerTheme
import com.melsania.mediasdk.mobile.fused.R

@Composable
fun PlayPauseButton(
    isPlaying: Boolean,
    modifier: Modifier = Modifier,
    contentDescription: String = "Play / Pause",
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // Limits the first effect to one snap, and blocks transitions until a resting frame has been
    // shown.
    var hasInitialized by remember { mutableStateOf(false) }
    // Both effects set this before suspending, so a rerun with an unchanged isPlaying does
    // nothing.
    var previousIsPlaying by remember { mutableStateOf(isPlaying) }

    val playToPause by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.play_to_pause)
    )
    val pauseToPlay by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.pause_to_play)
    )
    val lottieAnimatable = rememberLottieAnimatable()
    // When isPlaying is true, the resting frame is pauseToPlay at progress 0 and the transition is
    // playToPause; when false, the roles swap.
    val activeComposition = if (isPlaying) pauseToPlay else playToPause
    val targetComposition = if (isPlaying) playToPause else pauseToPlay

    // Shows the first frame of the current state once its composition has loaded.
    LaunchedEffect(activeComposition, isPlaying) {
        if (!hasInitialized && activeComposition != null) {
            lottieAnimatable.snapTo(composition = activeComposition, progress = 0f)
            previousIsPlaying = isPlaying
            hasInitialized = true
        }
    }

    // Plays the transition when the state changes, then rests on the new state's first frame.
    LaunchedEffect(isPlaying, playToPause, pauseToPlay) {
        // Both compositions are keys, so this reruns as each loads; the previousIsPlaying check
        // stops a replay then. A new isPlaying cancels a running animation and starts the other
        // transition.
        if (hasInitialized && previousIsPlaying != isPlaying && targetComposition != null) {
            previousIsPlaying = isPlaying
            lottieAnimatable.snapTo(composition = targetComposition, progress = 0f)
            lottieAnimatable.animate(composition = targetComposition)
            if (activeComposition != null) {
                lottieAnimatable.snapTo(composition = activeComposition, progress = 0f)
            }
        }
    }

    val interactionSource = remember { MutableInteractionSource() }
    // With a null indication a press shows no ripple; merged semantics present the whole control
    // as one button.
    Box(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClick = onClick
            )
            .semantics(mergeDescendants = true) {
                role = Role.Button
                this.contentDescription = contentDescription
            }
    ) {
        Box(
            modifier = Modifier
                .size(PlayerTheme.sizes.playButtonSize)
                .align(Alignment.Center)
        ) {
            // Until the first snap the animatable has no composition, so the resting one is drawn.
            LottieAnimation(
                composition = lottieAnimatable.composition ?: activeComposition,
                progress = { lottieAnimatable.progress },
                alignment = Alignment.Center
            )
        }
    }
}
