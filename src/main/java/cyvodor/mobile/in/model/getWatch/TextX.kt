/*
 * Same fields as Text plus an overview string, each read by Gson from its same-named JSON key.
 */
package cyvodor.mobile.`in`.model.getWatch

import com.google.gson.annotations.SerializedName

data class TextX(
    @SerializedName("overview")
    val overview: String,
    @SerializedName("subtitle1")
    val subtitle1: String,
    @SerializedName("subtitle2")
    val subtitle2: String,
    @SerializedName("title")
    val title: String
)
