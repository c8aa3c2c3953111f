/*
 * Holds one profile record that Gson reads from JSON. Each SerializedName annotation binds a
 * property to its JSON key, so keys like customer_id or __v map to camelCase names.
 */
package cyvodor.mobile.`in`.model.Page01

import com.google.gson.annotations.SerializedName

/**
 * The record carries two identifiers: _id is a String and id is a Long. Renaming a property keeps
 * its JSON key, because the annotation decides the match.
 */
data class ProfileResult(
    @SerializedName("bboperator_name")
    val bboperatorName: String,
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("customer_id")
    val customerId: String,
    @SerializedName("distributor_id")
    val distributorId: Int,
    @SerializedName("dob")
    val dob: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("_id")
    val _id: String,
    @SerializedName("id")
    val id: Long,
    @SerializedName("isDeleted")
    val isDeleted: Int,
    @SerializedName("media")
    val media: String,
    @SerializedName("mediaCover")
    val mediaCover: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("operator_id")
    val operatorId: Int,
    @SerializedName("operator_name")
    val operatorName: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("referrer")
    val referrer: String,
    @SerializedName("source")
    val source: String,
    @SerializedName("updatedAt")
    val updatedAt: String,
    @SerializedName("__v")
    val v: Int
)
