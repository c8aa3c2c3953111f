/*
 * Message supplier for the ad state after an update; true, 2 and 0 give "playingAd:true,
 * playingAdGroup:2, playingAdIndexInAdGroup:0".
 */
package com.melsania.media3.player.core.exo.ads

internal class UpdateAdStateNewPlayingMessage(
    private val newPlayingAd: Boolean,
    private val newPlayingAdGroup: Int,
    private val newPlayingAdIndexInAdGroup: Int,
) : () -> String {
    override fun invoke(): String = "playingAd:$newPlayingAd, playingAdGroup:$newPlayingAdGroup, playingAdIndexInAdGroup:$newPlayingAdIndexInAdGroup"
}
