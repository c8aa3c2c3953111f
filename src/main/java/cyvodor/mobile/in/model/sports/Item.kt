/*
 * Describes one sports entry from its Media, Misc, providers, status, Text and type id.
 */
package cyvodor.mobile.`in`.model.sports

data class Item(
    val id: Int,
    val media: Media,
    val misc: Misc,
    val provider: List<Provider>,
    val status: String,
    val text: Text,
    val typeId: Int
)
