/*
 * One entry in PrevLiveTV's list, holding a content id string and an integer typeId.
 */
package cyvodor.mobile.`in`.model.play

import com.google.gson.annotations.SerializedName

data class PrevLiveTvDetails(
    @SerializedName("contentId")
    val contentId: String,
    @SerializedName("typeId")
    val typeId: Int
)
