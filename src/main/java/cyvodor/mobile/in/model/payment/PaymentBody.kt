package cyvodor.mobile.`in`.model.payment

/**
 * Fields are var, so equals and hashCode change when a field is reassigned. The older form names
 * the customer and packIds; the payment screen's form names mobile_number and planIds. Gson leaves
 * out the fields left null.
 */
data class PaymentBody(
    var amount: Int,
    var customerId: Long? = null,
    var packIds: List<Int>? = null,
    var inApp: Boolean = false,
    var mobile_number: Long? = null,
    var planIds: List<Int?>? = null,
    var is_custom_plan: Boolean? = null,
    var partnerId: Long? = null,
    var selectedOtts: List<Int>? = null,
    var is_lionaire_plan: Boolean? = null,
    var is_autorenew_enabled: Boolean? = null,
    var run_promotion: Boolean? = null,
    var trialPackIds: List<Int>? = null
)
