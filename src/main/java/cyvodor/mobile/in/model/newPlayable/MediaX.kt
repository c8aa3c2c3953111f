/*
 * Holds two strings that Gson fills from the JSON keys thumbnail and tv.
 */
package cyvodor.mobile.`in`.model.newPlayable

import com.google.gson.annotations.SerializedName

data class MediaX(
    @SerializedName("thumbnail")
    val thumbnail: String,
    @SerializedName("tv")
    val tv: String
)
