/*
 * Gson model of one director entry: a thumbnail-only media, its text and a numeric typeid.
 */
package cyvodor.mobile.`in`.model.getWatch

import com.google.gson.annotations.SerializedName

data class Director(
    @SerializedName("media")
    val media: Media,
    @SerializedName("text")
    val text: Text,
    @SerializedName("typeid")
    val typeid: Int
)
