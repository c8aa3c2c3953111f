/*
 * Message supplier that reads the timeline's periodCount at invoke time, so it shows the timeline
 * object as it is at that moment.
 */
package com.melsania.media3.player.core.exo.ads

import androidx.media3.common.Timeline

internal class TimelineChangedMessage(private val reason: Int, private val timeline: Timeline) : () -> String {
    override fun invoke(): String = "onTimelineChanged  $reason, periodCount: ${timeline.periodCount}"
}
