/*
 * Gson model holding the response's two display strings, title and subTitle.
 */
package cyvodor.mobile.`in`.model.play

import com.google.gson.annotations.SerializedName

data class Text(
    @SerializedName("subTitle")
    val subTitle: String,
    @SerializedName("title")
    val title: String
)
