/*
 * Models the result body of a free-trial response, which Gson fills from the JSON keys named in
 * each SerializedName.
 */
package cyvodor.mobile.`in`.model.freetrail

import com.google.gson.annotations.SerializedName
import cyvodor.mobile.`in`.model.subscription.Ott

/**
 * Every property is nullable, so callers must handle any key the server leaves out.
 */
data class Result(
    @SerializedName("appliedDiscountedPrice")
    val appliedDiscountedPrice: Boolean?,
    @SerializedName("ott")
    val ott: Ott?,
    @SerializedName("promoUrl")
    val promoUrl: String?,
    @SerializedName("runPromotion")
    val runPromotion: Boolean?,
    @SerializedName("subscriptionData")
    val subscriptionData: SubscriptionData?,
    @SerializedName("trialDetails")
    val trialDetails: TrialDetails?
)
