/*
 * Top-level details content: its own media and text, plus the list of episodes.
 */
package cyvodor.mobile.`in`.model.podcasrdetails

data class Page(
    val episodes: List<Episode>,
    val id: Int,
    val media: MediaX,
    val text: TextX,
    val typeId: Int
)
