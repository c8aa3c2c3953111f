package cyvodor.mobile.`in`.model.SearchModel

/**
 * Data class equality and hashCode include all five properties, including the provider list.
 */
data class Item(
    val id: String,
    val media: Media,
    val provider: List<Provider>,
    val text: Text,
    val typeid: Int
)
