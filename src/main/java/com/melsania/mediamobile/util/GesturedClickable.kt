package com.melsania.mediamobile.util

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.Role
import kotlinx.coroutines.launch

private const val DEFAULT_AWAIT_FOR_ANIMATION = false
/**
 * Scale reached while pressed: 0.9 is 90% of full size.
 */
private const val DEFAULT_TARGET_VALUE = 0.9f
private const val DEFAULT_TAP_IN_DURATION = 200
/**
 * With friction 10 the damping ratio is 10 / (2 * sqrt(120)) ≈ 0.46. Below 1, the release
 * overshoots past full size before settling.
 */
private const val DEFAULT_TAP_OUT_SPRING_TENSION = 120f
private const val DEFAULT_TAP_OUT_SPRING_FRICTION = 10f

/**
 * Modified @see androidx.compose.foundation.clickable that plays a scale animation on click
 * and triggers the [onClick] lambda either right away or after the animation.
 *
 * @param enabled Controls the enabled state of this modifier. When `false`, this modifier will
 * not be clickable.
 * @param onClickLabel Semantic / accessibility label for the `onClick` action
 * @param role Optional [Role] of this clickable, used to describe the semantics of the clickable
 * @param indication indication to be shown when modified element is pressed. Pass `null` to show
 * no indication.
 * @param interactionSource [MutableInteractionSource] that will be used to emit
 * [PressInteraction.Press] when this clickable is being pressed.
 */
fun Modifier.gesturedClickable(
    targetValue: Float = DEFAULT_TARGET_VALUE,
    tapInAnimationSpec: AnimationSpec<Float> = easeOutSpec(DEFAULT_TAP_IN_DURATION),
    tapOutAnimationSpec: AnimationSpec<Float> = springSpec(
        DEFAULT_TAP_OUT_SPRING_TENSION,
        DEFAULT_TAP_OUT_SPRING_FRICTION
    ),
    awaitForAnimation: Boolean = DEFAULT_AWAIT_FOR_ANIMATION,
    indication: Indication? = null,
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    interactionSource: MutableInteractionSource? = null,
    onClick: () -> Unit,
): Modifier = composed {
    // Scale starts at 1 (full size) and is kept across recompositions.
    val animatable = remember { Animatable(1f) }

    val coroutineScope = rememberCoroutineScope()

    then(
        Modifier
            .clickable(
                interactionSource = interactionSource ?: remember { MutableInteractionSource() },
                indication = indication,
                enabled = enabled,
                onClickLabel = onClickLabel,
                role = role,
                onClick = {
                    coroutineScope.launch {
                        // Shrink, then spring back, in sequence. A new click cancels the running
                        // animation, and the earlier coroutine ends at the rethrown
                        // CancellationException.
                        animatable.safeAnimateTo(targetValue, tapInAnimationSpec)
                        animatable.safeAnimateTo(1f, tapOutAnimationSpec)

                        // Runs only after both animations finish. If this coroutine is cancelled
                        // first, onClick never runs for that click.
                        if (awaitForAnimation) {
                            onClick()
                        }
                    }
                    if (!awaitForAnimation) {
                        // Fires at once, while the animation plays alongside.
                        onClick()
                    }
                }
            )
            .graphicsLayer {
                // Reading the value inside graphicsLayer updates the scale per frame without
                // recomposition.
                scaleX = animatable.value
                scaleY = animatable.value
            }
    )
}
