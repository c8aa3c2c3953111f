/*
 * Gson model that holds a single boolean status flag read from JSON.
 */
package `cyvodor`.mobile.`in`.model.checkott

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("status")
    val status: Boolean
)
