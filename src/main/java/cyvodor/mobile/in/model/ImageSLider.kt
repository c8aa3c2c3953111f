/*
 * Gson model of a response with a status code, a message and page info, plus two Item lists read
 * from the "livetv" and "data" keys.
 */
package cyvodor.mobile.`in`.model

import com.google.gson.annotations.SerializedName

data class ImageSLider(
    @SerializedName("statusCode")
    val statusCode: Number,
    @SerializedName("message")
    val message: String,
    @SerializedName("livetv")
    val livetv: List<Item>,
    @SerializedName("page")
    val page: Page,
    @SerializedName("data")
    val data: List<Item>
)
