package cyvodor.mobile.`9`

/**
 * Media for a Provider, holding a thumbnail and a tv string.
 */
data class MediaXXX(
    val thumbnail: String,
    val tv: String
)
