/*
 * Root of the sportstab model types: it wraps one Page together with an integer statusCode.
 */
package cyvodor.mobile.`in`.model.sportstab

data class SportTabModal(
    val page: Page,
    val statusCode: Int
)
