/*
 * Holds the Gson-parsed JSON description of an episode: its ids, media, text, providers and its
 * sequence within a season.
 */
package cyvodor.mobile.`in`.model.play

import com.google.gson.annotations.SerializedName

/**
 * Both typeId and typeid are read, since Gson matches JSON keys case-sensitively and treats them
 * as separate fields.
 */
data class NextEpisodeDetail(
    @SerializedName("id")
    val id: String,
    @SerializedName("media")
    val media: Media,
    @SerializedName("misc")
    val misc: Misc,
    @SerializedName("parentId")
    val parentId: String,
    @SerializedName("poweredby")
    val poweredby: String,
    @SerializedName("provider")
    val provider: List<ProviderX>,
    @SerializedName("seasonId")
    val seasonId: String,
    @SerializedName("sequence")
    val sequence: String,
    @SerializedName("text")
    val text: TextX,
    @SerializedName("typeId")
    val typeId: Int,
    @SerializedName("typeid")
    val typeid: Int
)
