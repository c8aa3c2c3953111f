/*
 * Four non-null strings, a title, two subtitles and an overview, compared by value.
 */
package cyvodor.mobile.`in`.model.SearchModel

data class Text(
    val overview: String,
    val subtitle1: String,
    val subtitle2: String,
    val title: String
)
