package com.melsania.mediasdk.core.bff.models.common

/**
 * -1 follows Lottie's repeat-count convention, where it means repeat forever.
 */
object LottieAnimationConstants {
    /**
     * Repeat count for lottie animation.
     */
    const val INFINITE_ANIMATION = -1
}
