/*
 * Holds two strings that Gson reads from the "androidTV" and "firestick" JSON keys.
 */
package cyvodor.mobile.`in`.model.play

import com.google.gson.annotations.SerializedName

data class ClassName(
    @SerializedName("androidTV")
    val androidTV: String,
    @SerializedName("firestick")
    val firestick: String
)
