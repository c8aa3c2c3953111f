/*
 * Holds a JSON company record with its logo, name, ottId and two thumbnails.
 */
package cyvodor.mobile.`in`.model.subres

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName key fixes the JSON name, so renaming a property keeps parsing working.
 */
data class CompanyName(
    @SerializedName("logo")
    val logo: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("ottId")
    val ottId: Int,
    @SerializedName("thumbnailBig")
    val thumbnailBig: String,
    @SerializedName("thumbnailRectangle")
    val thumbnailRectangle: String
)
