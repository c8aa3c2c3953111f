/*
 * Pairs a Page with an integer status code in one immutable value.
 */
package cyvodor.mobile.`in`.model.podcast

data class podcast(
    val page: Page,
    val statusCode: Int
)
