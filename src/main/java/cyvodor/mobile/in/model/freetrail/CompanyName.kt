/*
 * Holds one company entry from a Gson-parsed response; every property is nullable, so an absent or
 * null JSON key leaves it null.
 */
package cyvodor.mobile.`in`.model.freetrail

import com.google.gson.annotations.SerializedName

data class CompanyName(
    @SerializedName("logo")
    val logo: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("ottId")
    val ottId: Int?,
    @SerializedName("thumbnailBig")
    val thumbnailBig: String?,
    @SerializedName("thumbnailRectangle")
    val thumbnailRectangle: String?,
    @SerializedName("thumbnailSquare")
    val thumbnailSquare: String?,
    @SerializedName("thumbnailSquareBig")
    val thumbnailSquareBig: String?
)
