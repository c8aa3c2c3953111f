package cyvodor.mobile.`in`.model.currentpack

/**
 * Both fields have defaults, so Ribbon() needs no arguments and is not visible.
 */
data class Ribbon(
    val visible: Boolean = false,  // Default value for 'visible'
    val text: String = ""          // Default value for 'text'
)
