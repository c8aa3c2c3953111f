/*
 * Holds one page of rows with its number, title, style and query; Gson fills the rows field from
 * the JSON key "rows".
 */
package cyvodor.mobile.`in`.model.SeeAllMovieModel

import com.google.gson.annotations.SerializedName

data class Data(
    val pageNo: String,
    val pageTitle: String,
    @SerializedName("rows")
    val rows: List<Row>,
    val styleId: Int,
    val moreQuery: String
)
