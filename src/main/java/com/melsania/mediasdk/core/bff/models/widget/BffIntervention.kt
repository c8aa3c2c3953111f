package com.melsania.mediasdk.core.bff.models.widget

import kotlin.time.Duration

/**
 * Intervention scheduled at [time], carrying its [meta] and an optional [repeat].
 */
data class BffIntervention(
    override val time: Duration,
    override val skippable: Boolean,
    override val meta: Meta,
    override val repeat: Repeat? = null,
) : InterventionWidget(time, skippable, meta, repeat) {

    /**
     * Returns a copy with only the time changed; skippable, meta and repeat carry over.
     */
    override fun renew(newTime: Duration): InterventionWidget {
        return BffIntervention(time = newTime, skippable = skippable, meta = meta, repeat = repeat)
    }
}
