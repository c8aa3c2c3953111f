/*
 * Pairs a title with one subtitle string.
 */
package cyvodor.mobile.`in`.model.language

data class TextX(
    val subtitle1: String,
    val title: String
)
