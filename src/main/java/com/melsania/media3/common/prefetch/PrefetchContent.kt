/*
 * Records prefetch state for one content id, read and written by a Moshi-generated adapter.
 */
package com.melsania.media3.common.prefetch

import androidx.annotation.Keep

import com.norbelor.media.internal.obf.prefetch.StopStage
import com.squareup.moshi.JsonClass

/**
 * Only segmentFetchedFrom has a default (0), so JSON may omit it; the two var fields join equals
 * and hashCode, so mutating them changes both.
 */
@JsonClass(generateAdapter = true)
@Keep
data class PrefetchContent(
    val contentId: Int,
    val stopStage: StopStage,
    var segmentFetchedUntil: Long,
    val videoResolution: Int,
    val language: String,
    val videoBitrate: Long,
    val audioBitrate: Long,
    val audioChannels: Int,
    val audioCodecs: String?,
    var segmentFetchedFrom: Long = 0
)
