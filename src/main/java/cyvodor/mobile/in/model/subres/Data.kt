/*
 * Holds the data section of a JSON response, mapped by Gson: packs, a packs message, page
 * description text and a plan.
 */
package cyvodor.mobile.`in`.model.subres

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("packs") val packs: Packs,
    @SerializedName("packsMessage") val packsMessage: String,
    @SerializedName("pageDescription") val pageDescription: String,
    @SerializedName("plan") val plan: PlanX
)
