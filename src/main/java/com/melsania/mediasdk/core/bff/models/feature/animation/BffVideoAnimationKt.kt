/*
 * Maps a ProtoVideoAnimation into a BffVideoAnimation, copying the duration as is and throwing
 * NullPointerException when type or src is null.
 */
@file:JvmName("BffVideoAnimationKt")

package com.melsania.mediasdk.core.bff.models.feature.animation

import com.norbelor.media.internal.obf.animation.ProtoVideoAnimation
import java.util.Objects

internal fun ProtoVideoAnimation.toBffVideoAnimation() = BffVideoAnimation (
    type = Objects.requireNonNull(type),
    src = Objects.requireNonNull(src),
    durationInMs = durationInMs
)
