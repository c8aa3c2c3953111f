/*
 * Pairs two string fields, and each Provider carries one as its media.
 */
package cyvodor.mobile.`in`.model.DetailedModel

data class MediaXXX(
    val thumbnail: String,
    val tv: String
)
