/*
 * Wraps a single moreQuery string in its own immutable value.
 */
package cyvodor.mobile.`in`.model.podcastsmore

data class Misc(
    val moreQuery: String
)
