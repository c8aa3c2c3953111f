package cyvodor.mobile.`in`.model.Page01

/**
 * A row's heading.
 */
data class Text(
    val title: String
)
