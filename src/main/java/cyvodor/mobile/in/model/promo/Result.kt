/*
 * Gson model of the promo result, holding the nested Action, a player status string and a url.
 */
package cyvodor.mobile.`in`.model.promo

import com.google.gson.annotations.SerializedName

data class Result(
    @SerializedName("action")
    val action: Action?,
    @SerializedName("playerStatus")
    val playerStatus: String?,
    @SerializedName("url")
    val url: String?
)
