/*
 * Carries a poll creation response's message, a Result and integer status code.
 */
package cyvodor.mobile.`in`.model.PollCreate

data class PollCreate(
    val message: String,
    val result: Result,
    val statusCode: Int
)
