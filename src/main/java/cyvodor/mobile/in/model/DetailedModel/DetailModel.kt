/*
 * Top-level model that pairs an integer statusCode with the Page it carries.
 */
package cyvodor.mobile.`in`.model.DetailedModel

data class DetailModel(
    val statusCode: Int,
    val page: Page
)
