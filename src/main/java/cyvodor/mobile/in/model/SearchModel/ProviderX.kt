/*
 * Same four fields as Provider, except media is typed MediaXXX.
 */
package cyvodor.mobile.`in`.model.SearchModel

data class ProviderX(
    val id: String,
    val media: MediaXXX,
    val name: String,
    val url: String
)
