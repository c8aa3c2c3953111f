/*
 * Holds an item's overview, two subtitles and title. Gson does not enforce their non-null Kotlin
 * types when a key is missing.
 */
package cyvodor.mobile.`in`.model.bannerAds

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
