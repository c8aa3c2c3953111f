/*
 * Maps a JSON object's "rows" array to a list, or null when absent.
 */
package cyvodor.mobile.`in`.model.subscription

import com.google.gson.annotations.SerializedName

data class Body(

	@field:SerializedName("rows")
	val rows: ArrayList<RowsItem>? = null
)
