/*
 * Wraps a status flag together with a list of live TV entries parsed from JSON.
 */
package cyvodor.mobile.`in`.model.play

import com.google.gson.annotations.SerializedName

data class NextLiveTV(
    @SerializedName("nextLiveTvStatus")
    val nextLiveTvStatus: Boolean,
    @SerializedName("nextLiveTvDetails")
    val nextLiveTvDetails: List<NextLiveTvDetails>
)
