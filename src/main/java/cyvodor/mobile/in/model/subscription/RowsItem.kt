/*
 * Maps one subscription group row from JSON with Gson, alongside mutable promo-code state that the
 * @Transient fields keep out of Gson parsing and output.
 */
package cyvodor.mobile.`in`.model.subscription

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so flexiPlanStatus stays false when its key is missing.
 */
data class RowsItem(

    @field:SerializedName("images")
    val images: ArrayList<String>? = null,
    @field:SerializedName("top_ott_image")
    val top_ott_image: List<String?>? = null,
    @field:SerializedName("other_ott_image")
    val other_ott_image: List<String?>? = null,

    @field:SerializedName("plans")
    val plans: List<PlansItem?>? = null,
    @field:SerializedName("flexiPlanStatus")
    val flexiPlanStatus: Boolean = false,

    @field:SerializedName("_id")
    val id: String? = null,

    @field:SerializedName("group_name")
    val group_name: String? = null
) {
    /* ---------- Promo Code state (UI-only) ---------- */
    @Transient
    var promoOpen: Boolean = false

    /**
     * These vars sit outside the constructor, so equals, hashCode and copy ignore them.
     */
    @Transient
    var promoCode: String = ""

    @Transient
    var promoLoading: Boolean = false

    @Transient
    var promoError: String? = null
}
