package cyvodor.mobile.`44`

/**
 * Non-null String, so every Media instance must carry a thumbnail.
 */
data class Media(
    val thumbnail: String
)
