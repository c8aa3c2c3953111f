package com.norbelor.media.internal.obf.playerui

import com.melsania.mediasdk.core.bff.models.widget.BffPlayerSettingsVideoQualityOption
import com.norbelor.media.internal.obf.options.PartnerLogoPosition

/** What the player UI shows of the loaded content: titles, quality options, go-live thresholds, logo corner. */
data class PlayerUiState(
    val title: String = "",
    val subtitle: String = "",
    val qualityOptions: List<BffPlayerSettingsVideoQualityOption> = emptyList(),
    val goLiveShowThresholdMs: Long = 0L,
    val goLiveHideThresholdMs: Long = 0L,
    val logoPlacement: PartnerLogoPosition = PartnerLogoPosition.TOP_LEFT,
)
