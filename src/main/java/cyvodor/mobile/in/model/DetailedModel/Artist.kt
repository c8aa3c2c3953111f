/*
 * Groups Actor entries and Director entries into two separate lists.
 */
package cyvodor.mobile.`in`.model.DetailedModel

data class Artist(
    val actor: List<Actor>,
    val director: List<Director>
)
