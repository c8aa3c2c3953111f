package com.melsania.mediasdk.core.bff.models.common

import com.norbelor.media.internal.obf.preload.StopStage

/**
 * store call params for hitting BFF call and starting playback
 * @param apiCall hold http call params
 */
data class BffApiAndPlaybackCall(
    val apiCall: BffApiCall,
    val stopStage: StopStage
) : BffFlow
