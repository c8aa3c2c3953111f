/*
 * Holds one named option and the integer count recorded for it.
 */
package cyvodor.mobile.`in`.model.VoteResult

data class Options1(
    val count: Int,
    val name: String
)
