/*
 * Models a response that Gson parses: a message and a numeric status code, plus five separate
 * lists of Result entries under the keys following, self, data, group and creator.
 */
package cyvodor.mobile.`in`.model.BrandHubList

import com.google.gson.annotations.SerializedName

data class BrandHubRes(
    @SerializedName("message")
    val message: String,
    @SerializedName("following")
    val following: List<Result>,
    @SerializedName("self")
    val self: List<Result>,
    @SerializedName("statusCode")
    val statusCode: Int,
    @SerializedName("data")
    val data: List<Result>,
    @SerializedName("group")
    val group: List<Result>,
    @SerializedName("creator")
    val creator: List<Result>
)
