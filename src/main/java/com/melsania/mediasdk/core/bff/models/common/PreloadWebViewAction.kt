/*
 * A BffAction naming a page URL to preload, with a Long delay.
 */
package com.melsania.mediasdk.core.bff.models.common

data class PreloadWebViewAction(
    val pageUrl: String,
    val preloadDelay: Long
) : BffAction()
