/*
 * Playback modes for a display video; UNSPECIFIED also stands in for unrecognized proto values.
 */
package com.melsania.mediasdk.core.bff.models.feature.ad

enum class BffVideoPlaybackType(value: Int) {
    VIDEO_PLAYBACK_UNSPECIFIED(0),
    VIDEO_PLAYBACK_AUTOPLAY(1),
    VIDEO_PLAYBACK_NORMAL(2)
}
