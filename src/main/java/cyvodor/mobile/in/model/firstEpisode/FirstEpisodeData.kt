/*
 * Holds the data object of a first-episode response, with FirstEpisode nested inside; every field
 * is nullable and defaults to null.
 */
package cyvodor.mobile.`in`.model.firstEpisode

import com.google.gson.annotations.SerializedName

data class FirstEpisodeData(
    @SerializedName("contentId")
    val contentId: String? = null,
    @SerializedName("firstEpisode")
    val firstEpisode: FirstEpisode? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("typeId")
    val typeId: Int? = null
)
