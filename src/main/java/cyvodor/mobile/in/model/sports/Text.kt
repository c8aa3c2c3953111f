/*
 * Immutable holder of four strings for one entry: a title, two subtitles and an overview.
 */
package cyvodor.mobile.`in`.model.sports

data class Text(
    val overview: String,
    val subtitle1: String,
    val subtitle2: String,
    val title: String
)
