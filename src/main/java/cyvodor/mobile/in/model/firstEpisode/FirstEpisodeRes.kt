/*
 * Gson parses the whole first-episode response into this class; because every field is nullable, a
 * missing data key leaves data null for the caller to check.
 */
package cyvodor.mobile.`in`.model.firstEpisode

import com.google.gson.annotations.SerializedName

data class FirstEpisodeRes(
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("data")
    val data: FirstEpisodeData? = null,
    @SerializedName("msg")
    val msg: String? = null,
    @SerializedName("status")
    val status: String? = null
)
