/*
 * Pairs a Data payload, reached through the escaped name data, with an integer status code.
 */
package cyvodor.mobile.`in`.model.SubscriptionCheck

data class check(
    val `data`: Data,
    val statusCode: Int
)
