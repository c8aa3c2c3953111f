/*
 * Describes one episode record, with its ids, parent and season links, sequence, providers, media
 * and text, all mapped through Gson.
 */
package cyvodor.mobile.`in`.model.DetailedModel

import com.google.gson.annotations.SerializedName

/**
 * Both typeId and typeid are kept because Gson names are case-sensitive, so a JSON object may fill
 * either one, both or neither.
 */
data class Episode(
    @SerializedName("id")
    val id: String,
    @SerializedName("media")
    val media: MediaXXXX,
    @SerializedName("parentId")
    val parentId: String,
    @SerializedName("provider")
    val provider: List<Provider>,
    @SerializedName("seasonId")
    val seasonId: String,
    @SerializedName("sequence")
    val sequence: String,
    @SerializedName("text")
    val text: TextXXX,
    @SerializedName("typeId")
    val typeId: Int,
    @SerializedName("typeid")
    val typeid: Int
)
