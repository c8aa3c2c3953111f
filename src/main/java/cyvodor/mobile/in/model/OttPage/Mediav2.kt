/*
 * Groups media entries for mobile, tv and web, each read by Gson from the matching JSON key.
 */
package cyvodor.mobile.`in`.model.OttPage

import com.google.gson.annotations.SerializedName

data class Mediav2(
    @SerializedName("mobile")
    val mobile: Mobile,
    @SerializedName("tv")
    val tv: Tv,
    @SerializedName("web")
    val web: Web
)
