/*
 * Gson model with two flags, queued and completed, each false unless set.
 */
package cyvodor.mobile.`in`.model.continueWatch

import com.google.gson.annotations.SerializedName

data class ContinueWatchData(
    @SerializedName("queued")
    val queued: Boolean = false,

    @SerializedName("completed")
    val completed: Boolean = false
)
