/*
 * Autoplay settings: widget URL, delay, trailer languages, optional cover image.
 */
package com.melsania.mediasdk.core.bff.models.common

data class BffAutoPlayInfo(
    val widgetUrl: String,
    val autoPlayDelay: Long,
    val trailerLanguageInfo: BffTrailerLanguageInfo,
    val coverImage: BffImage? = null
)
