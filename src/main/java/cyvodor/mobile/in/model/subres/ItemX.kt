/*
 * Gson builds ItemX from JSON objects with an integer "id" and string "title".
 */
package cyvodor.mobile.`in`.model.subres

import com.google.gson.annotations.SerializedName

data class ItemX(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String
)
