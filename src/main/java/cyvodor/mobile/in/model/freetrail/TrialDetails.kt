/*
 * Carries the trial pack and final pack figures (amounts, months, days and two pack ids) as
 * nullable integers that Gson reads by key.
 */
package cyvodor.mobile.`in`.model.freetrail

import com.google.gson.annotations.SerializedName

data class TrialDetails(
    @SerializedName("finalPackAmount")
    val finalPackAmount: Int?,
    @SerializedName("finalPackMonth")
    val finalPackMonth: Int?,
    @SerializedName("packId1")
    val packId1: Int?,
    @SerializedName("packId2")
    val packId2: Int?,
    @SerializedName("trialPackAmount")
    val trialPackAmount: Int?,
    @SerializedName("trialPackDays")
    val trialPackDays: Int?
)
