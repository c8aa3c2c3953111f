package cyvodor.mobile.`in`.model.mylist

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("items")
    val items: List<Item>
)
