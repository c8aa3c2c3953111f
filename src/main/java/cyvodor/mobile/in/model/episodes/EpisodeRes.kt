/*
 * Gson parses the whole episode response into this class, with code, msg and status around one
 * Data object.
 */
package cyvodor.mobile.`in`.model.episodes

import com.google.gson.annotations.SerializedName

data class EpisodeRes(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val data: Data,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("status")
    val status: String
)
