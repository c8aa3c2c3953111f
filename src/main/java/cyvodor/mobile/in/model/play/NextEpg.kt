/*
 * Holds a status flag, an Int duration, and a start time and channel id as plain strings. The
 * duration is an Int here, while NewEpisode uses a Long.
 */
package cyvodor.mobile.`in`.model.play

import com.google.gson.annotations.SerializedName

data class NextEpg(
    @SerializedName("nextEpgStatus")
    val nextEpgStatus: Boolean,
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("nextStartTime")
    val nextStartTime: String,
    @SerializedName("channelId")
    val channelId: String
)
