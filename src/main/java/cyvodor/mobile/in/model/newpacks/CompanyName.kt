/*
 * Holds a logo, a name and an integer ottId; each Pack lists several of these.
 */
package cyvodor.mobile.`in`.model.newpacks

data class CompanyName(
    val logo: String,
    val name: String,
    val ottId: Int
)
