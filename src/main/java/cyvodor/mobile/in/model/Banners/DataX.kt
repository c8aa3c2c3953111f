package cyvodor.mobile.`in`.model.Banners

import com.google.gson.annotations.SerializedName

/**
 * One banner slide: the content it opens (id, typeid), its image and where its logo sits.
 */
data class DataX(
    @SerializedName("id")
    val id: String,
    @SerializedName("typeid")
    val typeid: Int,
    @SerializedName("media")
    val media: Media,
    @SerializedName("misc")
    val misc: Misc?
)
