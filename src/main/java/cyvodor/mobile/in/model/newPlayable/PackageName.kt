/*
 * Carries two strings from JSON, keyed "androidTV" and "firestick", which Gson fills.
 */
package cyvodor.mobile.`in`.model.newPlayable

import com.google.gson.annotations.SerializedName

data class PackageName(

    @SerializedName("androidTV")
    val androidTV: String,
    @SerializedName("firestick")
    val firestick: String
)
