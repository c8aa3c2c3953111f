/*
 * Reduced form that holds only the moreQuery string also found in Misc.
 */
package cyvodor.mobile.`in`.model

data class MiscX(
    val moreQuery: String
)
