package com.melsania.mediasdk.core.bff.models.widget

import kotlin.time.Duration

/**
 * Base class for an intervention widget shown to the user at [time].
 * Implementations override [renew] to return a fresh instance at a new [time].
 *
 * @property [meta] contains type specific data and is sealed.
 */
sealed class InterventionWidget(
    open val time: Duration,
    open val skippable: Boolean,
    open val meta: Meta,
    open val repeat: Repeat?
) {
    /**
     * Returns a new instance rather than changing this one, because every property is read-only.
     */
    abstract fun renew(
        newTime: Duration
    ): InterventionWidget

    /**
     * Marker class to contain any widget type specific data.
     */
    sealed class Meta

    /**
     * Separate from a null repeat, which means no Repeat was given at all.
     */
    data class Repeat(
        val repeatAfterSeconds: Int = 0,
        val maxRepetitionCount: Int = 0
    )
}
