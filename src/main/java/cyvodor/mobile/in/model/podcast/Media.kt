/*
 * Holds a single thumbnail string, used as the media of an Item.
 */
package cyvodor.mobile.`in`.model.podcast

data class Media(
    val thumbnail: String
)
