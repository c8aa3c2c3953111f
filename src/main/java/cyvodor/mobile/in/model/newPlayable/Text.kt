/*
 * Gson maps this from JSON: title and subTitle strings under matching key names.
 */
package cyvodor.mobile.`in`.model.newPlayable

import com.google.gson.annotations.SerializedName

data class Text(
    @SerializedName("subTitle")
    val subTitle: String,
    @SerializedName("title")
    val title: String
)
