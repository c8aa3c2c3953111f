/*
 * Holds a title plus two subtitle lines, all as strings.
 */
package cyvodor.mobile.`in`.model.SeeAllMovieModel

data class TextX(
    val subtitle1: String,
    val subtitle2: String,
    val title: String
)
