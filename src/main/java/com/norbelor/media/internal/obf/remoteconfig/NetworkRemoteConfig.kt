package com.norbelor.media.internal.obf.remoteconfig

/** The network settings that remote config gives the SDK's requests. */
interface NetworkRemoteConfig {
    fun isTenantEnabled(): Boolean

    fun tenant(): String

    fun userAgent(): String?
}
