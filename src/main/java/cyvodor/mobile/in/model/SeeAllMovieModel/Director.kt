/*
 * Has the same shape as Actor but uses the MediaX and TextX types.
 */
package cyvodor.mobile.`in`.model.SeeAllMovieModel

data class Director(
    val id: String,
    val media: MediaX,
    val text: TextX,
    val typeid: Int
)
