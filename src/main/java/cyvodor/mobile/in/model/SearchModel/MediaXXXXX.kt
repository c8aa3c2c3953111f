package cyvodor.mobile.`in`.model.SearchModel

/**
 * hashCode derives only from thumbnail, so equal thumbnails give equal hashes.
 */
data class MediaXXXXX(
    val thumbnail: String
)
