package com.melsania.mediamobile.util

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec
import java.util.concurrent.CancellationException
import kotlin.math.sqrt

/**
 * Ease In Out → (0.25, 0.1, 0.25, 1.0)
 */
fun <T> easeBothSpec(durationMillis: Int, delayMillis: Int = 0): TweenSpec<T> = TweenSpec(durationMillis, delayMillis, CubicBezierEasing(0.25f, 0.1f, 0.25f, 1.0f))

/**
 * Ease In → (0.42, 0.0, 1.0, 1.0)
 */
fun <T> easeInSpec(durationMillis: Int, delayMillis: Int = 0): TweenSpec<T> =
    TweenSpec(durationMillis, delayMillis, CubicBezierEasing(0.42f, 0.0f, 1.0f, 1.0f))

/**
 * Ease Out → (0.0, 0.0, 0.58, 1.0)
 */
fun <T> easeOutSpec(durationMillis: Int, delayMillis: Int = 0): TweenSpec<T> =
    TweenSpec(durationMillis, delayMillis, CubicBezierEasing(0f, 0f, 0.58f, 1f))

/**
 * Ignores animation exceptions and falls back to snapTo the given value.
 */
suspend fun <T, V : AnimationVector> Animatable<T, V>.safeAnimateTo(
    targetValue: T,
    animationSpec: AnimationSpec<T>,
    block: (Animatable<T, V>.() -> Unit)? = null
) {
    val exception = AnimationInterruptedException("Unable to animateTo $targetValue. Falling back to snapTo")
    try {
        // When given, block runs on every animation frame with this Animatable as receiver.
        animateTo(targetValue, animationSpec, block = block)
    } catch (e: CancellationException) {
        // Rethrow CancellationException so that cancellation propagates.
        throw e
    } catch (e: IllegalStateException) {
        // On IllegalStateException the value still ends at targetValue, only without animation.
        // Any other exception propagates to the caller.
        snapTo(targetValue)
        exception.initCause(e)
    }
}

/**
 * Spring spec built from tension and friction; the damping ratio is friction / (2 * sqrt(tension)).
 */
fun <T> springSpec(tension: Float, friction: Float, visibilityThreshold: T? = null): SpringSpec<T> =
    SpringSpec(friction / (2 * sqrt(tension)), tension, visibilityThreshold)
