/*
 * Same fields as podcast's Text but a separate type, so the two never mix.
 */
package cyvodor.mobile.`in`.model.podcastsmore

data class Text(
    val subtitle1: String,
    val subtitle2: String,
    val title: String
)
