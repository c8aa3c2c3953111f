/*
 * Holds one non-null moreQuery string as an immutable value.
 */
package cyvodor.mobile.`in`.model.SearchModel

data class MiscX(
    val moreQuery: String
)
