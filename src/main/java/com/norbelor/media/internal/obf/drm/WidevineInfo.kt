package com.norbelor.media.internal.obf.drm

/** What the device's Widevine DRM reports of itself. */
data class WidevineInfo(
    val systemId: String,
    val securityLevel: String,
    val version: String,
)
