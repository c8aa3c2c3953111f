/*
 * Immutable set of four Boolean flags, one for each listed platform.
 */
package cyvodor.mobile.`in`.model.subscription

data class Visiblity(
    val android: Boolean,
    val ios: Boolean,
    val androidTV: Boolean,
    val firestick: Boolean
)
