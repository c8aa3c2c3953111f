package com.melsania.media3.player.config

import com.norbelor.media.internal.obf.config.AdConfig
import com.norbelor.media.internal.obf.config.NetworkConfig
import com.norbelor.media.internal.obf.playerconfig.AbrConfig
import com.norbelor.media.internal.obf.playerconfig.BufferConfig
import com.norbelor.media.internal.obf.playerconfig.DeviceConfig
import com.norbelor.media.internal.obf.playerconfig.DrmConfig
import com.norbelor.media.internal.obf.playerconfig.LoggingConfig
import com.norbelor.media.internal.obf.playerconfig.PlaybackConfig
import com.norbelor.media.internal.obf.playerconfig.SubtitleConfig

/**
 * Root configuration of the player, aggregating its configuration components.
 */
interface HSPlayerConfig {
    /**
     * Configuration settings related to DRM.
     */
    val drmConfig: DrmConfig

    /**
     * Configuration for playback.
     */
    val playbackConfig: PlaybackConfig

    /**
     * Configuration for the ad management.
     */
    val adConfig: AdConfig

    /**
     * Configuration for the network.
     */
    val networkConfig: NetworkConfig

    /**
     * Configuration for the device.
     */
    val deviceConfig: DeviceConfig

    /**
     * Configuration for logging.
     */
    val loggingConfig: LoggingConfig

    /**
     * Configuration for the ABR algorithm.
     */
    val abrConfig: AbrConfig

    /**
     * Configuration for subtitles.
     */
    val subtitleConfig: SubtitleConfig

    /**
     * Configuration for buffering.
     */
    val bufferConfig: BufferConfig
}
