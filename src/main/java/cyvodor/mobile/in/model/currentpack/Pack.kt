/*
 * Groups a list of PlanX under a key with images, plus mutable selection fields.
 */
package cyvodor.mobile.`in`.model.currentpack

data class Pack(
    val key: String,
    val plan: List<PlanX>,
    val images: List<String>,
    var amountSelected:Int,
    var isSelected: Boolean,
    var selectedId:Int
)
