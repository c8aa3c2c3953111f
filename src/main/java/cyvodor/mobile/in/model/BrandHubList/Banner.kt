/*
 * Holds a banner's link and name, which Gson fills from JSON keys of the same names.
 */
package cyvodor.mobile.`in`.model.BrandHubList

import com.google.gson.annotations.SerializedName

data class Banner(
    @SerializedName("link")
    val link: String,
    @SerializedName("name")
    val name: String
)
