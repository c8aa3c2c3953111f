/*
 * Used as Search.movies, grouping an id, Item list, MiscX and TextXXX.
 */
package cyvodor.mobile.`in`.model.SearchModel

data class Movies(
    val id: Int,
    val items: List<Item>,
    val misc: MiscX,
    val text: TextXXX
)
