package cyvodor.mobile.`in`.model.payment

/**
 * An order for the Razorpay checkout: its key, subscription and order ids and the amount.
 */
data class orderGen(
    val statusCode: Int?,
    val message: String?,
    val key: String?,
    val subscription_id: String?,
    val order_id: String?,
    val amount: Int?,
    val currency: String?
)
