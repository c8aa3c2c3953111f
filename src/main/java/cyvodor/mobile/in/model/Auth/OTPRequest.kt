/*
 * Groups a message, an integer status code and one data record as immutable values.
 */
package cyvodor.mobile.`in`.model.Auth

data class OTPRequest(
    val message: String,
    val statusCode: Int,
    val data: data
)
