/*
 * Wraps the single thumbnail string that an Actor holds as its media.
 */
package cyvodor.mobile.`in`.model.SeeAllMovieModel

data class Media(
    val thumbnail: String
)
