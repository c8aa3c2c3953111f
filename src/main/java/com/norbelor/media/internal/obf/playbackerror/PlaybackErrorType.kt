package com.norbelor.media.internal.obf.playbackerror

/** Where a playback error came from. */
enum class PlaybackErrorType
