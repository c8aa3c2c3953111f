/*
 * Gson fills this holder's single field from a JSON object's type key.
 */
package cyvodor.mobile.`in`.model.DetailedModel

import com.google.gson.annotations.SerializedName

data class Subscription(
    @SerializedName("type")
    val type: String
)
