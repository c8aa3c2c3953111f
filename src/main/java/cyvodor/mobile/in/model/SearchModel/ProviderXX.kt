/*
 * Same shape as Provider again, here holding MediaXXXXX as its media.
 */
package cyvodor.mobile.`in`.model.SearchModel

data class ProviderXX(
    val id: String,
    val media: MediaXXXXX,
    val name: String,
    val url: String
)
