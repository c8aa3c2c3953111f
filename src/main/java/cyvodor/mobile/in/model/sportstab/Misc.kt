/*
 * Immutable wrapper around a single moreQuery string, held by each Item.
 */
package cyvodor.mobile.`in`.model.sportstab

data class Misc(
    val moreQuery: String
)
