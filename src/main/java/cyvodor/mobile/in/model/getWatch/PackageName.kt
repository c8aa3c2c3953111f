/*
 * Gson model with androidTV and firestick strings, shaped the same as ClassName.
 */
package cyvodor.mobile.`in`.model.getWatch

import com.google.gson.annotations.SerializedName

data class PackageName(
    @SerializedName("androidTV")
    val androidTV: String,
    @SerializedName("firestick")
    val firestick: String
)
