/*
 * Six string fields, each read from the JSON key of the same name, which Actor, Director and Item
 * hold as their media.
 */
package cyvodor.mobile.`in`.model.OttPage

import com.google.gson.annotations.SerializedName

data class Media(
    @SerializedName("ottLogo")
    val ottLogo: String,
    @SerializedName("thumbnail")
    val thumbnail: String,
    @SerializedName("tv")
    val tv: String,
    @SerializedName("detail")
    val detail: String,
    @SerializedName("pageOTTLogo")
    val pageOTTLogo: String,
    @SerializedName("poster")
    val poster: String
)
