/*
 * Holds a title, two subtitle lines and an overview text.
 */
package cyvodor.mobile.`in`.model.SeeAllMovieModel

data class TextXX(
    val overview: String,
    val subtitle1: String,
    val subtitle2: String,
    val title: String
)
