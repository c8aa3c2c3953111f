package cyvodor.mobile.`in`.model.newPlayable

import com.google.gson.annotations.SerializedName

/**
 * The ad breaks of a playable: before, during and after it, and at its SCTE markers.
 */
data class Ads(
    @SerializedName("preroll") val preroll: Preroll?,
    @SerializedName("midroll") val midroll: Midroll?,
    @SerializedName("postroll") val postroll: Postroll?,
    @SerializedName("scteMarker") val scteMarker: ScteMarker?
)
