/*
 * Media block with a thumbnail and a pageOTTLogo, each bound by SerializedName.
 */
package cyvodor.mobile.`in`.model

import com.google.gson.annotations.SerializedName

data class MediaX(
    @SerializedName("thumbnail")
    val thumbnail: String,
    @SerializedName("pageOTTLogo")
    val pageOTTLogo: String
)
