/*
 * Has the same single thumbnail field as Media; Director uses this type.
 */
package cyvodor.mobile.`in`.model.SeeAllMovieModel

data class MediaX(
    val thumbnail: String
)
