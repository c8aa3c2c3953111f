/*
 * Maps one banner entry to its thumbnail media, page and phone data, and texts.
 */
package cyvodor.mobile.`in`.model.bannerAds

import com.google.gson.annotations.SerializedName

data class Item(
    @SerializedName("media")
    val media: Media,
    @SerializedName("misc")
    val misc: Misc,
    @SerializedName("text")
    val text: Text
)
