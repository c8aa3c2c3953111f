/*
 * Groups a URL, licence and logo URLs, player message and status flag, and subtitle entries.
 */
package cyvodor.mobile.`in`.model.youvdo

data class you(
    val url: String,
    val message: String,
    val licenceUrl: String,
    val playerMessage: String,
    val playerStatus: Boolean,
    val logoUrl: String,
    val subTitles: List<subtitles>
)
