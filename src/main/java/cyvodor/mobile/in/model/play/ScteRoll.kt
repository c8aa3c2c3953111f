/*
 * Gson fills this pair from the JSON status flag and count keys.
 */
package cyvodor.mobile.`in`.model.play

import com.google.gson.annotations.SerializedName

data class ScteRoll(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("count")
    val count: Int,
)
