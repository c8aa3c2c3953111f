/*
 * Gson fills this class from the latestEpisode object inside Data, placing one episode by season
 * and episode number next to its ids.
 */
package cyvodor.mobile.`in`.model.episodes

import com.google.gson.annotations.SerializedName

data class LatestEpisode(
    @SerializedName("contentId")
    val contentId: String,
    @SerializedName("episodeNumber")
    val episodeNumber: Int,
    @SerializedName("parentId")
    val parentId: String,
    @SerializedName("seasonNumber")
    val seasonNumber: Int,
    @SerializedName("typeId")
    val typeId: Int
)
