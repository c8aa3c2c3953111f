/*
 * Immutable pack record with an amount, numeric ids and timestamp strings; updated_by is typed
 * Any, so readers must check its type before use.
 */
package cyvodor.mobile.`in`.model.subscription

data class Packs(
    val _id: String,
    val amount: Int,
    val createdAt: String,
    val created_by: Int,
    val isDeleted: Int,
    val name: String,
    val operator_id: Int,
    val pack_id: Int,
    val updatedAt: String,
    val updated_by: Any
)
