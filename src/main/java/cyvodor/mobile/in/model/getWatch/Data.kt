/*
 * Gson model of a watch block whose items list holds each entry, with misc, style and text
 * alongside.
 */
package cyvodor.mobile.`in`.model.getWatch

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("id")
    val id: String,
    @SerializedName("items")
    val items: List<Item>,
    @SerializedName("misc")
    val misc: Misc,
    @SerializedName("style")
    val style: Int,
    @SerializedName("text")
    val text: TextXX
)
