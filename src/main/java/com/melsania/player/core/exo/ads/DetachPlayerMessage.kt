/*
 * Deferred log text for detaching a player, with the controller's toString output added at
 * invocation time.
 */
package com.melsania.player.core.exo.ads

import com.norbelor.media.internal.obf.adsloader.AdPlaybackController

internal class DetachPlayerMessage(private val controller: AdPlaybackController): () -> String {
    override fun invoke(): String {
        return "detachPlayer $controller"
    }
}
