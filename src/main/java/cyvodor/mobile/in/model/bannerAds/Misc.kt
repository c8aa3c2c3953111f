/*
 * Holds the page string and phone number string of one Item.
 */
package cyvodor.mobile.`in`.model.bannerAds

import com.google.gson.annotations.SerializedName

data class Misc(
    @SerializedName("page")
    val page: String,
    @SerializedName("phoneNumber")
    val phoneNumber: String
)
