/*
 * Gson model that holds one logo string read from the JSON key logo.
 */
package cyvodor.mobile.`in`.model.ListCreators

import com.google.gson.annotations.SerializedName

data class Media(
    @SerializedName("logo")
    val logo: String
)
