/*
 * Wraps a single thumbnail string in its own immutable value.
 */
package cyvodor.mobile.`in`.model.podcastsmore

data class Media(
    val thumbnail: String
)
