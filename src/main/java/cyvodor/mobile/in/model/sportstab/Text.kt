/*
 * A title and two subtitles; unlike the Text in the sports package, it has no overview.
 */
package cyvodor.mobile.`in`.model.sportstab

data class Text(
    val subtitle1: String,
    val subtitle2: String,
    val title: String
)
