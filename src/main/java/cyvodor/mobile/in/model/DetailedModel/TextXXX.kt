/*
 * Same fields as TextXX; each SerializedName fixes the JSON key Gson uses, so renaming a property
 * keeps its key.
 */
package cyvodor.mobile.`in`.model.DetailedModel

import com.google.gson.annotations.SerializedName

data class TextXXX(
    @SerializedName("overview")
    val overview: String,
    @SerializedName("subtitle1")
    val subtitle1: String,
    @SerializedName("subtitle2")
    val subtitle2: String,
    @SerializedName("title")
    val title: String
)
