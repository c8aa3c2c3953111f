/*
 * Carries trial and final pack terms as a Parcelable value.
 */
package cyvodor.mobile.`in`.model.slientlogin

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every property has a default, so an instance can be built with no arguments.
 */
@Parcelize
data class TrialDetails(
    val trialPackDays: Int = 0,
    val trialPackAmount: String = "",
    val finalPackAmount: String = "",
    val finalPackMonth: Int = 0,
    val packId1: String = "",
    val packId2: String = ""
) : Parcelable
