/*
 * Wraps the single startAt string that a play response carries under "ugc".
 */
package cyvodor.mobile.`in`.model.play

import com.google.gson.annotations.SerializedName

data class Ugc(
    @SerializedName("startAt")
    val startAt: String
)
