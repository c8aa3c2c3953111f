/*
 * Converts an event intervention proto into a BffEventIntervention by mapping its meta and its
 * repeat count. The meta case selects compose display, action handler or playback refresh meta.
 * Any other case gives null, and the whole conversion then returns null. Time always starts at
 * Duration.ZERO and skippable is always false; renew can later set another time.
 */
package com.melsania.mediasdk.core.bff.models.widget

import com.melsania.mediasdk.core.bff.models.common.toBffAction
import com.norbelor.media.internal.obf.intervention.EventInterventionProto
import com.norbelor.media.internal.obf.intervention.InterventionMetaProto
import com.norbelor.media.internal.obf.intervention.MetaCase
import com.norbelor.media.internal.obf.intervention.RepeatProto

import kotlin.time.Duration

fun EventInterventionProto.toBffEventIntervention(): BffEventIntervention? {
    return BffEventIntervention(
        eventName = eventName,
        time = Duration.ZERO,
        skippable = false,
        meta = meta.toInterventionMeta() ?: return null,
        repeat = repeat.toInterventionRepeat()
    )
}

private fun InterventionMetaProto.toInterventionMeta(): InterventionWidget.Meta? {
    return when (metaCase) {
            MetaCase.COMPOSE_DISPLAY -> {
                val value = composeDisplay
                BffComposeDisplayIntervention(value.operation.toBffOperation())
            }
            MetaCase.ACTION_HANDLER -> {
                val value = actionHandler
                // Each proto action is converted in order, keeping the list's size and order.
                val actions = value.actionsList.map {
                    it.toBffAction()
                }
                BffActionHandlerIntervention(actions)
            }
            MetaCase.REFRESH -> {
                val value = refresh
                // The header map is passed on as it is, together with the URL and the show-error
                // flag.
                val headers: Map<String, String> = value.headersMap
                BffPlaybackRefreshIntervention(value.url, headers, value.showError)
            }
            // Unknown or missing meta types are not handled
            else -> null
        }
}

/**
 * Only the maximum repetition count is carried over from the proto.
 */
private fun RepeatProto.toInterventionRepeat(): InterventionWidget.Repeat {
    return InterventionWidget.Repeat(maxRepetitionCount = maxRepetitionCount)
}
