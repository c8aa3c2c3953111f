/*
 * Pairs the Data payload with an integer status code, like podcast does.
 */
package cyvodor.mobile.`in`.model.podcastsmore

data class podcastsmore(
    val data: Data,
    val statusCode: Int
)
