package cyvodor.mobile.`18`

/**
 * equals and hashCode compare the items list element by element.
 */
data class Movies(
    val id: Int,
    val items: List<Item>,
    val misc: MiscX,
    val text: TextXXX
)
