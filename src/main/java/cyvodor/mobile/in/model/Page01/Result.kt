/*
 * Holds one parsed JSON result entry, and Gson fills each property from the key named in its
 * SerializedName annotation.
 */
package cyvodor.mobile.`in`.model.Page01

import com.google.gson.annotations.SerializedName

data class Result(
    @SerializedName("id")
    val id: String,
    @SerializedName("items")
    val items: List<Item>,
    @SerializedName("misc")
    val misc: MiscX,
    @SerializedName("style")
    val style: Int,
    @SerializedName("styleId")
    val styleId: Int,
    @SerializedName("text")
    val text: Text
)
