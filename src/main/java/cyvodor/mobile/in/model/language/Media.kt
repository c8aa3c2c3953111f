/*
 * Wraps a single thumbnail string.
 */
package cyvodor.mobile.`in`.model.language

data class Media(
    val thumbnail: String
)
