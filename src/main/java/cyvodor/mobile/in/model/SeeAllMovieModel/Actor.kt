/*
 * Pairs an actor's string id with its media, text and numeric type id.
 */
package cyvodor.mobile.`in`.model.SeeAllMovieModel

data class Actor(
    val id: String,
    val media: Media,
    val text: Text,
    val typeid: Int
)
