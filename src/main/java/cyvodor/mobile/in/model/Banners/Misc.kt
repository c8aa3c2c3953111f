package cyvodor.mobile.`in`.model.Banners

import com.google.gson.annotations.SerializedName

data class Misc(
    @SerializedName("logoPositionMobile")
    val logoPositionMobile: String?
)
