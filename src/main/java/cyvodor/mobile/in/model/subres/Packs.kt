/*
 * Gson reads a page into this class: nested Body and Head objects, plus its name, type and title
 * as strings.
 */
package cyvodor.mobile.`in`.model.subres

import com.google.gson.annotations.SerializedName

data class Packs(
    @SerializedName("body")
    val body: Body,
    @SerializedName("head")
    val head: Head,
    @SerializedName("pageName")
    val pageName: String,
    @SerializedName("pageType")
    val pageType: String,
    @SerializedName("title")
    val title: String
)
