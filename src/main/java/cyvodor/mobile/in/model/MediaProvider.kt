/*
 * Carries only a thumbnail string, with the same shape as Media.
 */
package cyvodor.mobile.`in`.model

data class MediaProvider(
    val thumbnail: String
)
