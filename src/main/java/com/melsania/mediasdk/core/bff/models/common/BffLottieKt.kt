/*
 * Maps the protobuf Lottie models into Bff Lottie models and computes a float aspect ratio.
 */
@file:JvmName("BffLottieKt")

package com.melsania.mediasdk.core.bff.models.common

import com.norbelor.media.internal.obf.model.LottieAspectRatio
import com.norbelor.media.internal.obf.model.LottieConfig
import com.norbelor.media.internal.obf.model.LottieProto

/**
 * Divides width by height in float, so 16 by 9 gives about 1.78; a zero side yields null rather
 * than infinity or NaN.
 */
fun BffAspectRatio.toAspectRatio(): Float? {
    return if (height == 0 || width == 0) {
        null
    } else {
        width / height.toFloat()
    }
}

fun LottieAspectRatio.toBffAspectRatio(): BffAspectRatio {
    return BffAspectRatio(
        width = width,
        height = height
    )
}

fun LottieProto.toBffLottie(): BffLottie {
    // Empty url and name strings become null, so one null check covers both cases; the image and
    // config are mapped only when present.
    return BffLottie(
        aspectRatio = aspectRatio.toBffAspectRatio(),
        url = url?.takeIf { it.isNotEmpty() },
        name = name?.takeIf { it.isNotEmpty() },
        lpdImage = lpdImage?.toBffImage(),
        repeatCount = repeatCount,
        lottieConfig = lottieConfig?.toBffLottieConfig()
    )
}

fun LottieConfig.toBffLottieConfig(): BffLottieConfig {
    return BffLottieConfig(
        repeatCount = repeatCount,
        skipOnLoadAnimation = skipOnLoadAnimation,
        delayBetweenAnimationsMs = delayBetweenAnimationMs,
    )
}
