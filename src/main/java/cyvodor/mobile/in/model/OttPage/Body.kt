/*
 * Gson fills `rows` from the JSON object's "rows" array.
 */
package cyvodor.mobile.`in`.model.OttPage

import com.google.gson.annotations.SerializedName

data class Body(
    @SerializedName("rows")
    val rows: List<Row>
)
