package cyvodor.mobile.`in`.model.sports

/**
 * The title of a tab or a row.
 */
data class TextX(val title: String)
