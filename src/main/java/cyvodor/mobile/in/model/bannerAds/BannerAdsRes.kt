package cyvodor.mobile.`in`.model.bannerAds

import com.google.gson.annotations.SerializedName

/** The home page's banner-ads row. */
data class BannerAdsRes(
    @SerializedName("data")
    val data: Data,
    @SerializedName("statusCode")
    val statusCode: Int
)
