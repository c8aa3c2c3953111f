/*
 * Holds a page from JSON, bound field by field through Gson serialized names.
 */
package cyvodor.mobile.`in`.model

import com.google.gson.annotations.SerializedName

/**
 * Head and footer are typed Any, so Gson keeps whatever generic JSON shape arrives in them.
 */
data class Page(
    @SerializedName("page")
    val page: String,
    @SerializedName("pageType")
    val pageType: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("theme")
    val theme: String,
    @SerializedName("typeid")
    val typeid: String,
    @SerializedName("head")
    val head: Any,
    @SerializedName("body")
    val body: Body,
    @SerializedName("footer")
    val footer: Any
)
