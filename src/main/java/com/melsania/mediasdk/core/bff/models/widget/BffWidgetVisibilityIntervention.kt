/*
 * An InterventionWidget.Meta variant holding a seconds count, an identifier and an EventType;
 * equality uses all three.
 */
package com.melsania.mediasdk.core.bff.models.widget

import com.norbelor.media.internal.obf.event.EventType

data class BffWidgetVisibilityIntervention(
    val visibleForSeconds: Int,
    val identifier: String,
    val eventType: EventType
) : InterventionWidget.Meta()
