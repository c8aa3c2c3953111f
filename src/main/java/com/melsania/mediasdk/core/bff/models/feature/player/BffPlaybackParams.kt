package com.melsania.mediasdk.core.bff.models.feature.player

/**
 * Playback property info from the BFF model.
 */
data class BffPlaybackParams(
    val contentUrl: String,
    val licenseUrl: String,
    val playbackTags: String
)
