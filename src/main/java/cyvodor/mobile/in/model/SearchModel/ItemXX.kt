package cyvodor.mobile.`in`.model.SearchModel

/**
 * Distinct from Item and ItemX; equals returns false across these types despite similar fields.
 */
data class ItemXX(
    val id: String,
    val media: MediaXXXX,
    val provider: List<ProviderXX>,
    val text: TextXXXX,
    val typeid: Int
)
