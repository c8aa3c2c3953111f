/*
 * Combines statusCode and message with the All, Movies and TvShows sections.
 */
package cyvodor.mobile.`in`.model.SearchModel

data class Search(
    val all: All,
    val message: String,
    val movies: Movies,
    val statusCode: Int,
    val tv_shows: TvShows
)
