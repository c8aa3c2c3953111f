/*
 * Immutable row that groups an ordered list of Items under an id and a TextX.
 */
package cyvodor.mobile.`in`.model.sportstab

data class Row(
    val id: Int,
    val items: List<Item>,
    val text: TextX
)
