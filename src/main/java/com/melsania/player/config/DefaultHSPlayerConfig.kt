package com.melsania.player.config

import com.norbelor.media.internal.obf.config.AbrConfig
import com.norbelor.media.internal.obf.config.AnalyticsConfig
import com.norbelor.media.internal.obf.config.BufferConfig
import com.norbelor.media.internal.obf.config.DrmConfig
import com.norbelor.media.internal.obf.config.LogConfig
import com.norbelor.media.internal.obf.config.PlaybackConfig
import com.norbelor.media.internal.obf.config.TrackConfig
import com.norbelor.media.internal.obf.streaming.NetworkConfig
import com.norbelor.media.internal.obf.streaming.StreamConfig

/** The player's configuration as values; each section defaults to its own defaults. */
data class DefaultHSPlayerConfig(
    override val streamConfig: StreamConfig = StreamConfig(),
    override val playbackConfig: PlaybackConfig = PlaybackConfig(),
    override val networkConfig: NetworkConfig = NetworkConfig(),
    override val bufferConfig: BufferConfig = BufferConfig(),
    override val abrConfig: AbrConfig = AbrConfig(),
    override val drmConfig: DrmConfig = DrmConfig(),
    override val trackConfig: TrackConfig = TrackConfig(),
    override val analyticsConfig: AnalyticsConfig = AnalyticsConfig(),
    override val logConfig: LogConfig = LogConfig(),
) : HSPlayerConfig
