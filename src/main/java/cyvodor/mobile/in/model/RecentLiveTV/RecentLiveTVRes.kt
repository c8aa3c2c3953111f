/*
 * Gson-mapped response holding one Data object, a message and an Int read from the lowercase key
 * "statuscode".
 */
package cyvodor.mobile.`in`.model.RecentLiveTV

import com.google.gson.annotations.SerializedName

data class RecentLiveTVRes(
    @SerializedName("data")
    val data: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("statuscode")
    val statuscode: Int
)
