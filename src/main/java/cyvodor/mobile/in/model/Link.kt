/*
 * Gson model of a named link with an id and separate app and TV URLs.
 */
package cyvodor.mobile.`in`.model

import com.google.gson.annotations.SerializedName

data class Link(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("url_app")
    val urlApp: String,
    @SerializedName("url_tv")
    val urlTv: String
)
