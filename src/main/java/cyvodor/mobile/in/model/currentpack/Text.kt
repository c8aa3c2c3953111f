/*
 * Groups the string fields of a PlanX, including title, subtitle and three description lengths.
 */
package cyvodor.mobile.`in`.model.currentpack

data class Text(
    val discount: String,
    val ott: String,
    val longDescription: String,
    val description: String,
    val shortDescription: String,
    val title: String,
    val subTitle: String
)
