/*
 * Gson fills this class from the firstEpisode object of a first-episode response.
 */
package cyvodor.mobile.`in`.model.firstEpisode

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a key missing from the JSON leaves that field
 * null and callers must check it.
 */
data class FirstEpisode(
    @SerializedName("contentId")
    val contentId: String? = null,
    @SerializedName("episodeNumber")
    val episodeNumber: Int? = null,
    @SerializedName("parentId")
    val parentId: String? = null,
    @SerializedName("seasonNumber")
    val seasonNumber: Int? = null,
    @SerializedName("typeId")
    val typeId: Int? = null
)
