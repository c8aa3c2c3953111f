/*
 * Holds four strings that Gson fills from the JSON keys overview, subtitle1, subtitle2 and title.
 */
package cyvodor.mobile.`in`.model.newPlayable

import com.google.gson.annotations.SerializedName

data class TextX(
    @SerializedName("overview")
    val overview: String,
    @SerializedName("subtitle1")
    val subtitle1: String,
    @SerializedName("subtitle2")
    val subtitle2: String,
    @SerializedName("title")
    val title: String
)
