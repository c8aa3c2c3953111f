/*
 * Gson maps a JSON object's integer "id" and string "name" into Genre.
 */
package cyvodor.mobile.`in`.model.game

import com.google.gson.annotations.SerializedName

data class Genre(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String
)
