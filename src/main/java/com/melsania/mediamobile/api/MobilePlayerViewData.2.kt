package com.melsania.mediamobile.api

import com.melsania.mediasdk.core.bff.models.widget.BffPlayerSettingsVideoQualityOption
import com.norbelor.media.internal.obf.playerui.ForwardButtonSemantics
import com.norbelor.media.internal.obf.playerui.PlayerUiState

/**
 * Maps the player UI state onto the public [MobilePlayerViewData], falling back to the default
 * go-live thresholds when the state carries no positive value.
 */
fun PlayerUiState.toMobilePlayerView(): MobilePlayerViewData =
    MobilePlayerViewData(
        title = title,
        subtitle = subtitle,
        description = description,
        imageUrl = imageUrl,
        logoUrl = logoUrl,
        qualityOptions = qualityOptions.map { it.toVideoQualityOption() },
        episodeIndex = episodeIndex,
        channelName = channelName,
        contentKey = contentKey,
        goLiveShowThresholdMs = goLiveShowThresholdMs.takeIf { it > 0 }
            ?: DEFAULT_GO_LIVE_SHOW_THRESHOLD_MS,
        goLiveHideThresholdMs = goLiveHideThresholdMs.takeIf { it > 0 }
            ?: DEFAULT_GO_LIVE_HIDE_THRESHOLD_MS,
        seasonName = seasonName,
        isLive = isLive,
        isMuted = isMuted,
        isPlaying = isPlaying,
        hasNext = hasNext,
        hasPrevious = hasPrevious,
        isFullscreen = isFullscreen,
        isReady = isReady,
        canSeek = canSeek,
        isBuffering = isBuffering,
        showControls = showControls,
        showSubtitles = showSubtitles,
        isAd = isAd,
        isCast = isCast,
        isLocked = isLocked,
        timeLeft = timeLeft,
        logoPosition = when (logoPlacement) {
            // Each logoPlacement value maps to the LogoPosition of the same name. With no else
            // branch, this when compiles only while these four cases cover every
            // ForwardButtonSemantics value.
            ForwardButtonSemantics.TOP_LEFT -> LogoPosition.TOP_LEFT
            ForwardButtonSemantics.TOP_RIGHT -> LogoPosition.TOP_RIGHT
            ForwardButtonSemantics.BOTTOM_LEFT -> LogoPosition.BOTTOM_LEFT
            ForwardButtonSemantics.BOTTOM_RIGHT -> LogoPosition.BOTTOM_RIGHT
        },
        viewportWidth = viewportWidth,
        viewportHeight = viewportHeight,
        marginTop = marginTop,
        marginBottom = marginBottom,
        marginStart = marginStart,
        marginEnd = marginEnd,
        cornerRadius = cornerRadius,
        elevation = elevation,
        positionMs = positionMs,
        streamUrl = streamUrl,
        durationMs = durationMs,
        isDvr = isDvr,
        isTrailer = isTrailer,
        isEpisode = isEpisode,
        isOffline = isOffline,
        isLoading = isLoading,
        isEnded = isEnded,
        isDrmProtected = isDrmProtected,
        isHdr = isHdr,
        hasAds = hasAds,
        isPaused = isPaused,
        thumbnailUrl = thumbnailUrl,
        watermarkText = watermarkText,
        brandLogoUrl = brandLogoUrl,
        brandName = brandName,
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
