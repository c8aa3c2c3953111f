package cyvodor.mobile.`in`.model.sportstab

/**
 * The title of a row.
 */
data class TextX(val title: String)
