package com.norbelor.media.internal.obf.config

/**
 * Playback network and cache settings of the ExoPlayer stack (PlayerHttpHelper): timeouts in
 * seconds, the LRU cache size in MB and the cookie store choice.
 */
data class PlaybackConfig(
    val lruCacheSizeMb: Int = 100,
    val cachedContentTypes: Set<String> = emptySet(),
    val isCachingEnabledForLive: Boolean = false,
    val isCronetEnabled: Boolean = false,
    val connectTimeoutInSec: Long = 8,
    val readTimeoutInSec: Long = 8,
    val writeTimeoutInSec: Long = 8,
    val callTimeoutInSec: Long = 0,
    val dnsType: Int = 0,
    val isConnectionPoolEnabled: Boolean = false,
    val maxIdleConnections: Int = 5,
    val keepAliveDuration: Long = 300,
    val isNoExpiryCookieStoreEnabled: Boolean = false,
    val replaceCookieForAllHosts: Boolean = false,
) {
    /** Caching applies to the listed content types, and to live streams only when enabled for them. */
    fun isCachingEnabled(contentType: String?, isLive: Boolean): Boolean =
        contentType in cachedContentTypes && (!isLive || isCachingEnabledForLive)
}
