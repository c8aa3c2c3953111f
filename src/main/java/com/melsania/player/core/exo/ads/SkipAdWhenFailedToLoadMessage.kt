/*
 * Deferred log text for skipping an ad that failed to load, naming the segment read from the error
 * info when invoked.
 */
package com.melsania.player.core.exo.ads

import com.norbelor.media.internal.obf.aderror.AdErrorInfo

internal class SkipAdWhenFailedToLoadMessage(private val errorInfo: AdErrorInfo): () -> String {
    override fun invoke(): String {
        return "Ad playback failed due to segment:${errorInfo.segment}"
    }
}
