/*
 * Deferred log text for a timeline change, printing the reason code and the ExoPlayer timeline's
 * period count as read at invocation.
 */
package com.melsania.player.core.exo.ads

import com.google.android.exoplayer2.Timeline

internal class OnTimelineChangedMessage(
    private val reason: Int,
    private val timeline: Timeline,
): () -> String {
    override fun invoke(): String {
        return "onTimelineChanged $reason, periodCount: ${timeline.periodCount}"
    }
}
