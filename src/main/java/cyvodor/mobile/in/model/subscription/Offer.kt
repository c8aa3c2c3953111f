/*
 * Gson model of one coupon offer, holding its texts, flags, discount and final price, and a usage
 * limit, with getLabel picking display text. Every constructor parameter has a default, so absent
 * text keys stay null while flags become false and numbers zero.
 */
package cyvodor.mobile.`in`.model.subscription

import com.google.gson.annotations.SerializedName

data class Offer(

    @SerializedName("coupon_code")
    val coupon_code: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("subtitle")
    val subtitle: String? = null,

    @SerializedName("offer_type")
    val offer_type: String? = null,

    @SerializedName("discount_type")
    val discount_type: String? = null,

    @SerializedName("discount_value")
    val discount_value: String? = null,

    @SerializedName("is_best")
    val is_best: Boolean = false,

    @SerializedName("auto_apply")
    val auto_apply: Boolean = false,

    @SerializedName("show_code")
    val show_code: Boolean = false,

    @SerializedName("discount")
    val discount: Long = 0L,

    @SerializedName("final_price")
    val final_price: Long = 0L,


    @SerializedName("couponCountLimit")
    val couponCountLimit: Int = 0,

    @SerializedName("offer_id")
    val offer_id: String? = null
) {


    /** Subtitle if not blank, else title if not blank, else the discount amount text */
    fun getLabel(): String {
        // For example, subtitle "  ", title null and discount 150 give "₹150 off", since blank
        // strings are skipped like nulls.
        return subtitle?.takeIf { it.isNotBlank() }
            ?: title?.takeIf { it.isNotBlank() }
            ?: "₹$discount off"
    }


}
