/*
 * Maps one banner block from JSON through Gson, with its items, misc, text and sequence and style
 * numbers. Each SerializedName pins the JSON key, so renaming a property does not change parsing.
 */
package cyvodor.mobile.`in`.model.bannerAds

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("id")
    val id: String,
    @SerializedName("items")
    val items: List<Item>,
    @SerializedName("misc")
    val misc: MiscX,
    @SerializedName("sequence")
    val sequence: Int,
    @SerializedName("style")
    val style: Int,
    @SerializedName("styleId")
    val styleId: Int,
    @SerializedName("text")
    val text: TextX
)
