package cyvodor.mobile.`in`.model.bannerAds

import com.google.gson.annotations.SerializedName

/** The banner row's heading. */
data class TextX(
    @SerializedName("title")
    val title: String
)
