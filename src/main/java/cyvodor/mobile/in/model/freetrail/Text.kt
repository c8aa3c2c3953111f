/*
 * Holds three optional strings, description, discount and ott, read from JSON keys of the same
 * names.
 */
package cyvodor.mobile.`in`.model.freetrail

import com.google.gson.annotations.SerializedName

data class Text(
    @SerializedName("description")
    val description: String?,
    @SerializedName("discount")
    val discount: String?,
    @SerializedName("ott")
    val ott: String?
)
