/*
 * Groups the actor and director lists that Item reads under its "artist" key.
 */
package cyvodor.mobile.`in`.model.OttPage

import com.google.gson.annotations.SerializedName

data class Artist(
    @SerializedName("actor")
    val actor: List<Actor>,
    @SerializedName("director")
    val director: List<Director>
)
