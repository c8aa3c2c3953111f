/*
 * Holds one listed item with its artist, media, providers, text and misc details.
 */
package cyvodor.mobile.`in`.model.SeeAllMovieModel

import com.google.gson.annotations.SerializedName

import cyvodor.mobile.`in`.model.OttPage.Misc

/**
 * Gson matches keys case-sensitively, so typeId and typeid are read separately.
 */
data class Row(
    val artist: Artist,
    val id: String,
    val media: MediaXX,
    val provider: List<Provider>,
    val text: TextXX,
    @SerializedName("misc")
    val misc: Misc,
    val typeId: Int,
    val typeid: Int
)
