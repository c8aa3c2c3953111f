/*
 * Carries a single thumbnail string for an item's media.
 */
package cyvodor.mobile.`in`.model

data class Media(
    val thumbnail: String
)
