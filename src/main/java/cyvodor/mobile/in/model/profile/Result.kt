/*
 * Immutable data class of non-null profile fields: names, contact details, dob, media and cover,
 * operator and distributor ids, and string timestamps.
 */
package cyvodor.mobile.`in`.model.profile

data class Result(
    val _id: String,
    val bboperator_name: String,
    val createdAt: String,
    val created_by: String,
    val crm_type: String,
    val customer_id: String,
    val distributor_id: Int,
    val email: String,
    val id: Long,
    val isDeleted: Int,
    val isp_name: String,
    val name: String,
    val operator_id: Int,
    val operator_name: String,
    val phone: String,
    val server_ip: String,
    val updatedAt: String,
    val updated_by: String,
    val media: String,
    val dob: String,
    val mediaCover: String,
    val verified: String
)
