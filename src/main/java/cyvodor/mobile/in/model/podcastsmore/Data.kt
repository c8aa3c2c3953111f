/*
 * Groups a page title with an ordered list of Row entries.
 */
package cyvodor.mobile.`in`.model.podcastsmore

data class Data(
    val pageTitle: String,
    val rows: List<Row>
)
