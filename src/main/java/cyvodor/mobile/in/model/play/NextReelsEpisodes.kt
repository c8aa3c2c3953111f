/*
 * Carries a name, episode, url and message read from JSON by Gson.
 */
package cyvodor.mobile.`in`.model.play

import com.google.gson.annotations.SerializedName

/**
 * The id is the only nullable field; when built in Kotlin it defaults to null.
 */
data class NextReelsEpisodes(
        @SerializedName("name") val name: String,
        @SerializedName("episode") val episode: String,
        @SerializedName("url") val url: String,
        @SerializedName("message") val message: String,
        @SerializedName("id") val id: String? = null,
)
