/*
 * Immutable wrapper around a single thumbnail string, held by each Item.
 */
package cyvodor.mobile.`in`.model.sportstab

data class Media(
    val thumbnail: String
)
