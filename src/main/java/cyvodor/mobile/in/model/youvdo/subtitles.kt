/*
 * Holds one subtitle entry's language and URL, mapped by Gson field name.
 */
package cyvodor.mobile.`in`.model.youvdo

import com.google.gson.annotations.SerializedName

data class subtitles(
    @SerializedName("language")
    val language: String,
    @SerializedName("url")
    val url: String
)
