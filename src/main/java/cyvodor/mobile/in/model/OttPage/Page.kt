/*
 * Describes one page read from JSON. It combines nested Body, Footer and Head objects with plain
 * strings for the page name, type, theme and title.
 */
package cyvodor.mobile.`in`.model.OttPage

import com.google.gson.annotations.SerializedName

data class Page(
    @SerializedName("body") val body: Body,
    @SerializedName("footer") val footer: Footer,
    @SerializedName("head") val head: Head,
    @SerializedName("pageName") val pageName: String,
    @SerializedName("pageType") val pageType: String,
    @SerializedName("theme") val theme: String,
    @SerializedName("title") val title: String,
)
