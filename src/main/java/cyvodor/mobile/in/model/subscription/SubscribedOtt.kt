/*
 * Holds one OTT entry from a subscription response, filled from JSON by Gson, which matches each
 * field to the key named in its SerializedName annotation; nested text and help data use their own
 * model types.
 */
package cyvodor.mobile.`in`.model.subscription

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor that Gson can use: keys
 * absent from the JSON then keep these defaults, such as visible true and consumed false, while
 * missing numbers and strings stay null.
 */
data class SubscribedOtt(
    @SerializedName("ottId") val ottId: Int? = null,
    @SerializedName("parentOtt") val parentOtt: Int? = null,
    @SerializedName("providerId") val providerId: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("thumbnail") val thumbnail: String? = null,
    @SerializedName("logo") val logo: String? = null,
    @SerializedName("bg") val bg: String? = null,
    @SerializedName("text") val text: SubscribedOttText? = null,
    @SerializedName("help") val help: List<SubscribedOttHelp>? = null,
    @SerializedName("links") val links: List<String>? = null,
    @SerializedName("validTo") val validTo: String? = null,
    @SerializedName("consumed") val consumed: Boolean = false,
    @SerializedName("claimedAt") val claimedAt: String? = null,
    @SerializedName("voucherCode") val voucherCode: String? = null,
    @SerializedName("sequence") val sequence: Long? = null,
    @SerializedName("subscribed") val subscribed: Boolean = false,
    @SerializedName("daysRemaining") val daysRemaining: Long? = null,
    @SerializedName("expiringSoon") val expiringSoon: Boolean = false,
    @SerializedName("pageId") val pageId: String? = null,
    @SerializedName("visible") val visible: Boolean = true
)
