/*
 * Holds two strings that Gson reads from the "thumbnail" and "tv" JSON keys.
 */
package cyvodor.mobile.`in`.model.play

import com.google.gson.annotations.SerializedName

data class MediaX(
    @SerializedName("thumbnail")
    val thumbnail: String,
    @SerializedName("tv")
    val tv: String
)
