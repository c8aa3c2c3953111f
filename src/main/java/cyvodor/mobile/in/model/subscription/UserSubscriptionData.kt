/*
 * Gson-mapped payload of a user's subscriptions: a count, a generation time, OTT ids, OTT details
 * keyed by string, and plans.
 */
package cyvodor.mobile.`in`.model.subscription

import com.google.gson.annotations.SerializedName

data class UserSubscriptionData(
    @SerializedName("count") val count: Int? = null,
    @SerializedName("generatedAt") val generatedAt: String? = null,
    @SerializedName("ottIds") val ottIds: List<Int>? = null,
    @SerializedName("ottDetails") val ottDetails: Map<String, SubscribedOtt>? = null,
    @SerializedName("plans") val plans: List<SubscribedPlan>? = null
)
