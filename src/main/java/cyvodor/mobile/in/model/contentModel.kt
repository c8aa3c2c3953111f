/*
 * Groups an id, media, a list of providers, text and an integer type id.
 */
package cyvodor.mobile.`in`.model

data class contentModel(
    val id: String,
    val media: Media,
    val provider: List<Provider>,
    val text: Text,
    val typeid: Int
)
