/*
 * Pairs a string value with a selection flag that is false unless one is given.
 */
package cyvodor.mobile.`in`.model

data class select(
    val isSelect: Boolean=false,
    val value: String
)
