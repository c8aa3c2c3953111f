/*
 * Immutable record for one row entry, holding its ids, language, sequence, media, misc and text.
 */
package cyvodor.mobile.`in`.model.sportstab

data class Item(
    val id: Int,
    val lang: String,
    val media: Media,
    val misc: Misc,
    val sequence: Int,
    val text: Text,
    val typeid: Int
)
