/*
 * Top-level free-trial response: a Result body plus the statusCode integer that Gson reads beside
 * it.
 */
package cyvodor.mobile.`in`.model.freetrail

import com.google.gson.annotations.SerializedName

data class TrailRes(
    @SerializedName("result")
    val result: Result?,
    @SerializedName("statusCode")
    val statusCode: Int?
)
