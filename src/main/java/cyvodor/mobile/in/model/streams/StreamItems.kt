/*
 * A stream entry whose constructor requires all five fields.
 */
package cyvodor.mobile.`in`.model.streams

data class StreamItems(
    val styleId: Int,
    val title: String,
    val typeId: String,
    val thumbnail: String,
    val contentId: String
)
