/*
 * Holds one URL; BffAdBreakInterventionSource pairs it with cue points.
 */
package com.melsania.mediasdk.core.bff.models.widget

data class AdBreakInterventionData(
    val url: String
)
