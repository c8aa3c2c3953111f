/*
 * Bundles the description, discount and ott strings that each Pack carries as its text.
 */
package cyvodor.mobile.`in`.model.newpacks

data class Text(
    val description: String,
    val discount: String,
    val ott: String
)
