/*
 * Holds a decoded playback response; session_id is the one property with a default, so only it may
 * be missing from the JSON.
 */
package com.melsania.mediasdk.internal.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import javax.annotation.concurrent.Immutable

@JsonClass(generateAdapter = true)
@Immutable
data class PlaybackResponse constructor(
    @Json(name = "message") val message: String,
    @Json(name = "data") val playbackData: PlaybackData,
    @Json(name = "additional_info") val additionalInfo: AdditionalInfo,
    @Json(name = "session_id")
    val sessionId: String = "",
)
