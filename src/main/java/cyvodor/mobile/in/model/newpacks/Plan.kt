/*
 * Splits plan items into expired and notExpired lists of Any, so readers must cast each element.
 */
package cyvodor.mobile.`in`.model.newpacks

data class Plan(
    val expired: List<Any>,
    val notExpired: List<Any>
)
