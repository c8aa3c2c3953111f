package cyvodor.mobile.`6`

/**
 * Holds only moreQuery, the same single-string field Misc carries alongside its list.
 */
data class MiscX(
    val moreQuery: String
)
