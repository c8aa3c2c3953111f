package cyvodor.mobile.`in`.model.SearchModel

/**
 * Both strings are required and non-null; toString lists detail before thumbnail.
 */
data class MediaXXXX(
    val detail: String,
    val thumbnail: String
)
