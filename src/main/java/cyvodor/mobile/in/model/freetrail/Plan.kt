/*
 * Describes one plan as parsed by Gson from JSON, with nullable fields throughout; @SerializedName
 * maps the mixed snake_case and camelCase keys onto camelCase properties, and nested company
 * entries and text come back as typed objects.
 */
package cyvodor.mobile.`in`.model.freetrail

import com.google.gson.annotations.SerializedName

/**
 * The two OTT lists use Any, so Gson fills their elements with generic maps, lists, strings or
 * doubles. The count fields are read as sent, not computed from those lists, and dates and
 * validity stay unparsed strings.
 */
data class Plan(
    @SerializedName("amount")
    val amount: Int?,
    @SerializedName("autoPayProductId")
    val autoPayProductId: String?,
    @SerializedName("company_name")
    val companyName: List<CompanyName>?,
    @SerializedName("company_other_otts")
    val companyOtherOtts: List<Any>?,
    @SerializedName("company_top_otts")
    val companyTopOtts: List<Any>?,
    @SerializedName("createdAt")
    val createdAt: String?,
    @SerializedName("created_by")
    val createdBy: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("marketPrice")
    val marketPrice: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("operator_id")
    val operatorId: Int?,
    @SerializedName("other_otts_count")
    val otherOttsCount: Int?,
    @SerializedName("pack_id")
    val packId: Int?,
    @SerializedName("productID")
    val productID: String?,
    @SerializedName("text")
    val text: Text?,
    @SerializedName("top_otts_count")
    val topOttsCount: Int?,
    @SerializedName("total_otts_count")
    val totalOttsCount: Int?,
    @SerializedName("updatedAt")
    val updatedAt: String?,
    @SerializedName("updated_by")
    val updatedBy: String?,
    @SerializedName("validity")
    val validity: String?
)
