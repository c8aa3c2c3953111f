/*
 * Pairs a tab label with its moreQuery string. Misc keeps a list of these pairs.
 */
package cyvodor.mobile.`in`.model

data class MoreQuerys(
    val tab: String,
    val moreQuery: String)
