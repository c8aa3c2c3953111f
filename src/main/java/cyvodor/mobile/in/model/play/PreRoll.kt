/*
 * Gson fills a status flag and a count, the same shape as PostRoll.
 */
package cyvodor.mobile.`in`.model.play

import com.google.gson.annotations.SerializedName

data class PreRoll(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("count")
    val count: Int
)
