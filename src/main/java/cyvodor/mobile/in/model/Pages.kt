/*
 * Binds the JSON keys "1" through "4" to named string properties, because digits alone cannot be
 * Kotlin identifiers.
 */
package cyvodor.mobile.`in`.model

import com.google.gson.annotations.SerializedName

data class Pages(
    @SerializedName("1")
    val one: String,
    @SerializedName("2")
    val two: String,
    @SerializedName("3")
    val three: String,
    @SerializedName("4")
    val four: String
)
