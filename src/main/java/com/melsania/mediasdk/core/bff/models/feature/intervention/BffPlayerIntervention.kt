/*
 * Model of a player's interventions: relative, absolute and event lists plus the sources they draw
 * on.
 */
package com.melsania.mediasdk.core.bff.models.feature.intervention

import com.melsania.mediasdk.core.bff.models.widget.BffEventIntervention
import com.melsania.mediasdk.core.bff.models.widget.BffIntervention
import com.melsania.mediasdk.core.bff.models.widget.BffInterventionSource

/**
 * Only absoluteInterventions has a default (empty), so callers may omit it; the other three lists
 * must be passed.
 */
data class BffPlayerIntervention(
    val relativeInterventions: List<BffIntervention>,
    val sources: List<BffInterventionSource>,
    val absoluteInterventions: List<BffIntervention> = emptyList(),
    val eventInterventions: List<BffEventIntervention>
)
