/*
 * Carries a claim reply's message, numeric status code and voucher code.
 */
package cyvodor.mobile.`in`.model.claim

data class claim(
    val message: String,
    val statusCode: Int,
    val voucherCode: String
)
