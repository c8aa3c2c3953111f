/*
 * Wraps ETVFields so Gson maps it to the JSON key "dataLayer".
 */
package cyvodor.mobile.`in`.model.analystics

import com.google.gson.annotations.SerializedName

data class Datalayer(
    @SerializedName("dataLayer")
    val datalayer: ETVFields
)
