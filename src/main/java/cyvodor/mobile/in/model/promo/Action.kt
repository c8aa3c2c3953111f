/*
 * Gson model that pairs an action type with its nullable nested promo Response.
 */
package cyvodor.mobile.`in`.model.promo

import com.google.gson.annotations.SerializedName

data class Action(
    @SerializedName("response")
    val response: Response?,
    @SerializedName("type")
    val type: String?
)
