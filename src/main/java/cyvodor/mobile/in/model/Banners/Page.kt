package cyvodor.mobile.`in`.model.Banners

import com.google.gson.annotations.SerializedName

data class Page(
    @SerializedName("data")
    val data: Data
)
