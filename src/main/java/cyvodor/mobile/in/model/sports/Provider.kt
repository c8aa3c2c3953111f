package cyvodor.mobile.`in`.model.sports

/**
 * A provider of a sports item.
 */
data class Provider(val id: Int)
