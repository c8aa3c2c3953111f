/*
 * Bundles a list of Result values with a status code and message.
 */
package cyvodor.mobile.`in`.model.groupCreate

data class GroupCreate(
    val result: List<Result>,
    val statusCode: Int,
    val message: String
)
