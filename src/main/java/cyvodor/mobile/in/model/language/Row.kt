/*
 * Holds a row's id, integer style, TextX text and list of items.
 */
package cyvodor.mobile.`in`.model.language

data class Row(
    val id: String,
    val items: List<Item>,
    val style: Int,
    val text: TextX
)
