/*
 * Builds BffInterventionSource values from intervention protocol objects, and returns null for any
 * meta that is not an ad break.
 */
package com.melsania.mediasdk.core.bff.models.widget

import com.norbelor.media.internal.obf.intervention.Intervention
import com.norbelor.media.internal.obf.intervention.InterventionMeta
import com.norbelor.media.internal.obf.intervention.InterventionMetaCase
import kotlin.time.Duration.Companion.seconds

/**
 * Only AD_BREAK maps; each cue point number becomes a Duration in seconds, so 30 becomes 30s.
 */
fun InterventionMeta.bffMidrollInterventionSource(): InterventionWidget.Meta? = when (metaCase) {
    InterventionMetaCase.AD_BREAK -> BffAdBreakInterventionSource(
        adBreakInterventionData = AdBreakInterventionData(
            adBreak.url,
        ),
        cuePoints = adBreak.cuePointsList.map { it.seconds },
    )
    else -> null
}

fun Intervention.toBffInterventionSource(): BffInterventionSource? {
    // An unsupported meta cancels the whole conversion, and repeat is left at its null default.
    val meta = meta.bffMidrollInterventionSource() ?: return null
    return BffInterventionSource(
        time = eventTimeS.seconds,
        skippable = isSkippable,
        meta = meta,
    )
}
