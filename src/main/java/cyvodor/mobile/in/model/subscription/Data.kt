/*
 * Groups a list of Plan records with a list of pack records.
 */
package cyvodor.mobile.`in`.model.subscription

data class Data(
    val plan: List<Plan>,
    val packs: List<pack>
)
