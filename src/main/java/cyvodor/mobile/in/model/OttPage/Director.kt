/*
 * Element of the director list in Artist, shaped like Actor but without an id.
 */
package cyvodor.mobile.`in`.model.OttPage

import com.google.gson.annotations.SerializedName

data class Director(
    @SerializedName("media")
    val media: Media,
    @SerializedName("text")
    val text: Text,
    @SerializedName("typeid")
    val typeid: Int
)
