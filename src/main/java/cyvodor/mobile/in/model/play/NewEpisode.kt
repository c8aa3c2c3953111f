/*
 * Combines a list of NextEpisodeDetail entries with a status flag and a Long duration, each bound
 * to the JSON key of the same name.
 */
package cyvodor.mobile.`in`.model.play

import com.google.gson.annotations.SerializedName

data class NewEpisode(
    @SerializedName("nextEpisodeDetails")
    val nextEpisodeDetails: List<NextEpisodeDetail>,
    @SerializedName("nextEpisodeStatus")
    val nextEpisodeStatus: Boolean,
    @SerializedName("duration")
    val duration: Long
)
