/*
 * Gson-mapped pageNumber and title, both nullable strings that default to empty when constructed
 * directly.
 */
package cyvodor.mobile.`in`.model.OttPage

import com.google.gson.annotations.SerializedName

data class HItem(
    @SerializedName("pageNumber")
    var pageNumber: String? = "",
    @SerializedName("title")
    var title: String? = ""
)
