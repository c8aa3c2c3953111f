/*
 * Holds a record's nine fields as immutable values with generated equality, hashing and copying.
 */
package cyvodor.mobile.`in`.model.groupCreate

data class Result(
    val __v: Int,
    val _id: String,
    val createdAt: String,
    val createddate: String,
    val email: String,
    val isDeleted: Int,
    val name: String,
    val phone: String,
    val updatedAt: String
)
