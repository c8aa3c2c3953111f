package com.melsania.mediasdk.core.bff.models.page

/**
 * [BffWatchPage] specific
 */
data class BffWatchConfig(
    val startingLagArtifactEnabled: Boolean,
    val liveLogoEnabled: Boolean,
    val simulcastStartPointEnabled: Boolean,
    val retryPcDelayPlayerEnabled: Boolean,
    val playerControlUiType: BffPlayerControlUiType,
)
