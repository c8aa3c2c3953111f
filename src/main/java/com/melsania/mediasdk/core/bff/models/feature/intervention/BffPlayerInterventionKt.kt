/*
 * Converts a ProtoPlayerIntervention into a BffPlayerIntervention by mapping each of its four
 * lists element by element with the widget-level mappers.
 */
@file:JvmName("BffPlayerInterventionKt")

package com.melsania.mediasdk.core.bff.models.feature.intervention

import com.melsania.mediasdk.core.bff.models.widget.toBffEventIntervention
import com.melsania.mediasdk.core.bff.models.widget.toBffIntervention
import com.melsania.mediasdk.core.bff.models.widget.toBffInterventionSource
import com.norbelor.media.internal.obf.intervention.ProtoPlayerIntervention

/**
 * mapNotNull drops any element whose conversion yields null and keeps the order of the rest, so an
 * output list can be shorter than its proto list.
 */
fun ProtoPlayerIntervention.toBffPlayerIntervention() = BffPlayerIntervention(
    relativeInterventions = this.relativeInterventionsList.mapNotNull { it.toBffIntervention() },
    sources = this.sourcesList.mapNotNull { it.toBffInterventionSource() },
    absoluteInterventions = this.absoluteInterventionsList.mapNotNull { it.toBffIntervention() },
    eventInterventions = this.eventInterventionsList.mapNotNull { it.toBffEventIntervention() }
)
