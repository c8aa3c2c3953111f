/*
 * Holds a response in which both the "page" and "data" keys map to Page, alongside a statusCode.
 */
package cyvodor.mobile.`in`.model.OttPage

import com.google.gson.annotations.SerializedName

data class OttPageRes(
    @SerializedName("page") val page: Page,
    @SerializedName("data") val data: Page,
    @SerializedName("statusCode") val statusCode: Int,
)
