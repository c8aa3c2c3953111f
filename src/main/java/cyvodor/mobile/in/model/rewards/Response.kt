/*
 * Gson model of the token payload in a rewards reply, holding a message, session id, access token,
 * expiry and token type, all read from snake_case JSON keys.
 */
package cyvodor.mobile.`in`.model.rewards

import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("message")
    val message: String,
    @SerializedName("session_id")
    val sessionId: String,
    @SerializedName("access_token")
    val access_token: String,
    @SerializedName("expires_in")
    val expires_in: String,
    @SerializedName("token_type")
    val token_type: String
)
