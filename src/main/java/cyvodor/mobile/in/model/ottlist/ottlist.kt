/*
 * Carries a list of integers and a status code, with no message field.
 */
package cyvodor.mobile.`in`.model.ottlist

data class ottlist(
    val data: List<Int>,
    val statusCode: Int
)
