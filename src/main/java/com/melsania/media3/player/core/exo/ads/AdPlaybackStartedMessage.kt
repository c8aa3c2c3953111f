/*
 * Message supplier for a started ad; both indices are inserted by string template only when it is
 * invoked.
 */
package com.melsania.media3.player.core.exo.ads

internal class AdPlaybackStartedMessage(private val adGroup: Int, private val adIndexInAdGroup: Int) : () -> String {
    override fun invoke(): String = "Ad started in AdGroup: $adGroup, AdIndexInAdGroup: $adIndexInAdGroup"
}
