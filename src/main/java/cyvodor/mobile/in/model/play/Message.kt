/*
 * Gson-mapped status block of a play response: a play-allowed flag, a numeric play type and two
 * message strings.
 */
package cyvodor.mobile.`in`.model.play

import com.google.gson.annotations.SerializedName

data class Message(
    @SerializedName("maxlimitMessage")
    val maxlimitMessage: String,
    @SerializedName("playStatus")
    val playStatus: Boolean,
    @SerializedName("validationMessage")
    val validationMessage: String,
    @SerializedName("playType")
    val playType: Int
)
