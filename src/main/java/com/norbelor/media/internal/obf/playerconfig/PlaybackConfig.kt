package com.norbelor.media.internal.obf.playerconfig

/** The Media3 stack's view of the playback settings (Media3ConfigAdapter). */
class PlaybackConfig(private val config: com.norbelor.media.internal.obf.config.PlaybackConfig) {
    fun cacheSizeMb(): Long = config.lruCacheSizeMb.toLong()

    fun isCacheEnabled(contentType: String?, isLive: Boolean): Boolean = config.isCachingEnabled(contentType, isLive)

    fun isCronetEnabled(): Boolean = config.isCronetEnabled

    fun connectTimeoutSeconds(): Long = config.connectTimeoutInSec

    fun readTimeoutSeconds(): Long = config.readTimeoutInSec

    fun writeTimeoutSeconds(): Long = config.writeTimeoutInSec

    fun callTimeoutSeconds(): Long = config.callTimeoutInSec

    fun dnsMode(): Int = config.dnsType

    fun isConnectionPoolEnabled(): Boolean = config.isConnectionPoolEnabled

    fun connectionPoolMaxIdle(): Int = config.maxIdleConnections

    fun connectionPoolKeepAlive(): Long = config.keepAliveDuration

    fun isNoExpiryCookieStore(): Boolean = config.isNoExpiryCookieStoreEnabled

    fun replaceCookieForAllHosts(): Boolean = config.replaceCookieForAllHosts
}
