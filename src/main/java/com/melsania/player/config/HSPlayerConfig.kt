/*
 * Bundles the separate configuration objects a player needs into one read-only value, so setup
 * code can pass one object instead of nine.
 */
package com.melsania.player.config

import com.norbelor.media.internal.obf.streaming.NetworkConfig
import com.norbelor.media.internal.obf.streaming.StreamConfig
import com.norbelor.media.internal.obf.config.AbrConfig
import com.norbelor.media.internal.obf.config.AnalyticsConfig
import com.norbelor.media.internal.obf.config.BufferConfig
import com.norbelor.media.internal.obf.config.DrmConfig
import com.norbelor.media.internal.obf.config.LogConfig
import com.norbelor.media.internal.obf.config.PlaybackConfig
import com.norbelor.media.internal.obf.config.TrackConfig

interface HSPlayerConfig {
    /**
     * Uses the same StreamConfig type that the capabilities methods take, so one instance can
     * serve both.
     */
    val streamConfig: StreamConfig
    val playbackConfig: PlaybackConfig
    val networkConfig: NetworkConfig
    val bufferConfig: BufferConfig
    val abrConfig: AbrConfig
    val drmConfig: DrmConfig
    val trackConfig: TrackConfig
    val analyticsConfig: AnalyticsConfig
    val logConfig: LogConfig
}
