/*
 * Pairs a content id with its numeric type id, as parsed from JSON.
 */
package cyvodor.mobile.`in`.model.play

import com.google.gson.annotations.SerializedName

data class NextLiveTvDetails(
    @SerializedName("contentId")
    val contentId: String,
    @SerializedName("typeId")
    val typeId: Int,
)
