package com.norbelor.media.internal.obf.config

/** Timeouts, in seconds, of the HTTP client that fetches DRM licences. */
data class DrmConfig(
    val connectTimeoutSeconds: Long = 8,
    val readTimeoutSeconds: Long = 8,
    val writeTimeoutSeconds: Long = 8,
    val callTimeoutSeconds: Long = 0,
)
