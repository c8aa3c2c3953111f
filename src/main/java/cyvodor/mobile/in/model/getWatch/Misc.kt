/*
 * Gson model carrying the single moreQuery string of Data's misc object.
 */
package cyvodor.mobile.`in`.model.getWatch

import com.google.gson.annotations.SerializedName

data class Misc(
    @SerializedName("moreQuery")
    val moreQuery: String
)
