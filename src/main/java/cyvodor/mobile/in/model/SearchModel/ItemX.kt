package cyvodor.mobile.`in`.model.SearchModel

/**
 * Same shape as Item but different property types, so it never equals an Item.
 */
data class ItemX(
    val id: String,
    val media: MediaXX,
    val provider: List<ProviderX>,
    val text: TextXX,
    val typeid: Int
)
