/*
 * Groups a numeric id, its list of items, misc values and text.
 */
package cyvodor.mobile.`in`.model.SearchModel

data class TvShows(
    val id: Int,
    val items: List<Item>,
    val misc: MiscXX,
    val text: TextXXXXX
)
