/*
 * Gson model of one watch entry, linking its artist, media, provider list and text.
 */
package cyvodor.mobile.`in`.model.getWatch

import com.google.gson.annotations.SerializedName

data class Item(
    @SerializedName("artist")
    val artist: Artist,
    @SerializedName("duration")
    val duration: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("media")
    val media: MediaX,
    @SerializedName("provider")
    val provider: List<Provider>,
    @SerializedName("text")
    val text: TextX,
    @SerializedName("trailer")
    val trailer: List<Any>,
    @SerializedName("typeId")
    val typeId: Int,
    @SerializedName("typeid")
    val typeid: Int
)
