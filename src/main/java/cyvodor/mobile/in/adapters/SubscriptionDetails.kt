/*
 * Holds an ottId with its details text; toString prints both fields by name.
 */
package cyvodor.mobile.`in`.adapters

data class SubscriptionDetails(
    val ottId: String,
    val details: String
) {
    override fun toString(): String {
        return "SubscriptionDetails(ottId=$ottId, details=$details)"
    }
}
