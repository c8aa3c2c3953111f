/*
 * Message supplier for an ad group that has no ads; index 4 at 90 seconds gives "No ads in
 * AdGroup:4 at position 1m 30s".
 */
package com.melsania.media3.player.core.exo.ads

import kotlin.time.Duration

internal class NoAdsInAdGroupMessage(private val adGroupIndex: Int, private val adGroupStartTime: Duration) : () -> String {
    override fun invoke(): String =
        "No ads in AdGroup:$adGroupIndex at position $adGroupStartTime"
}
