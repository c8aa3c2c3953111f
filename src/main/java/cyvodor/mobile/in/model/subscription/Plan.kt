/*
 * Immutable plan record whose otts list holds Ott entries; expiryAt and soldAt stay plain strings,
 * unparsed here.
 */
package cyvodor.mobile.`in`.model.subscription

data class Plan(
    val _id: String,
    val amount: Int,
    val customerId: Int,
    val expired: Boolean,
    val expiryAt: String,
    val otts: List<Ott>,
    val packId: Int,
    val soldAt: String,
    val validity: Int
)
