/*
 * Gson-mapped ad settings: nullable string keys and ids, including a preroll ad spot id, plus a
 * viewing flag.
 */
package cyvodor.mobile.`in`.model.vmax

import com.google.gson.annotations.SerializedName

/**
 * vmaxAdsViewing is the only non-nullable field, so a reply that omits it is read as false rather
 * than null.
 */
data class Result(
    @SerializedName("PLAYBOX_API_KEY")
    val pLAYBOXAPIKEY: String?,
    @SerializedName("PLAYBOX_PREROLLADSPOTID")
    val pLAYBOXPREROLLADSPOTID: String?,
    @SerializedName("PLAYBOX_VMAXACCOUNTKEY")
    val pLAYBOXVMAXACCOUNTKEY: String?,
    @SerializedName("PLAYBOX_VMAXAPPID")
    val pLAYBOXVMAXAPPID: String?,
    @SerializedName("PLAYBOX_VMAXSECRET_KEY")
    val pLAYBOXVMAXSECRETKEY: String?,
    @SerializedName("vmaxAdsViewing")
    val vmaxAdsViewing: Boolean,
    @SerializedName("PLAYBOX_VMAX_PRIVATE_KEY")
    val vmaxPrivateKey: String?
)
