/*
 * Holds a company's name, numeric ottId and image strings for its logo and thumbnails. Gson fills
 * it by the serialized names, and Parcelize generates the Parcel writing and reading.
 */
package cyvodor.mobile.`in`.model.slientlogin

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable, so a JSON key that is absent or null leaves that property null.
 */
@Parcelize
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
) : Parcelable
