package com.melsania.mediasdk.core.bff.models.common

/**
 * None of these are data classes, so equality is by reference.
 */
sealed interface BffIllustration {
    class BffLottieIllustration(
        val lottie: BffLottie,
    ) : BffIllustration

    class BffImageIllustration(
        val image: BffImage,
    ) : BffIllustration

    class BffIconIllustration(
        val icon: String,
    ) : BffIllustration
}
