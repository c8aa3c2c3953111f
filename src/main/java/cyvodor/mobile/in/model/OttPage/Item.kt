/*
 * One content entry read by Gson that bundles artist, media, text, provider, trailer and page
 * data. Its type integer comes from "typeId" with a capital I, not the lowercase "typeid" that
 * Actor and Director use.
 */
package cyvodor.mobile.`in`.model.OttPage

import com.google.gson.annotations.SerializedName

data class Item(
    @SerializedName("artist")
    val artist: Artist,
    @SerializedName("id")
    val id: String,
    @SerializedName("media")
    val media: Media,
    @SerializedName("misc")
    val misc: Misc,
    @SerializedName("poweredby")
    val poweredby: String,
    @SerializedName("provider")
    val provider: List<Provider>,
    @SerializedName("similar")
    val similar: List<Any>,
    @SerializedName("text")
    val text: Text,
    @SerializedName("pages")
    val pages: Pages,
    @SerializedName("trailer")
    val trailer: List<Trailer>,
    @SerializedName("typeId")
    val typeId: Int,
    @SerializedName("channelId")
    val channelId: String? = null,
    @SerializedName("action")
    val action: Action? = null
)
