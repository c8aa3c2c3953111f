package com.melsania.mediamobile.api

import com.melsania.mediasdk.core.bff.models.widget.BffPlayerSettingsVideoQualityOption
import com.norbelor.media.internal.obf.options.PartnerLogoPosition
import com.norbelor.media.internal.obf.playerui.PlayerUiState

/**
 * Every property has a default, so the no-argument constructor gives a configuration with all
 * controls, buttons and gestures visible or enabled, and only disablePlayerControls off. As a data
 * class, instances compare by value and can be changed per field through copy(). Units differ by
 * name: the Ms fields hold milliseconds, and the two partner logo limits use MB and KB. The
 * default go-live show threshold, 34 000 ms, is twice the hide threshold of 17 000 ms.
 */
data class MobilePlayerViewData(
    val title: String = "",
    val subTitle: String = "",
    val qualityLabel: String = "",
    val settingsSheetTitle: String = "",
    val qualityIconName: String = "",
    val videoQualityList: List<VideoQualityOption> = emptyList(),
    val fallbackResolution: Int = 1080,
    val liveLabelText: String = "",
    val goLiveLabelText: String = "",
    val goLiveShowThresholdMs: Long = 34_000L,
    val goLiveHideThresholdMs: Long = 17_000L,
    val retryIconName: String? = null,
    val loaderEnabled: Boolean = true,
    val headerTitleVisible: Boolean = true,
    val headerSubTitleVisible: Boolean = true,
    val liveSeekForwardVisible: Boolean = true,
    val liveSeekBackwardVisible: Boolean = true,
    val livePlayPauseVisible: Boolean = true,
    val livePlayPauseInteractive: Boolean = true,
    val liveSeekbarVisible: Boolean = true,
    val liveSeekbarInteractive: Boolean = true,
    val qualityButtonVisible: Boolean = true,
    val qualityOverlayEnable: Boolean = true,
    val goLiveButtonVisible: Boolean = true,
    val liveOffsetVisible: Boolean = true,
    val partnerLogoVisible: Boolean = true,
    val partnerLogoAsset: Int? = null,
    val partnerLogoPosition: LogoPosition = LogoPosition.TOP_LEFT,
    val partnerLogoSizeW: Int = 0,
    val partnerLogoSizeH: Int = 0,
    val partnerLogoOffsetH: Int = 0,
    val partnerLogoOffsetV: Int = 0,
    val partnerLogoDefaultSize: Int = 40,
    val partnerLogoMaxSizeOnUi: Int = 200,
    /** Maximum bitmap size of the partner logo, in MB.
     * Not to be confused with [partnerLogoMaxFileSizeKb]  */
    val partnerLogoMaxBitmapSizeMb: Int = 1,
    /** Maximum file size of the partner logo, in KB.
     * Not to be confused with [partnerLogoMaxBitmapSizeMb] */
    val partnerLogoMaxFileSizeKb: Int = 100,
    /** auto-hide timeout in ms */
    val autoHideTimeoutMs: Long = 5_000L,
    val sfnTitle: String = "",
    val sfnLongPressDurationMs: Long = 3000,
    val sfnEnabled: Boolean = true,
    val brightnessGestureEnabled: Boolean = true,
    val volumeGestureEnabled: Boolean = true,
    val pinchZoomGestureEnabled: Boolean = true,
    val lockButtonVisible: Boolean = true,
    val settingsButtonVisible: Boolean = true,
    val enableAnimatedVisibilityAutoAdaptLPD: Boolean = true,
    val backButtonVisible: Boolean = true,
    val fullScreenButtonVisible: Boolean = true,
    val disablePlayerControls: Boolean = false,
    val backIconName: String = "",
    val settingsIconName: String = "",
    val fullscreenLandscapeIconName: String = "",
    val fullscreenPortraitIconName: String = "",
)

/**
 * Maps the player UI state onto the public [MobilePlayerViewData], falling back to the default
 * go-live thresholds when the state carries no positive value.
 */
fun PlayerUiState.toMobilePlayerView(): MobilePlayerViewData =
    MobilePlayerViewData(
        title = title,
        subTitle = subtitle,
        videoQualityList = qualityOptions.map { it.toVideoQualityOption() },
        goLiveShowThresholdMs = goLiveShowThresholdMs.takeIf { it > 0 }
            ?: DEFAULT_GO_LIVE_SHOW_THRESHOLD_MS,
        goLiveHideThresholdMs = goLiveHideThresholdMs.takeIf { it > 0 }
            ?: DEFAULT_GO_LIVE_HIDE_THRESHOLD_MS,
        partnerLogoPosition = when (logoPlacement) {
            // Each logoPlacement value maps to the LogoPosition of the same name. With no else
            // branch, this when compiles only while these four cases cover every
            // PartnerLogoPosition value.
            PartnerLogoPosition.TOP_LEFT -> LogoPosition.TOP_LEFT
            PartnerLogoPosition.TOP_RIGHT -> LogoPosition.TOP_RIGHT
            PartnerLogoPosition.BOTTOM_LEFT -> LogoPosition.BOTTOM_LEFT
            PartnerLogoPosition.BOTTOM_RIGHT -> LogoPosition.BOTTOM_RIGHT
        },
    )

/**
 * Copies the five fields one to one. Unlike the go-live thresholds, nothing here is checked or
 * defaulted.
 */
fun BffPlayerSettingsVideoQualityOption.toVideoQualityOption(): VideoQualityOption =
    VideoQualityOption(
        title = title,
        subtitle = subtitle,
        description = description,
        isSelected = isSelected,
        code = code,
    )

// Fallback go-live thresholds, used when the state carries no positive value.
const val DEFAULT_GO_LIVE_SHOW_THRESHOLD_MS: Long = 34_000L
/**
 * Zero and negative state values both fall back to these defaults. For example, a
 * goLiveShowThresholdMs of 0 or -1 becomes 34,000 ms. The show default is twice the hide default:
 * 34,000 ms against 17,000 ms.
 */
const val DEFAULT_GO_LIVE_HIDE_THRESHOLD_MS: Long = 17_000L
