/*
 * Plain data holder for ending a session that keeps the session id and end time as strings.
 */
package cyvodor.mobile.`in`.model.rewards

data class SessionEnd(
    val session_id: String,
    val end_time: String
)
