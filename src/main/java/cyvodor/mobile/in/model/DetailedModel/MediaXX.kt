/*
 * Groups four string fields, which Page carries as its media value.
 */
package cyvodor.mobile.`in`.model.DetailedModel

data class MediaXX(
    val thumbnail: String,
    val detail: String,
    val poster: String,
    val pageOTTLogo: String
)
