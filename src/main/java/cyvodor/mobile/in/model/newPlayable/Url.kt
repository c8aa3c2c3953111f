package cyvodor.mobile.`in`.model.newPlayable

import com.google.gson.annotations.SerializedName

/**
 * Where a playable streams from, with its licence URL and token when it is protected.
 */
data class Url(
    @SerializedName("playable") val playable: String?,
    @SerializedName("licenceUrl") val licenceUrl: String?,
    @SerializedName("token") val token: String?
)
