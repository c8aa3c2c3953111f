/*
 * Immutable wrapper pairing one Result with a message and an integer status code.
 */
package cyvodor.mobile.`in`.model.votepoll

data class VotePoll(
    val message: String,
    val result: Result,
    val statusCode: Int
)
