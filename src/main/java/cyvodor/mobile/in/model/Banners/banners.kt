package cyvodor.mobile.`in`.model.Banners

import com.google.gson.annotations.SerializedName

/**
 * A page's banners (BannerAPIService.getBrandById): page.data.items.data lists the slides.
 */
data class banners(
    @SerializedName("page")
    val page: Page
)
