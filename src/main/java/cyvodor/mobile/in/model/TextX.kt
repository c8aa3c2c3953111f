/*
 * Holds three text lines bound by explicit serialized names, which here equal the property names.
 */
package cyvodor.mobile.`in`.model

import com.google.gson.annotations.SerializedName

data class TextX(
    @SerializedName("subtitle1")
    val subtitle1: String,
    @SerializedName("subtitle2")
    val subtitle2: String,
    @SerializedName("title")
    val title: String
)
