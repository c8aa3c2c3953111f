/*
 * Holds a provider's id, name, media, and web and app URLs.
 */
package cyvodor.mobile.`in`.model.SeeAllMovieModel

data class Provider(
    val id: String,
    val media: MediaXXX,
    val name: String,
    val url: String,
    val url_app: String
)
