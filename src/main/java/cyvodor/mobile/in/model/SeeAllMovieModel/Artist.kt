/*
 * Groups the actor and director lists, either of which may be empty.
 */
package cyvodor.mobile.`in`.model.SeeAllMovieModel

data class Artist(
    val actor: List<Actor>,
    val director: List<Director>
)
