/*
 * Holds the moreQuery string that the block-level Data keeps as misc.
 */
package cyvodor.mobile.`in`.model.bannerAds

import com.google.gson.annotations.SerializedName

data class MiscX(
    @SerializedName("moreQuery")
    val moreQuery: String
)
