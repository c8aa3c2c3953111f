/*
 * Gson envelope for the continue-watching list, with status text, a numeric code, a message and a
 * ContinueWatchRail payload, all nullable.
 */
package cyvodor.mobile.`in`.model.continueWatch

import com.google.gson.annotations.SerializedName

data class ContinueWatchListRes(
    @SerializedName("status")
    val status: String? = null,

    @SerializedName("code")
    val code: Int? = null,

    @SerializedName("msg")
    val msg: String? = null,

    @SerializedName("data")
    val data: ContinueWatchRail? = null
)
