/*
 * Gson-mapped pair of strings, one per device platform, nested inside a provider.
 */
package cyvodor.mobile.`in`.model.play

import com.google.gson.annotations.SerializedName

data class PackageName(
    @SerializedName("androidTV")
    val androidTV: String,
    @SerializedName("firestick")
    val firestick: String
)
