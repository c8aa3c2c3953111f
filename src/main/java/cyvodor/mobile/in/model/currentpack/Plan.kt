/*
 * Splits entries into expired and notExpired lists, both typed as Expired.
 */
package cyvodor.mobile.`in`.model.currentpack

data class Plan(
    val expired: List<Expired>,
    val notExpired: List<Expired>
)
