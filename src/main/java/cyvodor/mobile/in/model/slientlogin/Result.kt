/*
 * Holds the result of a silent-login response. Gson fills it from JSON, and Parcelize lets it
 * travel between Android components as a Parcelable.
 */
package cyvodor.mobile.`in`.model.slientlogin

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson matches trialDetails and runPromotion by their Kotlin names because they have no
 * SerializedName. The nullable fields may be missing from the JSON.
 */
@Parcelize
data class Result (
    val trialDetails:  TrialDetails = TrialDetails(),
    val runPromotion: Boolean,
    @SerializedName("appliedDiscountedPrice") val appliedDiscountedPrice: Boolean?,
    @SerializedName("ott") val ott: Ott?,
    @SerializedName("promoUrl") val promoUrl: String?,
    @SerializedName("trialUsersText") val trialUsersText: String?,
    @SerializedName("liveChannelsText") val liveChannelsText: String?,
    @SerializedName("subscriptionNoteText") val subscriptionNoteText: String,
    @SerializedName("subscriptionData") val subscriptionData: SubscriptionData?
):Parcelable
