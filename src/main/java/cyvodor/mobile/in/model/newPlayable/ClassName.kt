/*
 * Holds two strings that Gson fills from the JSON keys androidTV and firestick.
 */
package cyvodor.mobile.`in`.model.newPlayable

import com.google.gson.annotations.SerializedName

data class ClassName(
    @SerializedName("androidTV")
    val androidTV: String,
    @SerializedName("firestick")
    val firestick: String
)
