/*
 * Pairs a ribbon's text with a Boolean visible flag; each Pack holds one.
 */
package cyvodor.mobile.`in`.model.newpacks

data class Ribbon(
    val text: String,
    val visible: Boolean
)
