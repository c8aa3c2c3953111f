/*
 * Gson-mapped ad configuration reply: a message plus an optional Result.
 */
package cyvodor.mobile.`in`.model.vmax

import com.google.gson.annotations.SerializedName

data class VmaxAds(
    @SerializedName("message")
    val message: String?,
    @SerializedName("result")
    val result: Result?
)
