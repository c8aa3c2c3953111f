/*
 * Gson fills these fields from JSON keys of the same name: a duration, a status flag and a list of
 * detail entries.
 */
package cyvodor.mobile.`in`.model.newPlayable

import com.google.gson.annotations.SerializedName

data class NextEpisode(

    @SerializedName("duration")
    val duration: Int,
    @SerializedName("nextEpisodeDetails")
    val nextEpisodeDetails: List<NextEpisodeDetail>,
    @SerializedName("nextEpisodeStatus")
    val nextEpisodeStatus: Boolean
)
