/*
 * Holds one boolean telling whether a pack is active.
 */
package cyvodor.mobile.`in`.model.SubscriptionCheck

data class Data(
    val isActivePack: Boolean
)
