/*
 * Describes one plan with prices, validity, text, media and ribbon; only isSelected and
 * amountSelected are var, so a plan's selection can change in place without copying.
 */
package cyvodor.mobile.`in`.model.currentpack

data class PlanX(
    val _id: String,
    val amount: Int,
    val company_name: List<CompanyName>,
    val createdAt: String,
    val created_by: Int,
    val id: Int,
    val isDeleted: Int,
    val marketPrice: Int,
    val name: String,
    val operator_id: Int,
    val pack_id: Int,
    val text: Text,
    val updatedAt: String,
    val updated_by: Int,
    val validity: String,
    val validityName: String,
    val media: Media,
    var isSelected:Boolean,
    var amountSelected:Int,
    val ribbon: Ribbon,
)
