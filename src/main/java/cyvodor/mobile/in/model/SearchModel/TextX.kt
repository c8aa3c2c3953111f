package cyvodor.mobile.`in`.model.SearchModel

import com.google.gson.annotations.SerializedName

/** A search result tab's heading. */
data class TextX(
    @SerializedName("title")
    val title: String
)
