/*
 * Gson model of a promo action's payload, holding an id, type, button name and url, each nullable
 * because its JSON key may be absent.
 */
package cyvodor.mobile.`in`.model.promo

import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("id")
    val id: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("buttonName")
    val buttonName: String?,
    @SerializedName("url")
    val url: String?
)
