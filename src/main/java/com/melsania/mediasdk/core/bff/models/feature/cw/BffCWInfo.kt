/*
 * Holds one title's resume position, duration and timestamp, plus a watch ratio.
 */
package com.melsania.mediasdk.core.bff.models.feature.cw

/**
 * Unless passed, watchRatio is resumeAt / duration in Float, e.g. 300 and 1200 give 0.25.
 */
data class BffCWInfo(
    val contentId: String,
    val parentContentId: String? = null,
    val resumeAt: Long,
    val duration: Long,
    val timestamp: Long,
    val overwriteClientInfo: Boolean = false,
    val watchRatio: Float = resumeAt.toFloat() / duration,
)
