/*
 * Deferred log text for the newly playing ad state; for example, true, 1 and 0 give
 * "playingAd:true, playingAdGroup:1, playingAdIndexInAdGroup:0".
 */
package com.melsania.player.core.exo.ads

internal class UpdateAdStateNewPlayingMessage(
    private val newPlayingAd: Boolean,
    private val newPlayingAdGroup: Int,
    private val newPlayingAdIndexInAdGroup: Int,
): () -> String {
    override fun invoke(): String {
        return "playingAd:${newPlayingAd}, playingAdGroup:${newPlayingAdGroup}, playingAdIndexInAdGroup:${newPlayingAdIndexInAdGroup}"
    }
}
