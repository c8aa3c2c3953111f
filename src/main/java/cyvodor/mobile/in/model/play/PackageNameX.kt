/*
 * Holds two package-name strings, keyed in JSON as androidTV and firestick.
 */
package cyvodor.mobile.`in`.model.play

import com.google.gson.annotations.SerializedName

data class PackageNameX(
    @SerializedName("androidTV")
    val androidTV: String,
    @SerializedName("firestick")
    val firestick: String
)
