package cyvodor.mobile.`6`

/**
 * One entry of Misc.moreQuerys, pairing a tab with its own moreQuery string.
 */
data class MoreQuerys(
    val tab: String,
    val moreQuery: String)
