package com.melsania.mediasdk.core.bff.models.widget

import kotlin.time.Duration

/**
 * Intervention meta carrying ad break data and its cue points
 */
data class BffAdBreakInterventionSource(
    val adBreakInterventionData: AdBreakInterventionData,
    val cuePoints: List<Duration>
) : InterventionWidget.Meta()
