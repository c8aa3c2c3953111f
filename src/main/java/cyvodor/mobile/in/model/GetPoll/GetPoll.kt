/*
 * Wraps two lists of Result records alongside an integer status code.
 */
package cyvodor.mobile.`in`.model.GetPoll

data class GetPoll(
    val result: List<Result>,
    val data: List<Result>,
    val statusCode: Int
)
