/*
 * Describes one season and its Episode list, with each JSON key set by SerializedName.
 */
package cyvodor.mobile.`in`.model.DetailedModel

import com.google.gson.annotations.SerializedName

/**
 * The keys typeId and typeid differ only in case, so each fills its own property, and
 * season_number feeds seasonNumber.
 */
data class SeasonItem(
    @SerializedName("episode")
    val episode: List<Episode>,
    @SerializedName("name")
    val name: String,
    @SerializedName("parentId")
    val parentId: String,
    @SerializedName("seasonId")
    val seasonId: String,
    @SerializedName("season_number")
    val seasonNumber: Int,
    @SerializedName("typeId")
    val typeId: Int,
    @SerializedName("typeid")
    val typeid: Int
)
