/*
 * Holds one decoded playback response: a match flag, content and config identifiers, primary and
 * optional fallback playback sets, an internal-playback flag and free-form video metadata, each
 * bound to a snake_case JSON key. fallbackPlaybackSets and videoMeta have defaults, which are used
 * when their keys are absent.
 */
package com.melsania.mediasdk.internal.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import javax.annotation.concurrent.Immutable

@JsonClass(generateAdapter = true)
@Immutable
data class PlaybackData(
    @Json(name = "match")
    val match: Boolean,
    @Json(name = "content_id")
    val contentId: String,
    @Json(name = "requested_config")
    val requestedConfig: String,
    @Json(name = "playback_sets")
    val playbackDataSets: List<Playback>,
    @Json(name = "fallback_playback_sets")
    val fallbackPlaybackSets: List<Playback>? = null,
    @Json(name = "is_internal_playback")
    val isInternalPlayback: Boolean,
    @Json(name = "video_meta")
    val videoMeta: Map<String, Any> = emptyMap()
)
