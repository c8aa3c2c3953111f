/*
 * Adds an overview string to the title and two subtitles.
 */
package cyvodor.mobile.`in`.model.DetailedModel

data class TextXX(
    val overview: String,
    val subtitle1: String,
    val subtitle2: String,
    val title: String
)
