/*
 * Gson model that reads a JSON object's "rows" array into a list of Rows.
 */
package cyvodor.mobile.`in`.model

import com.google.gson.annotations.SerializedName

data class Body(
    @SerializedName("rows")
    val rows: List<Rows>
)
