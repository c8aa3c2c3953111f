/*
 * Groups a list of Items under an id and a TextX text.
 */
package cyvodor.mobile.`in`.model.podcast

data class Row(
    val id: Int,
    val items: List<Item>,
    val text: TextX
)
