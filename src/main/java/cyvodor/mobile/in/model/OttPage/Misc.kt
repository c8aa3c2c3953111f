/*
 * Holds the JSON metadata for one listed item: its rating, genre text, numbering and logo, name
 * and page links, a nested Play reference and a playable URL.
 */
package cyvodor.mobile.`in`.model.OttPage

import com.google.gson.annotations.SerializedName

/**
 * moreQuery and pageQuery are the only parameters with defaults, so direct constructor calls may
 * leave them out.
 */
data class Misc(
    @SerializedName("contentRating") val contentRating: String,
    @SerializedName("genreDisplay") val genreDisplay: String,
    @SerializedName("moreStyleId") val moreStyleId: Int,
    @SerializedName("numbering") val numbering: Int,
    @SerializedName("numberLogo") val numberLogo: String,
    @SerializedName("name") val name: String,
    @SerializedName("page") val page: String,
    @SerializedName("moreQuery") val moreQuery: String="",
    @SerializedName("pageQuery") val pageQuery: String="",
    @SerializedName("play") val play: Play,
    @SerializedName("playableUrl") val playableUrl: String,
)
