/*
 * Holds a Lottie animation's aspect ratio, optional URL, name, image, repeat count and nested
 * config.
 */
package com.melsania.mediasdk.core.bff.models.common

data class BffLottie(
    val aspectRatio: BffAspectRatio,
    val url: String?,
    val name: String? = null,
    val lpdImage: BffImage? = null,
    val repeatCount: Int? = null,
    val lottieConfig: BffLottieConfig? = null
)
