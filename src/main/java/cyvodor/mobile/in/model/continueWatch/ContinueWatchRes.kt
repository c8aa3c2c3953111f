/*
 * Gson-mapped response envelope with a numeric code, status text, two message fields and a
 * ContinueWatchData payload; missing JSON keys stay null.
 */
package cyvodor.mobile.`in`.model.continueWatch

import com.google.gson.annotations.SerializedName

data class ContinueWatchRes(
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("msg")
    val msg: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("data")
    val data: ContinueWatchData? = null
)
