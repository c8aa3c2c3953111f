/*
 * Pairs a client id with a client secret, both defaulting to fixed strings.
 */
package cyvodor.mobile.`in`.model.rewards

data class TokenRequest(
    val client_id: String = "YOUR_CLIENT_ID",
    val client_secret: String = "YOUR_CLIENT_SECRET"
)
