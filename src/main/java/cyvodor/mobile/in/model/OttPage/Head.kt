/*
 * Header with an id, two integers and a list of nested Head.Item entries; inside Head, that nested
 * Item shadows the package-level Item.
 */
package cyvodor.mobile.`in`.model.OttPage

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Gson keeps these values when a key is absent, though an
 * explicit JSON null replaces them.
 */
class Head(
    @SerializedName("hscroll")
    var hscroll: Int? = 0,
    @SerializedName("id")
    var id: String? = "",
    @SerializedName("items")
    var items: List<Item?>? = emptyList(),
    @SerializedName("type")
    var type: Int? = 0
) {
    data class Item(
        @SerializedName("pageNumber")
        var pageNumber: String? = "",
        @SerializedName("title")
        var title: String? = ""
    )
}
