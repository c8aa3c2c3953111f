/*
 * Element of the actor list in Artist; unlike Director it carries an id, and its type integer
 * comes from lowercase "typeid".
 */
package cyvodor.mobile.`in`.model.OttPage

import com.google.gson.annotations.SerializedName

data class Actor(
    @SerializedName("id")
    val id: String,
    @SerializedName("media")
    val media: Media,
    @SerializedName("text")
    val text: Text,
    @SerializedName("typeid")
    val typeid: Int
)
