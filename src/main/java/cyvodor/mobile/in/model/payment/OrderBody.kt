/*
 * Describes an order request whose fields Gson maps to the JSON keys named in each annotation.
 */
package cyvodor.mobile.`in`.model.payment

import com.google.gson.annotations.SerializedName

/**
 * Callers may omit ottsIds, flexi_plan_status, coupon_code and offer_id, which default to an empty
 * list, false, null and null; trackier_id alone cannot be null.
 */
data class OrderBody(
    @SerializedName("customerId"   ) val customerId  : String?,
    @SerializedName("distributorId") val distributorId  : String?,
    @SerializedName("inApp"   ) val inApp : Boolean?,
    @SerializedName("operatorId"   ) val operatorId  : String?,
    @SerializedName("packId"       ) val packId      : String?,
    @SerializedName("ottsIds"     ) val ottsIds : List<Int> = emptyList(),
    @SerializedName("flexi_plan_status"     ) val flexi_plan_status : Boolean = false,
    @SerializedName("trackier_id"     ) val trackier_id : String ,
    @SerializedName("coupon_code"     ) val coupon_code : String? = null,
    @SerializedName("offer_id"     ) val offer_id : String? = null
    )
