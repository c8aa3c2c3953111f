/*
 * Holds the game and match status strings attached to each Item.
 */
package cyvodor.mobile.`in`.model.sports

data class Misc(val game: String, val matchStatus: String)
