package com.norbelor.media.internal.obf.media3errorhandling

import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import com.melsania.media3.player.config.HSPlayerConfig

/** Load error policy of the Media3 stack: retries failed loads as often as the config says. */
class Media3ErrorHandlingPolicy(config: HSPlayerConfig) :
    DefaultLoadErrorHandlingPolicy(config.networkConfig.retryCount)
