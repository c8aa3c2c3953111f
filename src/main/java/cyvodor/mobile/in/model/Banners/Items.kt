package cyvodor.mobile.`in`.model.Banners

import com.google.gson.annotations.SerializedName

data class Items(
    @SerializedName("data")
    val data: List<DataX>
)
