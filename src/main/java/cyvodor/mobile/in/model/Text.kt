/*
 * Holds three text lines from JSON; with no annotations, Gson matches keys to these property
 * names.
 */
package cyvodor.mobile.`in`.model

data class Text(
    val subtitle1: String,
    val subtitle2: String,
    val title: String
)
