/*
 * Groups a set of string fields. numbering is the only nullable one, and moreQuerys holds
 * MoreQuerys entries.
 */
package cyvodor.mobile.`in`.model

data class Misc(
    val code: String,
    val moreQuery: String,
    val moreQuerys: List<MoreQuerys>,
    val page: String,
    val provider_name: String,
    val type: String,
    val name: String,
    val numbering:Int?,
    val phoneNumber: String
)
