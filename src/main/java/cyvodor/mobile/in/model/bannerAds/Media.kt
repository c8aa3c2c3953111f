/*
 * Holds one thumbnail string, read from the JSON key thumbnail.
 */
package cyvodor.mobile.`in`.model.bannerAds

import com.google.gson.annotations.SerializedName

data class Media(
    @SerializedName("thumbnail")
    val thumbnail: String
)
