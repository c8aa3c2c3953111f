package cyvodor.mobile.`18`

/**
 * Holds one required query string; equality compares only that string.
 */
data class MiscX(
    val moreQuery: String
)
