/*
 * Converts preload messages into BffPreloadFlow. The flow case picks either a plain API call or an
 * API call paired with a stop stage. Both routes build the API call the same way, from its request
 * params and its client params. Unknown flow cases yield null, so callers must handle a missing
 * preload.
 */
package com.melsania.mediasdk.core.bff.models.common

import com.norbelor.media.internal.obf.bff.ApiAndPlaybackRequest
import com.norbelor.media.internal.obf.bff.ApiCall
import com.norbelor.media.internal.obf.bff.ClientParams
import com.norbelor.media.internal.obf.bff.FlowCase
import com.norbelor.media.internal.obf.bff.PreloadFlowMessage
import com.norbelor.media.internal.obf.bff.StopStageKind
import com.norbelor.media.internal.obf.preload.StopStage

internal fun PreloadFlowMessage.toBffPreloadFlow(): BffPreloadFlow? {
    return when (flowCase) {
        FlowCase.BFF -> BffPreloadFlow(bff.toBffApiCall())
        FlowCase.BFF_AND_PLAYBACK ->
            BffPreloadFlow(bffAndPlayback.toBffApiAndPlaybackCall())
        else -> null
    }
}

internal fun ApiAndPlaybackRequest.toBffApiAndPlaybackCall(): BffApiAndPlaybackCall {
    return BffApiAndPlaybackCall(
        bff.toBffApiCall(),
        stopStage.toStopStage()
    )
}

/**
 * Translates where preloading stops, so MANIFEST gives MASTER_MANIFEST and any unlisted kind gives
 * NONE.
 */
internal fun StopStageKind.toStopStage(): StopStage {
    return when (this) {
        StopStageKind.BFF -> StopStage.BFF
        StopStageKind.MANIFEST -> StopStage.MASTER_MANIFEST
        StopStageKind.VIDEO_SEGMENT -> StopStage.SEGMENTS
        else -> StopStage.NONE
    }
}

internal fun ApiCall.toBffApiCall(): BffApiCall {
    return BffApiCall(
        params.toBffHttpRequestCommons(),
        clientParams.toBffClientParamsAddition()
    )
}

/**
 * Only the attachPlaybackParams flag is carried over.
 */
internal fun ClientParams.toBffClientParamsAddition(): BffClientParamsAddition {
    return BffClientParamsAddition(
        this.attachPlaybackParams
    )
}
