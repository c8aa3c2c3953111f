/*
 * Plain data holder for starting a session that keeps the user id, content id and start time as
 * strings.
 */
package cyvodor.mobile.`in`.model.rewards

data class SessionStart(
    val user_id: String,
    val content_id: String,
    val start_time: String
)
