/*
 * Holds two JSON strings, keyed "androidTV" and "firestick", read during deserialization.
 */
package cyvodor.mobile.`in`.model.OttPage

import com.google.gson.annotations.SerializedName

data class PackageName(
    @SerializedName("androidTV") val androidTV: String,
    @SerializedName("firestick") val firestick: String
)
