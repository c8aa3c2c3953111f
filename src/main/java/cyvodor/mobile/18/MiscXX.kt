package cyvodor.mobile.`18`

/**
 * Same shape as MiscX but a separate type, so instances never equal.
 */
data class MiscXX(
    val moreQuery: String
)
