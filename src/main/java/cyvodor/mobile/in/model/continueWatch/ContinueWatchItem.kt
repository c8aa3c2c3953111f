/*
 * Gson model of one continue-watching entry: identifiers, playback position and duration in
 * seconds, a percent, display images and a raw next element.
 */
package cyvodor.mobile.`in`.model.continueWatch

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class ContinueWatchItem(
    @SerializedName("railKey")
    val railKey: String? = null,

    @SerializedName("ottId")
    val ottId: String? = null,

    @SerializedName("contentId")
    val contentId: String? = null,

    @SerializedName("typeId")
    val typeId: Int = 0,

    @SerializedName("seasonId")
    val seasonId: String? = null,

    @SerializedName("episodeId")
    val episodeId: String? = null,

    @SerializedName("episodeNumber")
    val episodeNumber: Int? = null,

    @SerializedName("positionSeconds")
    val positionSeconds: Long? = null,

    @SerializedName("durationSeconds")
    val durationSeconds: Long? = null,

    @SerializedName("percent")
    val percent: Int? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("thumbnail")
    val thumbnail: String? = null,

    @SerializedName("poster")
    val poster: String? = null,

    @SerializedName("lastWatchedAt")
    val lastWatchedAt: String? = null,

    @SerializedName("next")
    val next: JsonElement? = null
)
