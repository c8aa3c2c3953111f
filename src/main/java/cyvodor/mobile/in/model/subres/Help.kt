/*
 * Gson maps JSON objects with "bg" and "sequence" keys onto this data class.
 */
package cyvodor.mobile.`in`.model.subres

import com.google.gson.annotations.SerializedName

data class Help(
    @SerializedName("bg")
    val bg: String,
    @SerializedName("sequence")
    val sequence: Int
)
