package com.norbelor.media.internal.obf.media

/** What a media item plays: its content and its playback. */
data class MediaAsset(val content: ContentAsset, val playback: PlaybackAsset)
