/*
 * Holds code and type strings plus two flags; isSelected can change after creation, while selected
 * cannot.
 */
package cyvodor.mobile.`in`.model.language

data class Misc(
    val code: String,
    val type: String,
    var isSelected: Boolean = false,
    val selected: Boolean
)
