/*
 * Gson model of the top-level promo video reply, with a status code, a message and a nested
 * Result, all nullable.
 */
package cyvodor.mobile.`in`.model.promo

import com.google.gson.annotations.SerializedName

data class PromoVideoRes(
    @SerializedName("message")
    val message: String?,
    @SerializedName("result")
    val result: Result?,
    @SerializedName("statusCode")
    val statusCode: Int?
)
