package cyvodor.mobile.`in`.model.Banners

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("items")
    val items: Items
)
