package cyvodor.mobile.`in`.model.SearchModel

/**
 * Matches MediaX and MediaXXXXX field for field, but equals rejects other classes.
 */
data class MediaXXX(
    val thumbnail: String
)
