package cyvodor.mobile.`in`.model

import com.google.gson.annotations.SerializedName

/** A row's heading. */
data class TitleText(
    @SerializedName("title")
    val title: String
)
