package com.norbelor.media.internal.obf.remoteconfig

/** The network settings that remote config gives the SDK's requests. */
interface CompletionCallback {
    fun isTenantEnabled(): Boolean

    fun tenant(): String

    fun userAgent(): String?
}
