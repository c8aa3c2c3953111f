/*
 * Gson maps this from JSON: a duration, a status flag and the previousEpisodeDetails list, which
 * reuses NextEpisodeDetail entries.
 */
package cyvodor.mobile.`in`.model.newPlayable

import com.google.gson.annotations.SerializedName

/**
 * Each property is nullable, so any of them may be null after parsing.
 */
data class PreviousEpisode(
    @SerializedName("duration")
    val duration: Int? = null,
    @SerializedName("previousEpisodeDetails")
    val previousEpisodeDetails: List<NextEpisodeDetail>? = null,
    @SerializedName("previousEpisodeStatus")
    val previousEpisodeStatus: Boolean? = null
)
