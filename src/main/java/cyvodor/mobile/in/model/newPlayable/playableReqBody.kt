package cyvodor.mobile.`in`.model.newPlayable

import com.google.gson.annotations.SerializedName

/**
 * The body of a playable request: the content, the apps installed on the device and the content's
 * type.
 */
data class playableReqBody(
    @SerializedName("contentId") val contentId: String,
    @SerializedName("installedPackages") val installedPackages: List<String>,
    @SerializedName("typeId") val typeId: Int
)
