/*
 * Holds a title and two subtitles as one immutable value compared by field.
 */
package cyvodor.mobile.`in`.model.podcast

data class Text(
    val subtitle1: String,
    val subtitle2: String,
    val title: String
)
