/*
 * Records one expired pack purchase with its customer, pack ids and names, OTT services, validity
 * and timestamps.
 */
package cyvodor.mobile.`in`.model.currentpack

data class Expired(
    val _id: String,
    val amount: Int = 0,
    val createdAt: String,
    val created_by: Int,
    val customer_id: Long,
    val expired: Boolean,
    val expiryAt: String,
    val is_expired: Int,
    val otts: List<otts>,
    val packName: String,
    val pack_name: String,
    val pack_id: Int,
    val selling_date: String,
    val updatedAt: String,
    val updated_by: Any,
    val validity: String
)
