package com.melsania.mediamobile.animations

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import java.util.concurrent.CancellationException

/**
 * Safe extension for [Animatable.animateTo] that snaps to the target value instead of
 * throwing when the animation fails with an [IllegalStateException].
 *
 * Usage:
 * ```kotlin
 * alphaAnim.safeAnimateTo(0f, tween(500)) { ... }
 * ```
 */
internal suspend fun <T, V : AnimationVector> Animatable<T, V>.safeAnimateTo(
    targetValue: T,
    animationSpec: AnimationSpec<T>,
    block: (Animatable<T, V>.() -> Unit)? = null,
) {
    // java.util.concurrent.CancellationException extends IllegalStateException, so its catch must
    // come first. Otherwise a cancelled animation would be swallowed and snapped instead of
    // cancelling the coroutine.
    try {
        animateTo(targetValue, animationSpec, block = block)
    } catch (e: CancellationException) {
        throw e // Never swallow structured-concurrency cancellation
    } catch (_: IllegalStateException) {
        // Snap to target so the Animatable keeps the correct final value.
        snapTo(targetValue)
    }
}
