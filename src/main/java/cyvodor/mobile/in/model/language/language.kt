/*
 * Wraps a page together with an integer status code and a message string.
 */
package cyvodor.mobile.`in`.model.language

data class language(
    val page: Page,
    val statusCode: Int,
    val message: String
)
