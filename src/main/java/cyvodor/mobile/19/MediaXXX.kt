package cyvodor.mobile.`19`

/**
 * Identical in shape to Media and MediaX, yet still a separate type that is not interchangeable
 * with them.
 */
data class MediaXXX(
    val thumbnail: String
)
