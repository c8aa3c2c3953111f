/*
 * Carries OS, app and platform versions, capability and DRM lists, an optional language and a
 * resolution, mapped to snake_case JSON keys.
 */
package com.melsania.mediasdk.internal.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import javax.annotation.concurrent.Immutable

/**
 * language is the only field with a default (null); every other field must be given, which named
 * arguments allow even though resolution comes last.
 */
@Immutable
@JsonClass(generateAdapter = true)
data class PlaybackCompositeRequest(
    @Json(name = "os_name") val osName: String,
    @Json(name = "os_version") val osVersion: String,
    @Json(name = "app_version") val appVersion: String,
    @Json(name = "platform_version") val platformVersion: String,
    @Json(name = "client_capabilities") val clientCapabilities: Map<String, List<String>>,
    @Json(name = "drm_parameters") val drmParameters: Map<String, List<String>>,
    @Json(name = "language") val language: String? = null,
    @Json(name = "resolution") val resolution: String,
)
