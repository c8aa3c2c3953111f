package cyvodor.mobile.`6`

import com.google.gson.annotations.SerializedName

data class MediaX(
    @SerializedName("thumbnail")
    val thumbnail: String,
    @SerializedName("pageOTTLogo")
    val pageOTTLogo: String
)
