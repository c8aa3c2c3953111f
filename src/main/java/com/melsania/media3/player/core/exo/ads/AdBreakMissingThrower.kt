/*
 * Function object of type () -> String tied to an ad group index; calling it throws
 * NullPointerException instead of producing text.
 */
package com.melsania.media3.player.core.exo.ads

import com.norbelor.media.internal.obf.admodel.AdBreakInfo

internal class AdBreakMissingThrower(private val adGroupIndex: Int, playerAdBreak: AdBreakInfo?) : () -> String {
    private lateinit var playerAdBreak: AdBreakInfo

    // Always throws; no message is built.
    override fun invoke(): String = throw NullPointerException()
}
