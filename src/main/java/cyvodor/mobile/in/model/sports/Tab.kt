/*
 * Immutable value pairing an integer id with a TextX value, and equality compares both of them.
 */
package cyvodor.mobile.`in`.model.sports

data class Tab(
    val id: Int,
    val text: TextX
)
