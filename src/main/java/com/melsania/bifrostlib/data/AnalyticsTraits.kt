/*
 * Bundles the user, device, app, session and optional media SDK traits carried by each event, and
 * builds changed bundles by merging partial updates into a copy, leaving this instance unchanged.
 */
package com.melsania.bifrostlib.data

import android.os.Parcelable

import androidx.annotation.Keep

import com.melsania.bifrostlib.api.AppTraits
import com.melsania.bifrostlib.api.DeviceTraits
import com.melsania.bifrostlib.api.MediaSdkTraits
import com.melsania.bifrostlib.api.SessionTraits
import com.melsania.bifrostlib.api.UserTraits

import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class AnalyticsTraits(
    val userTraits: UserTraits,
    val deviceTraits: DeviceTraits,
    val appTraits: AppTraits,
    val sessionTraits: SessionTraits,
    val mediaSdkTraits: MediaSdkTraits?
) : Parcelable {

    val currentUserToken: String
        get() = userTraits.token

    /**
     * Each argument, null or not, goes to the matching traits' own update; for the optional media
     * SDK traits, a null argument keeps the stored value, and a given one replaces a null stored
     * value outright.
     */
    fun update(userTraits: UserTraits? = null,
               deviceTraits: DeviceTraits? = null,
               appTraits: AppTraits? = null,
               sessionTraits: SessionTraits? = null,
               mediaSdkTraits: MediaSdkTraits? = null) = copy(
        userTraits = this.userTraits.update(userTraits),
        deviceTraits = this.deviceTraits.update(deviceTraits),
        appTraits = this.appTraits.update(appTraits),
        sessionTraits = this.sessionTraits.update(sessionTraits),
        mediaSdkTraits = if (mediaSdkTraits != null) this.mediaSdkTraits?.update(mediaSdkTraits) ?: mediaSdkTraits else this.mediaSdkTraits
    )

    companion object {
        // Builds every part from its own default, including a media SDK value.
        fun default() = AnalyticsTraits(
            UserTraits.default(),
            DeviceTraits.default(),
            AppTraits.default(),
            SessionTraits.default(),
            MediaSdkTraits.default()
        )
    }
}
