/*
 * Describes a topic by id with exactly four options, each a name and count.
 */
package cyvodor.mobile.`in`.model.VoteResult

data class Result(
    val id: String,
    val options1: Options1,
    val options2: Options1,
    val options3: Options1,
    val options4: Options1,
    val topic: String
)
