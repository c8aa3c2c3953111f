/*
 * Holds one logo string, which Gson fills from the JSON "logo" key.
 */
package cyvodor.mobile.`in`.model.BrandHubList

import com.google.gson.annotations.SerializedName

data class Media(
    @SerializedName("logo")
    val logo: String
)
