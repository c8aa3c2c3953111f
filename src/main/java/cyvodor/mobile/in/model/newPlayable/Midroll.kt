/*
 * Holds an int count, an int interval and a boolean status that Gson reads from matching JSON
 * keys.
 */
package cyvodor.mobile.`in`.model.newPlayable

import com.google.gson.annotations.SerializedName

data class Midroll(
    @SerializedName("count")
    val count: Int,
    @SerializedName("interval")
    val interval: Int,
    @SerializedName("status")
    val status: Boolean
)
