/*
 * Mutable settings holder with a single flag, doubleClickPlayer, which is off by default.
 */
package cyvodor.mobile.`in`.offline.common

data class Config(
    var doubleClickPlayer: Boolean = false,
)
