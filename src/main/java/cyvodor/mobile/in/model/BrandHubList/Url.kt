/*
 * Pairs a link string with a name, both filled by Gson from JSON keys of the same names.
 */
package cyvodor.mobile.`in`.model.BrandHubList

import com.google.gson.annotations.SerializedName

data class Url(
    @SerializedName("link")
    val link: String,
    @SerializedName("name")
    val name: String
)
