package cyvodor.mobile.`in`.model.SearchModel

/**
 * moreQuery must be a non-null string; equality depends solely on it.
 */
data class Misc(
    val moreQuery: String
)
