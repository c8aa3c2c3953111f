/*
 * Carries four display strings (title, two subtitles and overview), which Gson reads from JSON
 * keys of the same names.
 */
package cyvodor.mobile.`in`.model.OttPage

import com.google.gson.annotations.SerializedName

data class Text(
    @SerializedName("overview")
    val overview: String,
    @SerializedName("subtitle1")
    val subtitle1: String,
    @SerializedName("subtitle2")
    val subtitle2: String,
    @SerializedName("title")
    val title: String
)
