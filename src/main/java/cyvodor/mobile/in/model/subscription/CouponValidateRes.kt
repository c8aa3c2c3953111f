/*
 * Gson-filled result of a coupon check, with status, message, discount details and final price.
 */
package cyvodor.mobile.`in`.model.subscription

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so callers must null-check success, discount and final_price;
 * discount_type stays raw text.
 */
data class CouponValidateRes(
    @SerializedName("statusCode") val statusCode: Int? = null,
    @SerializedName("success") val success: Boolean? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("discount_type") val discount_type: String? = null,
    @SerializedName("discount") val discount: Double? = null,
    @SerializedName("final_price") val final_price: Double? = null,
    @SerializedName("coupon_code") val coupon_code: String? = null,
    @SerializedName("offer_id") val offer_id: String? = null)
