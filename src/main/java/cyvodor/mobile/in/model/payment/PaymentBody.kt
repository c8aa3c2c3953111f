package cyvodor.mobile.`in`.model.payment

/**
 * Fields are var, so equals and hashCode change when a field is reassigned.
 */
data class PaymentBody(
    var amount: Int,
    var customerId: Long,
    var packIds: List<Int>,
    var inApp: Boolean
)
