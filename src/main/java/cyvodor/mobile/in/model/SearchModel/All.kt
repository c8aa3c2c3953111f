/*
 * Groups an integer id, an Item list, a Misc value and a TextX value into one immutable record.
 */
package cyvodor.mobile.`in`.model.SearchModel

data class All(
    val id: Int,
    val items: List<Item>,
    val misc: Misc,
    val text: TextX
)
