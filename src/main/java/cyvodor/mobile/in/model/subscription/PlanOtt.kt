/*
 * Holds one record read from JSON by Gson, with each property bound to the identically named key.
 */
package cyvodor.mobile.`in`.model.subscription

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys missing from the JSON leave their properties null, or
 * false for consumed.
 */
data class PlanOtt(
    @SerializedName("ottId")
    val ottId: Int? = null,
    @SerializedName("parentOtt")
    val parentOtt: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("sequence")
    val sequence: Long? = null,
    @SerializedName("validTo")
    val validTo: String? = null,
    @SerializedName("consumed")
    val consumed: Boolean = false,
    @SerializedName("userDisclaimer")
    val userDisclaimer: String? = null,
    @SerializedName("key")
    val key: String? = null
)
