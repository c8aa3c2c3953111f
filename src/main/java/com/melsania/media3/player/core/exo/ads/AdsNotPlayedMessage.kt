/*
 * Builds log text, when invoked, noting that one group's ads are marked as not played.
 */
package com.melsania.media3.player.core.exo.ads

internal class AdsNotPlayedMessage(private val adGroup: Int) : () -> String {
    override fun invoke(): String = "Ads marked as not played for adGroup: $adGroup"
}
