/*
 * Pairs a details Page with an integer status code as one immutable value.
 */
package cyvodor.mobile.`in`.model.podcasrdetails

data class Details(
    val page: Page,
    val statusCode: Int
)
