/*
 * Another single-thumbnail holder with the same shape as Media and MediaX.
 */
package cyvodor.mobile.`in`.model.SeeAllMovieModel

data class MediaXXX(
    val thumbnail: String
)
