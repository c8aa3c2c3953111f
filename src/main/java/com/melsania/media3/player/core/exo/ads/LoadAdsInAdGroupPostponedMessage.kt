/*
 * Builds log text, when invoked, for a group update that is deferred while an ad is playing.
 */
package com.melsania.media3.player.core.exo.ads

internal class LoadAdsInAdGroupPostponedMessage(private val adGroupIndex: Int) : () -> String {
    override fun invoke(): String = "loadAdsInAdGroup $adGroupIndex. Ad is playing postponing update"
}
