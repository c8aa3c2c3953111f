package com.norbelor.media.internal.obf.errorpolicy

import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.melsania.player.config.HSPlayerConfig

/** Load error policy of the ExoPlayer stack: retries failed loads as often as the config says. */
class PlaybackLoadErrorHandlingPolicy(config: HSPlayerConfig) :
    DefaultLoadErrorHandlingPolicy(config.networkConfig.retryCount)
