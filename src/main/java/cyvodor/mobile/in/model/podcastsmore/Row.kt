/*
 * One row: id, lang, sequence and typeid, plus nested Media, Misc and Text.
 */
package cyvodor.mobile.`in`.model.podcastsmore

data class Row(
    val id: Int,
    val lang: String,
    val media: Media,
    val misc: Misc,
    val sequence: Int,
    val text: Text,
    val typeid: Int
)
