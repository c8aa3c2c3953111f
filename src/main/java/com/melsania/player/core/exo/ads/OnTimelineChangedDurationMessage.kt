/*
 * Deferred log text for a timeline change, in which the content duration is zero milliseconds
 * formatted by Kotlin Duration, so it prints as 0s.
 */
package com.melsania.player.core.exo.ads

import com.norbelor.media.internal.obf.adsloader.AdPlaybackController
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class OnTimelineChangedDurationMessage(private val controller: AdPlaybackController?): () -> String{
    override fun invoke(): String {
        return "onTimelineChanged contentDuration ${0L.toDuration(DurationUnit.MILLISECONDS)}"
    }
}
