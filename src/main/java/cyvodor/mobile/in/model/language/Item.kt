/*
 * Holds an entry's id together with its media, misc and text parts.
 */
package cyvodor.mobile.`in`.model.language

data class Item(
    val id: String,
    val media: Media,
    val misc: Misc,
    val text: Text
)
