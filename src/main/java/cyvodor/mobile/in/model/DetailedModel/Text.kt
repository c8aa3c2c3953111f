/*
 * Immutable value holding a title and two subtitle strings, compared by content.
 */
package cyvodor.mobile.`in`.model.DetailedModel

data class Text(
    val subtitle1: String,
    val subtitle2: String,
    val title: String
)
