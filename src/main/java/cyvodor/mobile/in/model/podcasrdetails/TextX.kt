/*
 * Title and description strings, used as the text of both Page and Episode.
 */
package cyvodor.mobile.`in`.model.podcasrdetails

data class TextX(
    val description: String,
    val title: String
)
