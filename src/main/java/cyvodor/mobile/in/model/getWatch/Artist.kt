/*
 * Gson model for an item's artist object, holding its actor and director lists.
 */
package cyvodor.mobile.`in`.model.getWatch

import com.google.gson.annotations.SerializedName

data class Artist(
    @SerializedName("actor")
    val actor: List<Any>,
    @SerializedName("director")
    val director: List<Director>
)
