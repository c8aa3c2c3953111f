/*
 * Message supplier describing an ad group load. The group start Duration is printed with Kotlin's
 * Duration.toString, so a start of 30 seconds appears as 30s.
 */
package com.melsania.media3.player.core.exo.ads

import com.norbelor.media.internal.obf.adsloader.PlayerAdsLoaderImpl
import kotlin.time.Duration

internal class LoadAdsInAdGroupTimeMessage(
    private val adGroupIndex: Int,
    private val adGroupStartTime: Duration,
    private val loader: PlayerAdsLoaderImpl,
) : () -> String {
    override fun invoke(): String =
        buildString {
            append("loadAdsInAdGroup adGroupIndex $adGroupIndex, ")
            append("adGroupPosition: $adGroupStartTime, ")
            // The content position here is a constant literal, so every message carries the same
            // value in this slot.
            append("contentPosition: -9223372036854775807")
        }
}
