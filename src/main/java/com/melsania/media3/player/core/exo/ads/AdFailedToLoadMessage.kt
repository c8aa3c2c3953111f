/*
 * Builds a failure message by appending the error's segment directly after the colon, with no
 * space; if the segment is null, String.plus appends the text null.
 */
package com.melsania.media3.player.core.exo.ads

import com.norbelor.media.internal.obf.aderror.AdErrorInfo

internal class AdFailedToLoadMessage(private val errorInfo: AdErrorInfo) : () -> String {
    override fun invoke(): String = "Ad playback failed due to segment:".plus(errorInfo.segment)
}
