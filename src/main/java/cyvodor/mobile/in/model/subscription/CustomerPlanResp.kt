/*
 * Gson response wrapper with nullable customer data and a nullable numeric status code.
 */
package cyvodor.mobile.`in`.model.subscription

import com.google.gson.annotations.SerializedName

data class CustomerPlanResp(
    @SerializedName("data") val data: CustomerData? = null,
    @SerializedName("statusCode") val statusCode: Int? = null
)
