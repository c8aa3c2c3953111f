package cyvodor.mobile.`in`.model.mylist

import com.google.gson.annotations.SerializedName

/** One title of the user's list: what the grid shows and what opening or removing it sends. */
data class Item(
    @SerializedName("ottId")
    val ottId: String,
    @SerializedName("contentId")
    val contentId: String,
    @SerializedName("typeId")
    val typeId: Int,
    @SerializedName("thumbnail")
    val thumbnail: String
)
