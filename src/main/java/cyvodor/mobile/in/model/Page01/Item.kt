package cyvodor.mobile.`in`.model.Page01

/**
 * One post in a row of the user's page: its kind ("youtube") and link; its id is what a delete
 * sends.
 */
data class Item(
    val id: String,
    val type: String,
    val link: String
)
