/*
 * Holds Lottie playback settings whose defaults are repeat count 1, skipOnLoadAnimation false and
 * zero delay.
 */
package com.melsania.mediasdk.core.bff.models.common

data class BffLottieConfig(
    val repeatCount: Int? = 1,
    val skipOnLoadAnimation: Boolean? = false,
    val delayBetweenAnimationsMs: Int? = 0
)
