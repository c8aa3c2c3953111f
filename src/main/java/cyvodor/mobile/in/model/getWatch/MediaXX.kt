/*
 * Gson model pairing a thumbnail string with a tv string.
 */
package cyvodor.mobile.`in`.model.getWatch

import com.google.gson.annotations.SerializedName

data class MediaXX(
    @SerializedName("thumbnail")
    val thumbnail: String,
    @SerializedName("tv")
    val tv: String
)
