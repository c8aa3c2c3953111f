/*
 * Gson-mapped customer page data: a purchase flag, two messages and a nested packs object.
 */
package cyvodor.mobile.`in`.model.subscription

import com.google.gson.annotations.SerializedName

/**
 * Each field is nullable and defaults to null, so a missing key stays null.
 */
data class CustomerData(
    @SerializedName("buyOttStatus")
    val buyOttStatus: Boolean? = null,
    @SerializedName("packsMessage")
    val packsMessage: String? = null,
    @SerializedName("pageDescription")
    val pageDescription: String? = null,
    @SerializedName("packs")
    val packs: CustomerPacks? = null
)
