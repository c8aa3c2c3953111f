/*
 * Holds the single vertical string Gson reads under Mediav2's mobile key.
 */
package cyvodor.mobile.`in`.model.OttPage

import com.google.gson.annotations.SerializedName

data class Mobile(
    @SerializedName("vertical")
    val vertical: String
)
