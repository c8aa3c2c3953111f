/*
 * Groups a list of Items under an integer id, with MiscX and TextX extras.
 */
package cyvodor.mobile.`in`.model.sports

data class Row(val id: Int, val items: List<Item>, val misc: MiscX, val text: TextX)
