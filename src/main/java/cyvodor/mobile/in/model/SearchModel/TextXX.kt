/*
 * Same four strings as Text, yet a distinct type, so never equal to Text.
 */
package cyvodor.mobile.`in`.model.SearchModel

data class TextXX(
    val overview: String,
    val subtitle1: String,
    val subtitle2: String,
    val title: String
)
