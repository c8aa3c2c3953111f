/*
 * Immutable record pairing one selection with its poll, group, phones and creation time, all as
 * strings.
 */
package cyvodor.mobile.`in`.model.votepoll

data class Result(
    val __v: Int,
    val _id: String,
    val createdAt: String,
    val creatorPhone: String,
    val groupId: String,
    val pollId: String,
    val selection: String,
    val userPhone: String
)
