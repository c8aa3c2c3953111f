/*
 * Wraps one moreQuery string, carried by each Item as its misc.
 */
package cyvodor.mobile.`in`.model.podcast

data class Misc(
    val moreQuery: String
)
