/*
 * Gson-mapped header with a name, an integer styleId and its list of Item entries.
 */
package cyvodor.mobile.`in`.model.OttPage

import com.google.gson.annotations.SerializedName

data class Headers(
    @SerializedName("name")
    val name: String,
    @SerializedName("styleId")
    val styleId: Int,
    @SerializedName("items")
    val items: List<Item>
)
