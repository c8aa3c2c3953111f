/*
 * Carries play status, play type and validation text from JSON; only redirectPrompt has a default,
 * which is false.
 */
package cyvodor.mobile.`in`.model.newPlayable

import com.google.gson.annotations.SerializedName

data class Message(
    @SerializedName("playStatus") val playStatus: Boolean,
    @SerializedName("playType") val playType: Int,
    @SerializedName("validationMessage") val validationMessage: String,
    @SerializedName("redirectPrompt") val redirectPrompt: Boolean = false,
)
