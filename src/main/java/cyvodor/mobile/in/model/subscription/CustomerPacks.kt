/*
 * Gson-mapped page payload holding an optional head, body, page name, type and title; absent JSON
 * keys leave fields null.
 */
package cyvodor.mobile.`in`.model.subscription

import com.google.gson.annotations.SerializedName

data class CustomerPacks(
    @SerializedName("head") val head: Head? = null,
    @SerializedName("pageType") val pageType: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("body") val body: Body? = null,
    @SerializedName("pageName") val pageName: String? = null
)
