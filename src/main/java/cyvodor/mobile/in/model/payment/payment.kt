package cyvodor.mobile.`in`.model.payment

/**
 * Data resolves to the payment package's class here, not orderlist.Data.
 */
data class payment(
    val data: Data,
    val statusCode: Int
)
