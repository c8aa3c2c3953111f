/*
 * Gson envelope that wraps a list of Data entries with a message and a status code.
 */
package cyvodor.mobile.`in`.model.ListCreators

import com.google.gson.annotations.SerializedName

data class ListCreatorRes(
    @SerializedName("data")
    val `data`: List<Data>,
    @SerializedName("message")
    val message: String,
    @SerializedName("statusCode")
    val statusCode: Int
)
