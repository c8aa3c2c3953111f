/*
 * Gson-mapped record of one company's name, id and image strings.
 */
package cyvodor.mobile.`in`.model.subscription

import com.google.gson.annotations.SerializedName

/**
 * Missing keys keep the defaults, empty text and -1 for ottId, but an explicit JSON null still
 * yields null.
 */
data class CompanyNameItem(
    @field:SerializedName("thumbnailRectangle")
    val thumbnailRectangle: String? = "",
    @field:SerializedName("ottId")
    val ottId: Int? = -1,
    @field:SerializedName("name")
    val name: String? = "",
    @field:SerializedName("logo")
    val logo: String? = "",
    @field:SerializedName("thumbnailBig")
    val thumbnailBig: String? = ""
)
