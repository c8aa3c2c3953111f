/*
 * Describes one next-episode entry that Gson builds from JSON, taking each field from its quoted
 * key.
 */
package cyvodor.mobile.`in`.model.newPlayable

import com.google.gson.annotations.SerializedName

/**
 * Gson matches keys by exact case, so "typeId" and "typeid" fill two separate fields; name,
 * episode and url are nullable and stay null when their keys are absent.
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
    val typeid: Int,
    @SerializedName("name")
    val name:String? = null,
    @SerializedName("episode")
    val episode:Int? = null,
    @SerializedName("url")
    val url:String? = null



)
