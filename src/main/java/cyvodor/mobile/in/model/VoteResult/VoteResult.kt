/*
 * Wraps a list of vote Result entries, which may be empty, with an integer status code.
 */
package cyvodor.mobile.`in`.model.VoteResult

data class VoteResult(
    val result: List<Result>,
    val statusCode: Int
)
