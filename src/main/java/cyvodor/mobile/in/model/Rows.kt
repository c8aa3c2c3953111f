/*
 * Binds one JSON row, pairing its item list with display text and style values.
 */
package cyvodor.mobile.`in`.model

import com.google.gson.annotations.SerializedName

/**
 * styleId is nullable, so an absent key leaves it null.
 */
data class Rows(
    @SerializedName("id")
    val id: String,
    @SerializedName("style")
    val style: Int,
    @SerializedName("text")
    val text: TitleText,
    @SerializedName("items")
    val items: List<Item>,
    @SerializedName("misc")
    val misc: MiscX,
    @SerializedName("styleId")
    val styleId: Int?
)
