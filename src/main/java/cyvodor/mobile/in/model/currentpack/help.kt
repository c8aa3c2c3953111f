/*
 * Holds one help entry: a bg string and an integer sequence.
 */
package cyvodor.mobile.`in`.model.currentpack

data class help(
    val bg: String,
    val sequence: Int
)
