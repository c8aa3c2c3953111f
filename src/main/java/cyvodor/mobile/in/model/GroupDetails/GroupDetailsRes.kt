package cyvodor.mobile.`in`.model.GroupDetails

/**
 * A channel's details, as the channel form shows them after a fetch or an update; statusCode is a
 * delete's result.
 */
data class GroupDetailsRes(
    val data: Data,
    val statusCode: Int
)
