/*
 * Outgoing payload that pairs a coupon code with pack, phone, operator and customer ids.
 */
package cyvodor.mobile.`in`.model.subscription

import com.google.gson.annotations.SerializedName

/**
 * All fields are non-null and required, so Gson writes every key.
 */
data class CouponValidateBody(
    @SerializedName("coupon_code") val coupon_code: String,
    @SerializedName("pack_id") val pack_id: Int,
    @SerializedName("phone") val phone: Long,
    @SerializedName("operatorId") val operatorId: Int,
    @SerializedName("customer_id") val customer_id: Long)
