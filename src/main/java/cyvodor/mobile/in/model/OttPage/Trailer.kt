/*
 * Gson fills this trailer's key, site, type and url strings from JSON keys of the same names.
 */
package cyvodor.mobile.`in`.model.OttPage

import com.google.gson.annotations.SerializedName

data class Trailer(
    @SerializedName("key")
    val key: String,
    @SerializedName("site")
    val site: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("url")
    val url: String
)
