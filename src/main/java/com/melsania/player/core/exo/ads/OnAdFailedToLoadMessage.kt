/*
 * Deferred log text for a failed ad load, naming the segment read from the error info when the
 * message is invoked.
 */
package com.melsania.player.core.exo.ads

import com.norbelor.media.internal.obf.aderror.AdErrorInfo

internal class OnAdFailedToLoadMessage(private val errorInfo: AdErrorInfo): () -> String {
    override fun invoke(): String {
        return "Ad playback failed due to segment:${errorInfo.segment}"
    }
}
