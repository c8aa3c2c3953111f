package cyvodor.mobile.`in`.model.payment

/**
 * The four gateway fields are non-null Strings; nothing here checks url's format.
 */
data class Data(
    val access_code: String,
    val enc_val: String,
    val order_id: String,
    val url: String,
    val message: String? = null
)
