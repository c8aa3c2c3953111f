package cyvodor.mobile.`in`.model.SearchModel

import com.google.gson.annotations.SerializedName

/** A search result tab's heading. */
data class TextXXX(
    @SerializedName("title")
    val title: String
)
