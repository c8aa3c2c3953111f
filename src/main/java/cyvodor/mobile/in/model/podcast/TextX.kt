package cyvodor.mobile.`in`.model.podcast

/**
 * The title of a row.
 */
data class TextX(val title: String)
