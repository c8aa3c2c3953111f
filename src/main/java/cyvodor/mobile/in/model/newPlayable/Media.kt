/*
 * Holds five strings that Gson fills from the JSON keys detail, ottLogo, pageOTTLogo, poster and
 * thumbnail; none has a default.
 */
package cyvodor.mobile.`in`.model.newPlayable

import com.google.gson.annotations.SerializedName

data class Media(
    @SerializedName("detail")
    val detail: String,
    @SerializedName("ottLogo")
    val ottLogo: String,
    @SerializedName("pageOTTLogo")
    val pageOTTLogo: String,
    @SerializedName("poster")
    val poster: String,
    @SerializedName("thumbnail")
    val thumbnail: String
)
