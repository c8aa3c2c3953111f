package cyvodor.mobile.`in`.model.SearchModel

/**
 * All three strings are non-null, so each must be supplied when constructing.
 */
data class Media(
    val detail: String,
    val thumbnail: String,
    val pageOTTLogo: String
)
