package com.melsania.mediamobile.views

import com.melsania.mediamobile.api.PlayerError
import com.melsania.mediamobile.api.VideoQualityOption
import com.norbelor.media.internal.obf.logo.PartnerLogoConfig

/** What the player's overlay layer shows: logo, lock screen, quality list, error and stats for nerds. */
data class PlayerOverlayUiModel(
    val partnerLogoConfig: PartnerLogoConfig?,
    val areControlsLocked: Boolean,
    val lockScreenUiVisible: Boolean,
    val qualityOverlayVisible: Boolean,
    val qualityTitle: String,
    val videoQualities: List<VideoQualityOption>,
    val errorState: PlayerError?,
    val showLandscapeUi: Boolean,
    val retryIconName: String?,
    val isSfnVisible: Boolean,
    val sfnEnabled: Boolean,
    val mobileSfnItems: List<Pair<String, String>>,
    val sfnTitle: String,
)
