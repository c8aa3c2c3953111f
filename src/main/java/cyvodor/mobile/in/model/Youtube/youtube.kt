/*
 * Pairs one Audio value with one Video value, both declared non-null.
 */
package cyvodor.mobile.`in`.model.Youtube

data class youtube(
    val audio: Audio,
    val video: Video
)
