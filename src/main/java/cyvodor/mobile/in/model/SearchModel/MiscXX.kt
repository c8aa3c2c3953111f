/*
 * Same single moreQuery field as MiscX, but a separate, non-interchangeable type.
 */
package cyvodor.mobile.`in`.model.SearchModel

data class MiscXX(
    val moreQuery: String
)
