package cyvodor.mobile.`in`.model.podcasrdetails

/**
 * Where an episode plays from.
 */
data class Provider(
    val url: String
)
