/*
 * Gson maps this from JSON: a single type string under the key type.
 */
package cyvodor.mobile.`in`.model.newPlayable

import com.google.gson.annotations.SerializedName

data class Subscription(
    @SerializedName("type")
    val type: String
)
