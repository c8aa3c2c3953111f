/*
 * Holds a message and an integer status code, which Gson reads from the JSON keys of the same
 * names.
 */
package cyvodor.mobile.`in`.model.editname

import com.google.gson.annotations.SerializedName

data class EditNameRes(
    @SerializedName("message")
    val message: String,
    @SerializedName("statusCode")
    val statusCode: Int
)
