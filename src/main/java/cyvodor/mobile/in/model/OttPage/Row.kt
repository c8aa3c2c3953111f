/*
 * Gson maps one JSON row into this object: a list of Item, nested Misc and Text objects, and
 * integer styleId and handlerId values.
 */
package cyvodor.mobile.`in`.model.OttPage

import com.google.gson.annotations.SerializedName

data class Row(
    @SerializedName("id")
    val id: String,
    @SerializedName("items")
    val items: List<Item>,
    @SerializedName("misc")
    val misc: Misc,
    @SerializedName("styleId")
    val styleId: Int,
    @SerializedName("handlerId")
    val handlerId: Int,
    @SerializedName("text")
    val text: Text
)
