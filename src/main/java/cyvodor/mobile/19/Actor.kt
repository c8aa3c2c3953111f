package cyvodor.mobile.`19`

/**
 * Two actors with equal id, media, text and typeid compare equal.
 */
data class Actor(
    val id: String,
    val media: Media,
    val text: Text,
    val typeid: Int
)
