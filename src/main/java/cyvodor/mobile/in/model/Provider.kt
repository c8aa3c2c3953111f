/*
 * Has no annotations, so Gson binds JSON keys that match these property names exactly, url_app
 * included.
 */
package cyvodor.mobile.`in`.model

data class Provider(
    val id: String,
    val media: MediaProvider,
    val name: String,
    val url_app: String
)
