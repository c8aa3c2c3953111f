/*
 * Describes one playback source read from JSON, together with a live flag derived from its tags
 * and URL.
 */
package com.melsania.mediasdk.internal.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import javax.annotation.concurrent.Immutable

@Immutable
@JsonClass(generateAdapter = true)
data class Playback(
    @Json(name = "playback_cdn_type") val playbackCdnType: String,
    @Json(name = "playback_url") val playbackUrl: String,
    @Json(name = "tags_combination") val tagsCombination: String,
    @Json(name = "token_algorithm") val tokenAlgorithm: String,
    @Json(name = "licence_url") val licenseUrl: String = "",
) {
    /**
     * True when the tags contain "clipType:live" or the URL contains "livetv", both ignoring case;
     * a URL with "/LiveTV/" counts as live. Computed once, at construction.
     */
    val isLive: Boolean = tagsCombination.contains("clipType:live", true) ||
            playbackUrl.contains("livetv", true)
}
