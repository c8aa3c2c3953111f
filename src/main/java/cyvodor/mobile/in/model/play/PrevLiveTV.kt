/*
 * Gson maps a status flag and a list of PrevLiveTvDetails entries, each naming one content id and
 * type.
 */
package cyvodor.mobile.`in`.model.play

import com.google.gson.annotations.SerializedName

data class PrevLiveTV(
    @SerializedName("previousLiveTvStatus")
    val previousLiveTvStatus: Boolean,
    @SerializedName("previousLiveTvDetails")
    val previousLiveTvDetails: List<PrevLiveTvDetails>
)
