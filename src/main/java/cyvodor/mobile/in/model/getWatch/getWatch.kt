/*
 * Gson response wrapper pairing a Rows payload under data with an integer statuscode.
 */
package cyvodor.mobile.`in`.model.getWatch

import com.google.gson.annotations.SerializedName

import cyvodor.mobile.`in`.model.Rows

data class getWatch(
    @SerializedName("data")
    val data: Rows,
    @SerializedName("statuscode")
    val statuscode: Int
)
