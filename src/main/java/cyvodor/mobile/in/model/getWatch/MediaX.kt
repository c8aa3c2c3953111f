/*
 * Gson model for an Item's media, giving detail and thumbnail strings.
 */
package cyvodor.mobile.`in`.model.getWatch

import com.google.gson.annotations.SerializedName

data class MediaX(
    @SerializedName("detail")
    val detail: String,
    @SerializedName("thumbnail")
    val thumbnail: String
)
