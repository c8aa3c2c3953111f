package cyvodor.mobile.`in`.model.payment

/**
 * The ids the Razorpay checkout hands back for a payment, sent to be verified.
 */
data class razorPayBody(
    val razorpay_payment_id: String,
    val razorpay_signature: String,
    val razorpay_subscription_id: String,
    val trackierId: String
)
