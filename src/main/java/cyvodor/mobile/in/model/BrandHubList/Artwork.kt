/*
 * Holds one media string, which Gson fills from the JSON "media" key.
 */
package cyvodor.mobile.`in`.model.BrandHubList

import com.google.gson.annotations.SerializedName

data class Artwork(
    @SerializedName("media")
    val media: String
)
