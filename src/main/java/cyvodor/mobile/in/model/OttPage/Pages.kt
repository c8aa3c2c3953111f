/*
 * Maps the numeric JSON keys "1" to "4" to named properties, because plain Kotlin identifiers
 * cannot start with a digit.
 */
package cyvodor.mobile.`in`.model.OttPage

import com.google.gson.annotations.SerializedName

data class Pages(
    @SerializedName("1") val one: String,
    @SerializedName("2") val two: String,
    @SerializedName("3") val three: String,
    @SerializedName("4") val four: String
)
