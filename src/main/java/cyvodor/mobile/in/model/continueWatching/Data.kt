/*
 * Gson fills this update result from the JSON keys named in each annotation.
 */
package cyvodor.mobile.`in`.model.continueWatching

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("acknowledged")
    val acknowledged: Boolean,
    @SerializedName("matchedCount")
    val matchedCount: Int,
    @SerializedName("modifiedCount")
    val modifiedCount: Int,
    @SerializedName("upsertedCount")
    val upsertedCount: Int,
    @SerializedName("upsertedId")
    val upsertedId: Any
)
