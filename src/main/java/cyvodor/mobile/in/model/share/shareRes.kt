/*
 * Gson fills a message, a result and a status code from the keys named in the annotations.
 */
package cyvodor.mobile.`in`.model.share

import com.google.gson.annotations.SerializedName

data class shareRes(
    @SerializedName("message")
    val message: String,
    @SerializedName("result")
    val result: String,
    @SerializedName("statusCode")
    val statusCode: Int
)
