/*
 * One entry of a Row's items, combining Media, Misc and Text with its identifiers and sequence.
 */
package cyvodor.mobile.`in`.model.podcast

data class Item(
    val id: Int,
    val lang: String,
    val media: Media,
    val misc: Misc,
    val sequence: Int,
    val text: Text,
    val typeid: Int
)
