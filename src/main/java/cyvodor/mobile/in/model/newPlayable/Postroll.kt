/*
 * Gson fills a postroll count and a boolean status from JSON.
 */
package cyvodor.mobile.`in`.model.newPlayable

import com.google.gson.annotations.SerializedName

data class Postroll(

    @SerializedName("count")
    val count: Int,
    @SerializedName("status")
    val status: Boolean
)
