/*
 * Gson-mapped playback data: the playable string, certificate and licence urls, a token and
 * subtitle list, with headers and adsUrl as the only fields typed nullable.
 */
package cyvodor.mobile.`in`.model.play

import com.google.gson.annotations.SerializedName

data class Url(
    @SerializedName("certificateUrl")
    val certificateUrl: String,
    @SerializedName("licenceUrl")
    val licenceUrl: String,
    @SerializedName("playable")
    val playable: String,
    @SerializedName("subtitle")
    val subtitle: List<Subtitle>,
    @SerializedName("token")
    val token: String,
    @SerializedName("headers")
    val headers: Map<String, String>?,
    @SerializedName("adsUrl")
    val adsUrl: String?
)
