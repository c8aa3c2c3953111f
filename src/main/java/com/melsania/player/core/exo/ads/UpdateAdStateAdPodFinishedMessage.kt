/*
 * Deferred log text for a finished ad pod, printing the index that the previously playing ad had
 * within its group, formatted only when invoked.
 */
package com.melsania.player.core.exo.ads

import com.norbelor.media.internal.obf.adsloader.AdPlaybackController

internal class UpdateAdStateAdPodFinishedMessage(
    private val controller: AdPlaybackController?,
    private val oldPlayingAdIndexInAdGroup: Int,
): () -> String {
    override fun invoke(): String {
        return "AdPod finished in AdGroup: 0, AdIndexInAdGroup: ${oldPlayingAdIndexInAdGroup}"
    }
}
