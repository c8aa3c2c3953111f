/*
 * Binds the snake_case JSON keys url_app and url_tv to camelCase properties through serialized
 * names.
 */
package cyvodor.mobile.`in`.model

import com.google.gson.annotations.SerializedName

data class ProviderX(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("url_app")
    val urlApp: String,
    @SerializedName("url_tv")
    val urlTv: String
)
