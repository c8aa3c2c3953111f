/*
 * Holds the same "androidTV" and "firestick" string pair as PackageName, as a separate type.
 */
package cyvodor.mobile.`in`.model.newPlayable

import com.google.gson.annotations.SerializedName

data class PackageNameX(

    @SerializedName("androidTV")
    val androidTV: String,
    @SerializedName("firestick")
    val firestick: String
)
