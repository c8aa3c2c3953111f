/*
 * Same three string fields as Text, but a separate type.
 */
package cyvodor.mobile.`in`.model.DetailedModel

data class TextX(
    val subtitle1: String,
    val subtitle2: String,
    val title: String
)
