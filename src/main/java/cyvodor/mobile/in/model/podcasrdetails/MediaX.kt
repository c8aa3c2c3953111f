/*
 * Holds a single thumbnail string, used as the media of both Page and Episode.
 */
package cyvodor.mobile.`in`.model.podcasrdetails

data class MediaX(
    val thumbnail: String
)
