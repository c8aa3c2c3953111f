/*
 * A singleton supplier of a fixed message for an ad break info load.
 */
package com.melsania.player.core.exo.ads

internal  object OnPrerollLoadedMessage: () -> String {
    override fun invoke() = "onAdBreakInfoLoaded"
}
