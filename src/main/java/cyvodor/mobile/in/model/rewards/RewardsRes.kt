/*
 * Gson model of the top-level rewards reply, which wraps a numeric code, message text, a status
 * string and the token-bearing Response.
 */
package cyvodor.mobile.`in`.model.rewards

import com.google.gson.annotations.SerializedName

data class RewardsRes(
    @SerializedName("code")
    val code: Int,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("response")
    val response: Response,
    @SerializedName("status")
    val status: String
)
