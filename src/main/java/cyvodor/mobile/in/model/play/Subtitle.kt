/*
 * One subtitle track in a play response, pairing a language with its url.
 */
package cyvodor.mobile.`in`.model.play

import com.google.gson.annotations.SerializedName

data class Subtitle(
    @SerializedName("language")
    val language: String,
    @SerializedName("url")
    val url: String
)
