package cyvodor.mobile.`in`.model.SearchModel

/**
 * Same fields as MediaXXXX, yet instances of the two never compare equal.
 */
data class MediaXX(
    val detail: String,
    val thumbnail: String
)
