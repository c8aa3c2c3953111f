package cyvodor.mobile.`in`.model.SearchModel

/**
 * Immutable; vary thumbnail by calling copy rather than by assignment.
 */
data class MediaX(
    val thumbnail: String
)
