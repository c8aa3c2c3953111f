/*
 * Holds one record read from JSON with Gson. Each @SerializedName ties a property to its JSON key,
 * so the keys can mix snake_case, camelCase and underscore-prefixed forms while the Kotlin names
 * stay camelCase. Timestamps stay as raw strings and are never parsed here.
 */
package cyvodor.mobile.`in`.model.subres

import com.google.gson.annotations.SerializedName

/**
 * Only companyValidity and overridevalidity are nullable and default to null, so a Kotlin caller
 * may leave them out. Every other property is non-null and has no default. As a data class it
 * compares by value, so two records with equal fields are equal.
 */
data class NotExpired(
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("companyValidity")
    val companyValidity: CompanyValidity? = null,
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("createdBy")
    val createdBy: String,
    @SerializedName("customer_id")
    val customerId: Long,
    @SerializedName("distributorEmail")
    val distributorEmail: String,
    @SerializedName("distributor_id")
    val distributorId: Int,
    @SerializedName("distributorName")
    val distributorName: String,
    @SerializedName("expired")
    val expired: Boolean,
    @SerializedName("expiryAt")
    val expiryAt: String,
    @SerializedName("_id")
    val id: String,
    @SerializedName("inApp")
    val inApp: Boolean,
    @SerializedName("name")
    val name: String,
    @SerializedName("operatorEmail")
    val operatorEmail: String,
    @SerializedName("operator_id")
    val operatorId: Int,
    @SerializedName("operatorName")
    val operatorName: String,
    @SerializedName("otts")
    val otts: List<Ott>,
    @SerializedName("overridevalidity")
    val overridevalidity: Overridevalidity? = null,
    @SerializedName("pack_id")
    val packId: Int,
    @SerializedName("pack_name")
    val packName: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("soldAt")
    val soldAt: String,
    @SerializedName("startAt")
    val startAt: String,
    @SerializedName("updatedAt")
    val updatedAt: String,
    @SerializedName("updatedBy")
    val updatedBy: String,
    @SerializedName("__v")
    val v: Int,
    @SerializedName("validity")
    val validity: Int
)
