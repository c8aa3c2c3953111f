/*
 * Carries the single isActivePack flag that ActivePacks wraps in its data.
 */
package cyvodor.mobile.`in`.model.activepack

data class Data(
    val isActivePack: Boolean
)
