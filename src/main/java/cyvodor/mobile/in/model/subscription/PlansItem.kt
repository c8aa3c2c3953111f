/*
 * Holds one subscription plan as Gson reads it from JSON, with each field bound to its JSON key by
 * its annotation. Missing keys leave the constructor defaults in place, so most fields are null.
 * The transient fields hold offer state on the client only, and payableAmount derives the price to
 * charge from that state.
 */
package cyvodor.mobile.`in`.model.subscription

import com.google.gson.annotations.SerializedName
import cyvodor.mobile.`in`.model.slientlogin.Text

data class PlansItem(

	@SerializedName("amount")
	var amount: Int?=null,

	@SerializedName("marketPrice")
	val marketPrice: Int?=null,

	@SerializedName("pack_id")
	var packId: Int?=null,

	@SerializedName("productID")
	val productID: String? = null,

	@SerializedName("operator_id")
	val operatorId: Int? = null,


	@SerializedName("created_by")
	val createdBy: String? = null,

	@SerializedName("createdAt")
	val createdAt: String? = null,

	@SerializedName("company_name")
	val companyName: List<CompanyNameItem?>? = null,
	@SerializedName("company_top_otts")
	val company_top_otts: List<CompanyNameItem?>? = null,
	@SerializedName("company_other_otts")
	val company_other_otts: List<CompanyNameItem?>? = null,
	@SerializedName("top_otts_count")
	val top_otts_count: Int?=null,
	@SerializedName("total_otts_count")
	val total_otts_count: Int?=0,
	@SerializedName("other_otts_count")
	val other_otts_count: Int?=null,
	@SerializedName("name")
	val name: String? = null,

	@SerializedName("updated_by")
	val updatedBy: String? = null,

	@SerializedName("id")
	val id: Int?=null,

	@SerializedName("validity")
	val validity: String? = null,

	@SerializedName("text")
	val text: Text? = null,

	@SerializedName("updatedAt")
	val updatedAt: String? = null,

	var isSelected: Boolean? = false,

	@SerializedName("couponApplicable")
	val couponApplicable: Boolean = false,

	@SerializedName("couponCountLimit")
	val couponCountLimit: Int = 0,

	/** Offers for this pack. */
	@SerializedName("offers")
	val offers: List<Offer>? = null,
) {
	/** Currently applied offer (null = paying the regular `amount` directly). */
	@Transient
	var appliedOffer: Offer? = null

	/**
	 * Marked transient like appliedOffer, so Gson neither reads nor writes it, and every parsed
	 * plan starts with false.
	 */
	@Transient
	var offerAutoApplied: Boolean = false

	@Transient
	var offerTouched: Boolean = false

	/**
	 * Has no backing field and is worked out on each read, for example an applied offer whose
	 * final_price is 149 gives 149, no offer with an amount of 299 gives 299, and neither gives 0.
	 */
	val payableAmount: Long
		get() = appliedOffer?.final_price ?: (amount?.toLong() ?: 0L)
}
