/*
 * Holds the allowed resolutions, the allowed audio channels and an optional free duration for a
 * user, mapped from snake_case JSON keys through Moshi.
 */
package com.melsania.mediasdk.internal.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import javax.annotation.concurrent.Immutable

@JsonClass(generateAdapter = true)
@Immutable
data class AdditionalInfo(
    @Json(name = "user_allowed_resolutions")
    val userAllowedResolution: List<String>,
    @Json(name = "user_allowed_audio_channels")
    val userAllowedAudioChannels: List<String>,
    @Json(name = "free_duration")
    val freeDuration: FreeDuration?,
    )
