/*
 * Converts protocol feature events into BffFeatureEvent values and picks the payload from the data
 * case. Toggle data becomes BffToggleEventData, and every other case becomes BffDefaultEventData.
 */
@file:JvmName("BffFeatureEventKt")

package com.melsania.mediasdk.core.bff.models.common

import com.norbelor.media.internal.obf.events.ProtoEventDataCase
import com.norbelor.media.internal.obf.events.ProtoFeatureEvent
import com.norbelor.media.internal.obf.events.ProtoToggleEventData

// FeatureEvent to BFF FeatureEvent
fun ProtoFeatureEvent.toBffFeatureEvent(): BffFeatureEvent {
    return BffFeatureEvent(
        eventName,
        identifier,
        when (data.eventDataCase) {
            // Only the toggle case reads toggleEventData; all other cases never touch it.
            ProtoEventDataCase.TOGGLE_EVENT_DATA -> data.toggleEventData.toBffToggleEventData()
            else -> BffDefaultEventData
        },
    )
}

internal fun ProtoToggleEventData.toBffToggleEventData(): BffToggleEventData {
    return BffToggleEventData(isSelected)
}
