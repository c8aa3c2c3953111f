/*
 * Holds one immutable record of ids, operator and contact details, timestamps kept as strings, and
 * boolean flags.
 */
package cyvodor.mobile.`in`.model.Auth

import com.google.gson.annotations.SerializedName

/**
 * name, email and media default to empty strings only when Kotlin callers omit them, and
 * mediaCover is the only nullable field.
 */
data class data(
    val __v: Int,
    val id: Long,
    val createdAt: String,
    val created_by: String,
    val customer_id: String,
    val distributor_id: Int,
    val ispName: String,
    val operatorName: String,
    val operatorLogo: String,
    val operator_id: Int,
    val operator_name: String,
    val phone: String,
    val type: String,
    val name: String = "",
    val email: String = "",
    val updatedAt: String,
    val updated_by: String,
    val media: String = "",
    val showPromo: Boolean,

    @SerializedName("mediaCover")
    val mediaCover: String?,

    val languagePreferenceStatus: Boolean
)
