/*
 * One entry in Artist's actor list, holding its id, Media, Text and a numeric typeid.
 */
package cyvodor.mobile.`in`.model.DetailedModel

data class Actor(
    val id: String,
    val media: Media,
    val text: Text,
    val typeid: Int
)
