/*
 * Identifies a provider by id, name and url, with MediaX media.
 */
package cyvodor.mobile.`in`.model.SearchModel

data class Provider(
    val id: String,
    val media: MediaX,
    val name: String,
    val url: String
)
