/*
 * Media for a Director, which holds only a thumbnail string.
 */
package cyvodor.mobile.`in`.model.DetailedModel

data class MediaX(
    val thumbnail: String
)
