package cyvodor.mobile.`in`.model.Banners

import com.google.gson.annotations.SerializedName

data class Media(
    @SerializedName("thumbnail")
    val thumbnail: String
)
