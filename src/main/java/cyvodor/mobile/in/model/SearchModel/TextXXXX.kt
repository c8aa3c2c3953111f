/*
 * Holds overview, title and two subtitle strings as one immutable value.
 */
package cyvodor.mobile.`in`.model.SearchModel

data class TextXXXX(
    val overview: String,
    val subtitle1: String,
    val subtitle2: String,
    val title: String
)
