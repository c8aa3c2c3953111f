/*
 * Maps DisplayVideoProto to BffDisplayVideo, copying the payload and translating the playback
 * enum.
 */
@file:JvmName("BffDisplayVideoKt")

package com.melsania.mediasdk.core.bff.models.feature.ad

import com.norbelor.media.internal.obf.ads.DisplayVideoProto
import com.norbelor.media.internal.obf.ads.VideoPlaybackTypeProto

fun DisplayVideoProto.toBffDisplayVideo() = BffDisplayVideo(
    payload = payload,
    playbackType = playbackType.toBffVideoPlayBackType()
)

/**
 * Each known proto value maps to the BffVideoPlaybackType constant with the same name.
 */
fun VideoPlaybackTypeProto.toBffVideoPlayBackType(): BffVideoPlaybackType = when (this) {
    VideoPlaybackTypeProto.VIDEO_PLAYBACK_UNSPECIFIED -> BffVideoPlaybackType.VIDEO_PLAYBACK_UNSPECIFIED
    VideoPlaybackTypeProto.VIDEO_PLAYBACK_AUTOPLAY -> BffVideoPlaybackType.VIDEO_PLAYBACK_AUTOPLAY
    VideoPlaybackTypeProto.VIDEO_PLAYBACK_NORMAL -> BffVideoPlaybackType.VIDEO_PLAYBACK_NORMAL
    // UNRECOGNIZED has no counterpart, so it folds into UNSPECIFIED instead of failing.
    VideoPlaybackTypeProto.UNRECOGNIZED -> BffVideoPlaybackType.VIDEO_PLAYBACK_UNSPECIFIED
}
