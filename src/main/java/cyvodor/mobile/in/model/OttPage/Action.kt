/*
 * Gson fills this action's response object and type string from matching JSON keys.
 */
package cyvodor.mobile.`in`.model.OttPage

import com.google.gson.annotations.SerializedName

data class Action(
    @SerializedName("response")
    val response: Response,
    @SerializedName("type")
    val type: String
)
