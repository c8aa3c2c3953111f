/*
 * Holds two string values, read from the JSON keys "androidTV" and "firestick".
 */
package cyvodor.mobile.`in`.model.OttPage

import com.google.gson.annotations.SerializedName

data class ClassName  (
    @SerializedName("androidTV")
    val androidTV: String,
    @SerializedName("firestick")
    val firestick: String
)
