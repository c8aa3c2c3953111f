/*
 * Deferred log text for attaching a player, with the controller's toString output added when the
 * message is invoked.
 */
package com.melsania.player.core.exo.ads

import com.norbelor.media.internal.obf.adsloader.AdPlaybackController

internal class StartMessage(private val controller: AdPlaybackController): () -> String {
    override fun invoke(): String {
        return "attachPlayer $controller"
    }
}
