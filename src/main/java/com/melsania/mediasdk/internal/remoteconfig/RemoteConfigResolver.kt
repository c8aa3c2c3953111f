package com.melsania.mediasdk.internal.remoteconfig

import com.melsania.mediasdk.core.manager.ConfigManager
import com.melsania.mediasdk.internal.constants.HeartbeatDefaultConfig

/** The remote config values the player reads, with the SDK's defaults. */
internal class RemoteConfigResolver(private val configManager: ConfigManager) {

    /** The analytics heartbeat: on or off, and its period. */
    data class HeartbeatConfig(val enabled: Boolean, val periodSeconds: Int)

    /** A remote config value, read when fetched. */
    fun interface ConfigValue<T> {
        suspend fun fetch(): T
    }

    /** Fetches the remote config from the config server. */
    suspend fun load() = configManager.initialize()

    /** Reads the values the player starts with; the config must have been loaded. */
    suspend fun resolve() {
        useMedia3Player = configManager.get(KEY_USE_MEDIA3_PLAYER, false)
    }

    var useMedia3Player: Boolean = false
        private set

    suspend fun loadHeartbeat(): HeartbeatConfig = HeartbeatConfig(
        enabled = configManager.get(KEY_HEARTBEAT_ENABLED, HeartbeatDefaultConfig.DEFAULT_HEARTBEAT_ENABLED),
        periodSeconds = configManager.get(
            KEY_HEARTBEAT_INTERVAL_SECONDS,
            HeartbeatDefaultConfig.DEFAULT_HEARTBEAT_PERIOD_IN_SECONDS.toDouble(),
        ).toInt(),
    )

    /** The bearer token that the analytics requests carry, when remote config gives one. */
    fun capabilityProvider(): ConfigValue<String> = ConfigValue { configManager.get(KEY_ANALYTICS_BEARER_TOKEN, "") }

    private companion object {
        const val KEY_USE_MEDIA3_PLAYER = "android.player.use_media3_player"
        const val KEY_HEARTBEAT_ENABLED = "playback.heartbeat.enabled"
        const val KEY_HEARTBEAT_INTERVAL_SECONDS = "playback.heartbeat.interval_seconds"
        const val KEY_ANALYTICS_BEARER_TOKEN = "common.analytics.bearer_token"
    }
}
