/*
 * Converts animation protos into Bff models from the top down. toBffCoreAnimation maps the type,
 * and it maps the payload only when one is present. toBffAnimationData dispatches on the payload
 * case to the progress converter. Color and the completion action go through their own converters.
 */
@file:JvmName("BffCoreAnimationKt")

package com.melsania.mediasdk.core.bff.models.feature.animation

import com.melsania.mediasdk.core.bff.models.common.toBffActions
import com.melsania.mediasdk.core.bff.models.feature.color.toBffColor
import com.norbelor.media.internal.obf.animation.AnimationDataCaseProto
import com.norbelor.media.internal.obf.animation.AnimationDataProto
import com.norbelor.media.internal.obf.animation.AnimationTypeProto
import com.norbelor.media.internal.obf.animation.ProgressAnimationDataProto
import com.norbelor.media.internal.obf.animation.CoreAnimationProto

/**
 * Any value other than PROGRESS and ANIMATION_NONE becomes UNRECOGNIZED, so the result is never
 * null.
 */
fun AnimationTypeProto.toBffAnimationType() = when (this) {
    AnimationTypeProto.PROGRESS -> BffAnimationType.PROGRESS
    AnimationTypeProto.ANIMATION_NONE -> BffAnimationType.ANIMATION_NONE
    else -> BffAnimationType.UNRECOGNIZED
}

fun CoreAnimationProto.toBffCoreAnimation(): BffCoreAnimation {
    val type = type.toBffAnimationType()
    // Data is null when the proto has no animation data. It is BffAnimationDataNotSet when the
    // proto has data of some case other than progress.
    val data =
        if (hasAnimationData()) animationData.toBffAnimationData() else null
    return BffCoreAnimation(type, data)
}

fun AnimationDataProto.toBffAnimationData(): BffAnimationData = when {
    this.animationDataCase == AnimationDataCaseProto.PROGRESS_ANIMATION_DATA -> this.progressAnimationData.toBffProgressAnimationData()
    else -> BffAnimationDataNotSet
}

/**
 * The duration is copied as is; color and the completion action go through their converters.
 */
fun ProgressAnimationDataProto.toBffProgressAnimationData(): BffProgressAnimationData {
    val durationMs = animationDurationMs
    val color = color.toBffColor()
    val onAnimationCompleteAction = onAnimationCompleteAction.toBffActions()
    return BffProgressAnimationData(
        animationDurationMs = durationMs,
        color = color,
        onAnimationCompleteAction = onAnimationCompleteAction
    )
}
