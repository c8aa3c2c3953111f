package com.melsania.mediasdk.internal.network.model

/**
 * A playback source.
 */
internal data class PlaybackMediaSource(
    val playbackUrl: String,
    val tagsCombination: String,
    val licenseUrl: String
)
