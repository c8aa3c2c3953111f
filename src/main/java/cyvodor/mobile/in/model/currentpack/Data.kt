/*
 * Groups a current plan with its pack list and two descriptive texts.
 */
package cyvodor.mobile.`in`.model.currentpack

data class Data(
    val plan: Plan,
    val packs: List<Pack>,
    val packsMessage: String,
    val pageDescription: String

)
