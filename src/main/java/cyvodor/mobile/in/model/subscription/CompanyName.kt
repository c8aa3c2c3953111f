/*
 * Immutable record of a logo, a name and a numeric ottId, compared by value.
 */
package cyvodor.mobile.`in`.model.subscription

data class CompanyName(
    val logo: String,
    val name: String,
    val ottId: Int
)
