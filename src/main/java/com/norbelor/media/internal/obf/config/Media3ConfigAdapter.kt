package com.norbelor.media.internal.obf.config

import com.melsania.media3.player.config.HSPlayerConfig
import com.norbelor.media.internal.obf.playerconfig.AbrConfig as Media3AbrConfig
import com.norbelor.media.internal.obf.playerconfig.BufferConfig as Media3BufferConfig
import com.norbelor.media.internal.obf.playerconfig.DeviceConfig
import com.norbelor.media.internal.obf.playerconfig.DrmConfig as Media3DrmConfig
import com.norbelor.media.internal.obf.playerconfig.LoggingConfig
import com.norbelor.media.internal.obf.playerconfig.PlaybackConfig as Media3PlaybackConfig
import com.norbelor.media.internal.obf.playerconfig.SubtitleConfig

/** The ExoPlayer stack's HSPlayerConfig as the Media3 stack reads it. */
class Media3ConfigAdapter(config: com.melsania.player.config.HSPlayerConfig) : HSPlayerConfig {
    override val drmConfig = Media3DrmConfig(config.drmConfig)
    override val playbackConfig = Media3PlaybackConfig(config.playbackConfig)
    override val adConfig = AdConfig(config.networkConfig.subCategory)
    override val networkConfig = NetworkConfig(config.networkConfig.retryCount)
    override val deviceConfig = DeviceConfig()
    override val loggingConfig = LoggingConfig(config.logConfig)
    override val abrConfig = Media3AbrConfig(config.abrConfig)
    override val subtitleConfig = SubtitleConfig(config.analyticsConfig.reloadDelayMillis())
    override val bufferConfig = Media3BufferConfig(config.logConfig, config.bufferConfig)
}
