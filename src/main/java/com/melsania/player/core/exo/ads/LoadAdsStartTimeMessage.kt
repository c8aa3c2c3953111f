/*
 * Deferred log text for loading an ad group, printing the group index, its start time as a Kotlin
 * Duration and a fixed numeric content position that is the same on every call.
 */
package com.melsania.player.core.exo.ads

import com.norbelor.media.internal.obf.adsloader.AdPlaybackController
import kotlin.time.Duration

internal class LoadAdsStartTimeMessage(
    private val adGroupIndex: Int,
    private val adGroupStartTime: Duration,
    private val controller: AdPlaybackController?,
) : () -> String {
    override fun invoke(): String {
        return "loadAdsInAdGroup adGroupIndex $adGroupIndex, adGroupPosition: $adGroupStartTime, contentPosition: -9223372036854775807"
    }
}
