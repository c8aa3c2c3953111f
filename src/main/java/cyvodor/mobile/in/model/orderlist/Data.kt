/*
 * Holds one order from an order list; every field is non-null, and packIds accepts elements of any
 * type.
 */
package cyvodor.mobile.`in`.model.orderlist

data class Data(
    val __v: Int,
    val _id: String,
    val amount: Int,
    val createdAt: String,
    val customerId: Long,
    val inApp: Boolean,
    val orderId: String,
    val packIds: List<Any>,
    val status: String,
    val transactionStatus: String
)
