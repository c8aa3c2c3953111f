/*
 * Describes one pack through ids, amount and marketPrice, audit fields, sequence and validity, and
 * nests a CompanyName list, one Ribbon and one Text.
 */
package cyvodor.mobile.`in`.model.newpacks

data class Pack(
    val _id: String,
    val amount: Int,
    val company_name: List<CompanyName>,
    val createdAt: String,
    val created_by: Int,
    val id: Int,
    val isDeleted: Int,
    val key: String,
    val marketPrice: Int,
    val name: String,
    val operator_id: Int,
    val pack_id: Int,
    val ribbon: Ribbon,
    val sequence: Int,
    val text: Text,
    val updatedAt: String,
    val updated_by: Int,
    val validity: String
)
