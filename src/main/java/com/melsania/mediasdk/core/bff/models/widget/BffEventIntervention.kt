/*
 * Describes an intervention tied to a named event, passing its time, skip flag, meta and optional
 * repeat up to InterventionWidget.
 */
package com.melsania.mediasdk.core.bff.models.widget

import kotlin.time.Duration

data class BffEventIntervention(
    val eventName: String,
    override val time: Duration,
    override val skippable: Boolean,
    override val meta: InterventionWidget.Meta,
    override val repeat: InterventionWidget.Repeat? = null
) : InterventionWidget(time, skippable, meta, repeat) {
    /**
     * Builds a copy with only the time replaced, keeping the event name, skip flag, meta and
     * repeat.
     */
    override fun renew(newTime: Duration): InterventionWidget {
        return BffEventIntervention(eventName, newTime, skippable, meta, repeat)
    }
}
