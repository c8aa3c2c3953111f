/*
 * Models a timed intervention whose start time can be moved while its skippability, meta and
 * repeat settings stay as they are.
 */
package com.melsania.mediasdk.core.bff.models.widget

import kotlin.time.Duration

data class BffInterventionSource(
    override val time: Duration,
    override val skippable: Boolean,
    override val meta: InterventionWidget.Meta,
    override val repeat: InterventionWidget.Repeat? = null,
) : InterventionWidget(time, skippable, meta, repeat) {
    /**
     * The data class copy changes only time and keeps every other field.
     */
    override fun renew(newTime: Duration): InterventionWidget = copy(
        time = newTime,
    )
}
