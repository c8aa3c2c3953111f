/*
 * Holds one background string, which each PlanX carries as its media.
 */
package cyvodor.mobile.`in`.model.currentpack

data class Media(
    val bg: String
)
