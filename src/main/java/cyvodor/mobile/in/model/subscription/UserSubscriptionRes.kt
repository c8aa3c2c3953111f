/*
 * Gson-mapped response envelope that wraps the subscription payload with a status, a numeric code
 * and a message, all nullable.
 */
package cyvodor.mobile.`in`.model.subscription

import com.google.gson.annotations.SerializedName

data class UserSubscriptionRes(
    @SerializedName("status") val status: String? = null,
    @SerializedName("code") val code: Int? = null,
    @SerializedName("msg") val msg: String? = null,
    @SerializedName("data") val data: UserSubscriptionData? = null
)
