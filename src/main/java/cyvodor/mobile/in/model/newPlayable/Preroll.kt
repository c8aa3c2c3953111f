/*
 * Gson maps this from JSON: a count with a boolean status flag.
 */
package cyvodor.mobile.`in`.model.newPlayable

import com.google.gson.annotations.SerializedName

data class Preroll(
    @SerializedName("count")
    val count: Int,
    @SerializedName("status")
    val status: Boolean
)
