/*
 * Gson model holding only a thumbnail string, used by Director.
 */
package cyvodor.mobile.`in`.model.getWatch

import com.google.gson.annotations.SerializedName

data class Media(
    @SerializedName("thumbnail")
    val thumbnail: String
)
