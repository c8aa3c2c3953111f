/*
 * Gson fills a list of NextEpisodeDetail entries plus a nullable duration and status, which are
 * left null when their keys are missing.
 */
package cyvodor.mobile.`in`.model.play

import com.google.gson.annotations.SerializedName

data class PrevEpisode(
    @SerializedName("duration")
    val duration: Int?,
    @SerializedName("previousEpisodeDetails")
    val previousEpisodeDetails: List<NextEpisodeDetail>,
    @SerializedName("previousEpisodeStatus")
    val previousEpisodeStatus: Boolean?
)
