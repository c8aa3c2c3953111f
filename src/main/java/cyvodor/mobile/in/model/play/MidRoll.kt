/*
 * Holds a Boolean status, an Int count and a Long interval, each read by Gson from the JSON key of
 * the same name.
 */
package cyvodor.mobile.`in`.model.play

import com.google.gson.annotations.SerializedName

data class MidRoll(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("count")
    val count: Int,
    @SerializedName("interval")
    val interval: Long
)
