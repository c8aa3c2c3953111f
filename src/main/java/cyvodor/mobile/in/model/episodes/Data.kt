/*
 * Gson parses the data object of an episode response into this class, with the latest episode
 * nested inside.
 */
package cyvodor.mobile.`in`.model.episodes

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("contentId")
    val contentId: String,
    @SerializedName("latestEpisode")
    val latestEpisode: LatestEpisode,
    @SerializedName("title")
    val title: String,
    @SerializedName("typeId")
    val typeId: Int
)
