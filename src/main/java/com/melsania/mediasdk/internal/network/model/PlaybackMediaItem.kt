/*
 * Pairs a primary playback source with a fallback source.
 */
package com.melsania.mediasdk.internal.network.model

internal data class PlaybackMediaItem(
    val primary: PlaybackMediaSource,
    val fallback: PlaybackMediaSource,
)
