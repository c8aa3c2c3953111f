/*
 * Gson maps a JSON object's "data" array and integer "status" into this immutable holder.
 */
package cyvodor.mobile.`in`.model.game

import com.google.gson.annotations.SerializedName

data class GameRes(
    @SerializedName("data")
    val data: List<Data>,
    @SerializedName("status")
    val status: Int
)
