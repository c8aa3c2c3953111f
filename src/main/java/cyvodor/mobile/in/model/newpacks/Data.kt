/*
 * Groups a list of Pack entries with a packs message and one Plan.
 */
package cyvodor.mobile.`in`.model.newpacks

data class Data(
    val packs: List<Pack>,
    val packsMessage: String,
    val plan: Plan
)
