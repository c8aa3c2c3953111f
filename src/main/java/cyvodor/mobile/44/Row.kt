package cyvodor.mobile.`44`

/**
 * Row equality compares items element by element, in order.
 */
data class Row(
    val id: Int,
    val items: List<Item>,
    val text: TextX
)
