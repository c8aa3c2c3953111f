/*
 * Wraps one Boolean status, which Misc carries as its offlineViewing field.
 */
package cyvodor.mobile.`in`.model.DetailedModel

data class OfflineViewing(
    val status: Boolean
)
