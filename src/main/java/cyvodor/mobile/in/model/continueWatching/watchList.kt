/*
 * Gson reads a watch-list reply's nested update result, message and lowercase statuscode key into
 * this wrapper.
 */
package cyvodor.mobile.`in`.model.continueWatching

import com.google.gson.annotations.SerializedName

data class watchList (
        @SerializedName("data")
        val `data`: Data,
        @SerializedName("message")
        val message: String,
        @SerializedName("statuscode")
        val statuscode: Int
)
