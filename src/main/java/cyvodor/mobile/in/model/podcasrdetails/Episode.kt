/*
 * One entry of Page.episodes; data class equality compares all eight properties, including the
 * provider list.
 */
package cyvodor.mobile.`in`.model.podcasrdetails

data class Episode(
    val author: String,
    val id: Int,
    val media: MediaX,
    val podcastId: Int,
    val provider: List<Provider>,
    val sequence: Int,
    val text: TextX,
    val typeId: Int
)
