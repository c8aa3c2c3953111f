/*
 * Gson response model that holds a list of plain strings, a message and a numeric status code.
 */
package cyvodor.mobile.`in`.model.GroupMembres

import com.google.gson.annotations.SerializedName

data class GroupMembers(
    @SerializedName("data")
    val `data`: List<String>,
    @SerializedName("message")
    val message: String,
    @SerializedName("statusCode")
    val statusCode: Int
)
