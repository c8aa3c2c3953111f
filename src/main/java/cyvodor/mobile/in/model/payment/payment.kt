package cyvodor.mobile.`in`.model.payment

/**
 * Data resolves to the payment package's class here, not orderlist.Data. A UPI answer carries
 * its url and message at the top level.
 */
data class payment(
    val data: Data,
    val statusCode: Int,
    val url: String? = null,
    val message: String? = null
)
