/*
 * Turns intervention protos into BffIntervention models. toBffIntervention copies the time,
 * skippable flag and optional repeat, and hands the meta to toBffInterventionMeta, which builds
 * one meta model per metaCase. When no meta model can be built, the whole intervention comes back
 * as null.
 */
@file:JvmName("BffInterventionKt")

package com.melsania.mediasdk.core.bff.models.widget

import com.melsania.mediasdk.core.bff.models.common.toBffAction
import com.melsania.mediasdk.core.bff.models.widget.BffPlaybackActionIntervention.BffPlaybackAction
import com.melsania.mediasdk.core.bff.models.widget.InterventionWidget.Meta
import com.melsania.mediasdk.core.bff.models.widget.InterventionWidget.Repeat
import com.norbelor.media.internal.obf.intervention.InterventionMetaProto
import com.norbelor.media.internal.obf.intervention.InterventionProto
import com.norbelor.media.internal.obf.intervention.MetaCase
import com.norbelor.media.internal.obf.intervention.PlaybackActionType
import kotlin.time.DurationUnit
import kotlin.time.toDuration

fun InterventionProto.toBffIntervention(): BffIntervention? {
    // The meta is resolved first, so an unmapped meta case returns null before any model is built.
    val meta = toBffInterventionMeta(meta) ?: return null
    // eventTimeS is read as seconds, so 5 becomes 5s; repeat is set only when the proto has one.
    return BffIntervention(
        time = eventTimeS.toDuration(DurationUnit.SECONDS),
        skippable = isSkippable,
        meta = meta,
        repeat = if (hasRepeat()) Repeat(repeat.durationTimeS) else null,
    )
}

private fun toBffInterventionMeta(proto: InterventionMetaProto): Meta? {
    // Cases not listed, including an unset meta, fall to else and give null.
    return when (proto.metaCase) {
        MetaCase.PREROLL -> BffPrerollIntervention(
            vastXml = proto.preroll.vast,
            prerollUrl = proto.preroll.url,
            hasThirdPartyWrapper = proto.preroll.hasThirdPartyWrapper,
        )
        MetaCase.ACTION_HANDLER -> BffActionHandlerIntervention(
            actions = proto.actionHandler.actionsList.map { it.toBffAction() },
        )
        MetaCase.REFRESH -> BffPlaybackRefreshIntervention(
            url = proto.refresh.url,
            headers = proto.refresh.headersMap,
            showError = proto.refresh.showError,
        )
        // This inner time is in milliseconds, unlike the outer seconds: 1500 becomes 1.5s.
        // Unlisted action types map to UNRECOGNISED instead of null, so the intervention is kept.
        MetaCase.PLAYBACK_ACTION -> BffPlaybackActionIntervention(
            time = proto.playbackAction.time.toDuration(DurationUnit.MILLISECONDS),
            playbackAction = when (proto.playbackAction.action) {
                PlaybackActionType.BEGIN_PLAYBACK -> BffPlaybackAction.BEGIN_PLAYBACK
                PlaybackActionType.SEEK_PLAYBACK -> BffPlaybackAction.SEEK_PLAYBACK
                PlaybackActionType.PAUSE_PLAYBACK -> BffPlaybackAction.PAUSE_PLAYBACK
                PlaybackActionType.END_PLAYBACK -> BffPlaybackAction.END_PLAYBACK
                else -> BffPlaybackAction.UNRECOGNISED
            },
        )
        // The identifier keeps only the template string of the proto identifier.
        MetaCase.WIDGET_VISIBILITY -> BffWidgetVisibilityIntervention(
            visibleForSeconds = proto.widgetVisibility.durationTimeS,
            identifier = proto.widgetVisibility.identifier.template,
            eventType = proto.widgetVisibility.eventType,
        )
        else -> null
    }
}
