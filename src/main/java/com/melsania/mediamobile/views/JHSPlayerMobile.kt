/*
 * Renders the mobile video player as a composable that turns the controller's state flows into a
 * full set of player controls. Each composition reads the player and config flows, derives
 * progress and loading values, and keeps three remembered holders (chrome, seekbar, lock) that
 * effects and callbacks change. Header, bottom, center, overlay and background slot lambdas are
 * built from UI models and handed to the landscape scaffold, wrapped in a gesture box, or to the
 * portrait scaffold. A helper resolves the optional partner logo into a remembered config.
 */
package com.melsania.mediamobile.views

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.melsania.mediamobile.api.JHSMediaMobileSdkPlayerInternal
import com.melsania.mediamobile.api.LogoPosition
import com.melsania.mediamobile.api.MobilePlayerViewData
import com.melsania.mediamobile.api.OrientationConfig
import com.melsania.mediamobile.api.PlaybackStatus
import com.melsania.mediamobile.api.PlayerOrientation
import com.melsania.mediamobile.api.VideoQualityOption
import com.melsania.mediamobile.api.overlay.OverlayPlacement
import com.melsania.mediamobile.themes.LocalPlayerUiLandscape
import com.melsania.mediamobile.themes.MobilePlayerTheme
import com.melsania.mediamobile.util.SfnUtils
import com.melsania.mediamobile.views.background.PlayerControlsOverlayBackground
import com.melsania.mediamobile.views.landscape.GestureControlBox
import com.melsania.mediamobile.views.landscape.LandscapePlayerScaffold
import com.melsania.mediamobile.views.portrait.PortraitPlayerScaffold
import com.melsania.mediamobile.views.sections.PlayerControlsSection
import com.melsania.mediamobile.views.sections.PlayerHeaderSection
import com.melsania.mediamobile.views.sections.PlayerOverlayLayer
import com.melsania.mediamobile.views.sections.PlayerSeekbarGoLiveSection
import com.melsania.mediamobile.views.state.LockUiState
import com.melsania.mediamobile.views.state.PlayerChromeState
import com.melsania.mediamobile.views.state.SeekbarUiState
import com.norbelor.media.internal.obf.logo.LogoAlignment
import com.norbelor.media.internal.obf.logo.LogoOffset
import com.norbelor.media.internal.obf.logo.PartnerLogoConfig
import com.norbelor.media.internal.obf.logo.PartnerLogoSize
import com.norbelor.media.internal.obf.logo.PartnerLogoSizer
import kotlinx.coroutines.delay

/**
 * Auto-hide delay in milliseconds, used whenever the configured timeout is zero or negative.
 */
private const val defaultAutoHideDelay = 5000L

/**
 * Seek step per multiplier unit, so a multiplier of 3 moves the position by 30 000 ms in either
 * direction.
 */
private const val seekBackMs = 10_000L
private const val seekForwardMs = 10_000L

@Composable
fun JHSPlayerMobile(
    controller: JHSMediaMobileSdkPlayerInternal,
    modifier: Modifier = Modifier,
    overlayContent: @Composable BoxScope.() -> Unit = {}
) {

    val context = LocalContext.current
    // Each collected flow recomposes the player on every emission, so everything derived below is
    // recomputed from the newest state.
    val playerState by controller.internalPlayerState.collectAsState()
    val config by controller.mobilePlayerViewData.collectAsState()

    val orientationConfig by controller.orientationConfig.collectAsState()
    val playerOrientation by controller.playerOrientation.collectAsState()
    val overlayRegistrations by controller.overlayRegistrations.collectAsState()

    val qualityOptions = config.videoQualityList
    val enablePlayerLoaderAutoHideOnControlsHide = config.enableAnimatedVisibilityAutoAdaptLPD
    // Keyed on the controller, so the view is fetched once per controller instance and fetched
    // again only if the controller object changes.
    val playerView = remember(controller) { controller.getPlayerView() }

    val isPlaying = playerState.isPlaying
    // LOADING and BUFFERING both count as loading, which drives the center loader and the header
    // shown before the first frame.
    val isLoading = playerState.playbackStatus == PlaybackStatus.LOADING ||
            playerState.playbackStatus == PlaybackStatus.BUFFERING
    val durationMs = playerState.durationMs
    // A fraction of the duration, e.g. 30 000 ms of 120 000 ms gives 0.25; a zero or negative
    // duration gives 0f instead of dividing by it.
    val seekProgress = if (durationMs > 0) playerState.positionMs.toFloat() / durationMs.toFloat() else 0f
    val bufferedProgress = playerState.bufferedFraction

    // Remembered without keys, so one holder lives for the whole composition and its observable
    // fields trigger recomposition when changed.
    val chromeState = remember { PlayerChromeState() }
    // Runs on every composition so the holder always reflects the current disablePlayerControls
    // config value.
    chromeState.updateControlsDisabled(config.disablePlayerControls)
    val controlsDisabled = chromeState.controlsDisabled
    val controlsEnabled = !controlsDisabled

    // The constructor argument only seeds the first composition; later progress comes from
    // syncFromPlayer below.
    val seekbarUiState = remember { SeekbarUiState(seekProgress) }
    val lockUiState = remember { LockUiState() }

    // Dragging the seekbar keeps the layer shown even after the auto-hide timer hides controls,
    // while an open quality overlay or a lock always hides it.
    val controlsLayerVisible =
        (!controlsDisabled) && (chromeState.controlsVisible || seekbarUiState.isDragging) &&
            !chromeState.isQualityVisible && !lockUiState.areControlsLocked
    // Null means no baseline has been recorded yet, so the first observed value is stored without
    // being reported.
    var lastNotifiedControlsVisible by remember { mutableStateOf<Boolean?>(null) }
    // Recomputed only when the player's SFN list changes, adding mobile entries built with the
    // current context.
    val sfnItems = remember(playerState.sfnItems) { SfnUtils.addMobileSfnItems(context, playerState.sfnItems) }

    // Also fires on first composition, so the controller receives the initial SFN visibility as
    // well as every later change.
    LaunchedEffect(chromeState.isSfnVisible) {
        controller.onSfnVisibilityChanged(chromeState.isSfnVisible)
    }

    // Commands from the controller (hidePlayerControls) are applied to the chrome state.
    LaunchedEffect(controller) {
        // Collection restarts only when the controller instance changes, and stops when the player
        // leaves composition.
        controller.playerControlCommands.collect(ChromeCommandCollector(chromeState))
    }

    // Only report visibility changes after the first value has been recorded.
    LaunchedEffect(controlsLayerVisible, chromeState.controlsDisabled) {
        // Disabling controls clears the baseline, so re-enabling them records a fresh value
        // instead of reporting a change.
        if (chromeState.controlsDisabled) {
            lastNotifiedControlsVisible = null
            return@LaunchedEffect
        }
        val previous = lastNotifiedControlsVisible
        // Example: stored true and now false reports false once; stored null and now true only
        // records true.
        if (previous != null && previous != controlsLayerVisible) {
            controller.notifyPlayerControlsVisibilityChanged(controlsLayerVisible)
        }
        lastNotifiedControlsVisible = controlsLayerVisible
    }

    // Marked once, at the first rendered frame; the flag gates tap handling, auto-hide and the
    // loading-only header.
    if (playerState.firstFrameRendered && !chromeState.hasPlaybackStarted) {
        chromeState.markPlaybackStarted()
    }
    // Runs every composition to pull the player position into the seekbar state.
    seekbarUiState.syncFromPlayer(seekProgress)
    // While a user seek is pending, the live position fraction is checked against the seek target;
    // a zero duration skips the check to avoid dividing by it.
    if (seekbarUiState.isSeeking && durationMs > 0) {
        seekbarUiState.completeSeekIfMatched(playerState.positionMs.toFloat() / durationMs)
    }

    val isResponsive = orientationConfig == OrientationConfig.RESPONSIVE
    // A fixed orientation config always uses the landscape layout.
    val showLandscapeUi = orientationConfig == OrientationConfig.FIXED ||
            playerOrientation == PlayerOrientation.LANDSCAPE
    // Either registration may be absent, and both are passed only to the landscape header and
    // bottom sections.
    val belowSeekbarRegistration = overlayRegistrations[OverlayPlacement.BELOW_SEEKBAR_FULL_WIDTH]
    val topRightOptionRegistration = overlayRegistrations[OverlayPlacement.TOP_RIGHT_OPTION_SLOT]
    // Queried once per controller; decides whether the header treats portrait settings as handled
    // by an external sheet.
    val hasPortraitQualitySheetHost = remember(controller) { controller.hasPortraitQualitySheetHost() }

    // Remembered without keys; this is sound because it only captures the remembered holders,
    // which keep the same instances.
    val onLockRequested = remember {
        {
            chromeState.disableVerticalSlideTemporarily()
            // The lock must record controls visibility before hideControls runs, or unlocking
            // could not restore the earlier state.
            lockUiState.lock(chromeState.controlsVisible)
            chromeState.hideControls()
            chromeState.clearOverlay()
            seekbarUiState.resetInteraction()
        }
    }

    val onUnlockRequested = remember {
        {
            chromeState.disableVerticalSlideTemporarily()
            lockUiState.unlock()
            // Restores whatever visibility the controls had when the lock was applied; otherwise
            // the hide is animated.
            if (lockUiState.controlsVisibleBeforeLock) {
                chromeState.showControls(false)
            } else {
                chromeState.enableAnimation()
                chromeState.hideControls()
            }
        }
    }

    val onPlayerTap = remember {
        {
            // Taps do nothing before the first frame or while the SFN overlay is open; when locked
            // they toggle the lock overlay rather than the controls.
            if (chromeState.hasPlaybackStarted && !chromeState.isSfnVisible) {
                if (lockUiState.areControlsLocked) {
                    lockUiState.toggleOverlayVisibility()
                } else {
                    chromeState.toggleControls()
                }
            }
        }
    }

    // Example: a configured 0 or -1 gives 5000 ms, while 8000 gives 8000 ms.
    val autoHideDelay = if (config.autoHideTimeoutMs > 0) {
        config.autoHideTimeoutMs
    } else {
        defaultAutoHideDelay
    }
    // Both flags must be true; a visible but non-interactive seekbar still shows but cannot be
    // dragged.
    val isSeekbarVisible = config.liveSeekbarVisible && config.liveSeekbarInteractive
    val isPlayPauseVisible = config.livePlayPauseVisible && config.livePlayPauseInteractive

    // Rotation closes any in-player overlay and the portrait quality sheet so neither carries over
    // into the other layout.
    LaunchedEffect(playerOrientation) {
        chromeState.clearOverlay()
        controller.hidePortraitQualitySheet()
    }

    LaunchedEffect(chromeState.controlsDisabled) {
        // Disabling controls clears the lock, the lock overlay, any seek interaction and the
        // portrait sheet in one step.
        if (chromeState.controlsDisabled) {
            lockUiState.unlock()
            lockUiState.updateOverlayVisibility(false)
            seekbarUiState.resetInteraction()
            controller.hidePortraitQualitySheet()
        }
    }

    // Any key change cancels the pending delay and restarts it, so markInteraction bumping
    // interactionTick pushes the hide back by a full delay, e.g. a tap at 2 s into a 5 s timer
    // moves the hide to 7 s.
    LaunchedEffect(
        chromeState.controlsVisible,
        isPlaying,
        seekbarUiState.isDragging,
        chromeState.hasPlaybackStarted,
        chromeState.interactionTick,
        autoHideDelay
    ) {
        // No hide happens while dragging or before playback has started, so controls stay up
        // during the initial load.
        if (controlsEnabled && chromeState.controlsVisible && !seekbarUiState.isDragging && chromeState.hasPlaybackStarted) {
            delay(autoHideDelay)
            chromeState.hideControls()
        }
    }

    // The lock is only available in the landscape layout.
    LaunchedEffect(lockUiState.areControlsLocked, showLandscapeUi) {
        // Rotating to portrait while locked runs the normal unlock path, which also restores the
        // pre-lock controls visibility.
        if (lockUiState.areControlsLocked && !showLandscapeUi) {
            onUnlockRequested()
        }
    }

    LaunchedEffect(chromeState.withVerticalSlideAnim) {
        // Lock and unlock switch the vertical slide animation off; it comes back 300 ms later so
        // the next show or hide slides again.
        if (!chromeState.withVerticalSlideAnim) {
            delay(300L)
            chromeState.restoreVerticalSlideAnim()
        }
    }

    LaunchedEffect(lockUiState.isTransitioningToLocked) {
        // The locking transition flag is cleared after 300 ms, which the header model receives
        // while it is set.
        if (lockUiState.isTransitioningToLocked) {
            delay(300L)
            lockUiState.finishTransition()
        }
    }

    // Before the first frame the header is also shown while loading, even though the controls
    // layer itself is hidden then.
    val headerVisible = !controlsDisabled && (controlsLayerVisible || (!chromeState.hasPlaybackStarted && isLoading))
    val headerModel = PlayerHeaderUiModel(
        visible = headerVisible,
        hasPlaybackStarted = chromeState.hasPlaybackStarted,
        title = config.title,
        subtitle = config.subTitle,
        headerTitleVisible = config.headerTitleVisible,
        headerSubtitleVisible = config.headerSubTitleVisible,
        animateControls = chromeState.animateControls,
        controlsWithVerticalSlideAnim = chromeState.withVerticalSlideAnim,
        backButtonVisible = config.backButtonVisible,
        backIconName = config.backIconName,
        showLandscapeUi = showLandscapeUi,
        lockButtonVisible = config.lockButtonVisible,
        settingsButtonVisible = config.settingsButtonVisible,
        qualityButtonVisible = config.qualityButtonVisible,
        hasExternalPortraitSettingsHost = hasPortraitQualitySheetHost,
        settingsIconName = config.settingsIconName,
        qualityOverlayEnable = config.qualityOverlayEnable,
        sfnEnabled = config.sfnEnabled,
        sfnLongPressDurationMs = config.sfnLongPressDurationMs,
        isResponsiveLaunchMode = isResponsive,
        fullScreenButtonVisible = config.fullScreenButtonVisible,
        isTransitioningToLocked = lockUiState.isTransitioningToLocked
    )

    // Slot lambdas are recreated on each composition; callbacks inside are remembered with the
    // keys they read, such as orientation.
    val headerContent: @Composable BoxScope.() -> Unit = {
        val onBackClicked = remember(controller) { { controller.notifyBackClicked() } }
        val onSettingsClicked = remember(showLandscapeUi, controller) {
            {
                chromeState.markInteraction()
                // Landscape opens the in-player quality overlay; portrait hides the controls and
                // asks the controller to show its quality sheet.
                if (showLandscapeUi) {
                    chromeState.showQualityOverlay()
                } else {
                    chromeState.hideControls()
                    controller.showPortraitQualitySheet()
                }
            }
        }
        val onSfnVisibilityChanged = remember { { chromeState.showSfnOverlay() } }
        val onMinimizeClicked = remember(showLandscapeUi, controller) {
            {
                chromeState.markInteraction()
                // The same button minimizes in landscape and requests maximize in portrait.
                if (showLandscapeUi) {
                    controller.notifyMinimizeRequested()
                } else {
                    controller.notifyMaximizeRequested()
                }
            }
        }
        PlayerHeaderSection(
            scope = this,
            modifier = Modifier,
            model = headerModel,
            onBackClick = onBackClicked,
            onLockClick = onLockRequested,
            onSettingsClick = onSettingsClicked,
            onSfnClick = onSfnVisibilityChanged,
            onFullScreenClick = onMinimizeClicked,
            registration = if (showLandscapeUi) topRightOptionRegistration else null
        )
    }

    // Both seekbarInteractive and seekDragEnabled use the visible-and-interactive pair, while
    // seekbarVisible uses only the visibility flag.
    val bottomModel = PlayerBottomUiModel(
        goLiveLabel = config.goLiveLabelText,
        showLandscapeUi = showLandscapeUi,
        seekbarVisible = config.liveSeekbarVisible,
        seekbarInteractive = isSeekbarVisible,
        controlsLayerVisible = controlsLayerVisible,
        seekbarProgress = seekbarUiState.progress,
        durationMs = durationMs,
        loadingProgress = bufferedProgress,
        isLive = playerState.isLive,
        liveLabel = config.liveLabelText,
        goLiveShowThresholdMs = config.goLiveShowThresholdMs,
        goLiveHideThresholdMs = config.goLiveHideThresholdMs,
        goLiveButtonVisible = config.goLiveButtonVisible,
        liveOffsetIndicatorVisible = config.liveOffsetVisible,
        seekDragEnabled = isSeekbarVisible,
        controlsWithVerticalSlideAnim = chromeState.withVerticalSlideAnim
    )

    val bottomContent: @Composable BoxScope.() -> Unit = {
        val onGoLiveClicked = remember(controller, durationMs) {
            {
                chromeState.markInteraction()
                controller.onUserSeek(durationMs)
            }
        }
        val onSeekbarDragStarted = remember { { seekbarUiState.onDragStarted() } }
        val onSeekbarDragStopped = remember(durationMs, controller) {
            {
                // The drag is ended before the progress is read, then converted to ms, e.g. 0.4 of
                // 600 000 ms seeks to 240 000 ms.
                seekbarUiState.onDragStopped()
                controller.onUserSeek((seekbarUiState.progress * durationMs).toLong())
            }
        }
        val onSeekbarProgressChanged = remember {
            { progress: Float -> seekbarUiState.onProgressChanged(progress) }
        }
        PlayerSeekbarGoLiveSection(
            model = bottomModel,
            onGoLiveClick = onGoLiveClicked,
            onSeekbarDragStart = onSeekbarDragStarted,
            onSeekbarDragEnd = onSeekbarDragStopped,
            onSeekbarValueChange = onSeekbarProgressChanged,
            registration = if (showLandscapeUi) belowSeekbarRegistration else null
        )
    }

    // Play is always possible while paused and controls are enabled; pausing also needs the
    // play/pause visible and interactive flags, matching the click handler.
    val centerModel = PlayerCenterUiModel(
        controlsLayerVisible = controlsLayerVisible,
        isDragging = seekbarUiState.isDragging,
        isPlaying = isPlaying,
        isBuffering = isLoading,
        playPauseVisible = config.livePlayPauseVisible,
        playPauseInteractive = !controlsDisabled && (!isPlaying || isPlayPauseVisible),
        loaderEnabled = config.loaderEnabled,
        isEnableAutoAdaptLPD = enablePlayerLoaderAutoHideOnControlsHide,
        seekBackwardVisible = config.liveSeekBackwardVisible,
        seekBackwardInteractive = (!controlsDisabled) && (config.liveSeekBackwardVisible) && playerState.firstFrameRendered,
        seekForwardVisible = config.liveSeekForwardVisible,
        seekForwardInteractive = (!controlsDisabled) && (config.liveSeekForwardVisible) && playerState.firstFrameRendered,
        areControlsLocked = lockUiState.areControlsLocked
    )

    val centerContent: @Composable BoxScope.() -> Unit = {
        val onPlayPauseClicked = remember(isPlaying, isPlayPauseVisible, controller) {
            {
                chromeState.markInteraction()
                // A pause tap is ignored when the play/pause control is not fully enabled, while a
                // play tap always reaches the controller.
                if (isPlaying) {
                    if (isPlayPauseVisible) {
                        controller.pause(true)
                    }
                } else {
                    controller.play()
                }
            }
        }
        val onRewindClicked = remember(controller) {
            { multiplier: Int ->
                if (config.liveSeekBackwardVisible) {
                    // Example: at 25 000 ms with multiplier 3, the target of -5 000 ms is clamped
                    // to 0.
                    val targetPosition = (playerState.positionMs - seekBackMs * multiplier).coerceAtLeast(0L)
                    controller.onUserSeek(targetPosition)
                    chromeState.markInteraction()
                }
            }
        }
        val onForwardClicked = remember(durationMs, controller) {
            { multiplier: Int ->
                if (config.liveSeekForwardVisible) {
                    // Example: duration 60 000 ms, position 55 000 ms, multiplier 1 gives 65 000
                    // ms, clamped to 60 000 ms.
                    val targetPosition = (seekForwardMs * multiplier + playerState.positionMs).coerceAtMost(durationMs)
                    controller.onUserSeek(targetPosition)
                    chromeState.markInteraction()
                }
            }
        }
        PlayerControlsSection(
            model = centerModel,
            onPlayPauseClick = onPlayPauseClicked,
            onSeekBackward = onRewindClicked,
            onSeekForward = onForwardClicked,
            onSeekTap = onPlayerTap
        )
    }

    // A stored error is shown only while the status is ERROR, so a leftover error value is ignored
    // once playback recovers.
    val errorState = playerState.error?.takeIf { playerState.playbackStatus == PlaybackStatus.ERROR }

    LaunchedEffect(errorState) {
        // Entering an error state closes the SFN overlay so it does not sit over the error view.
        if (errorState != null && chromeState.isSfnVisible) {
            chromeState.clearOverlay()
        }
    }

    val logoConfig = rememberPartnerLogoConfig(
        config = config,
        internalPlayer = controller
    )
    // Each lock, quality and SFN flag is ANDed with the enabled state, so disabling controls hides
    // all of those overlays at once.
    val overlayModel = PlayerOverlayUiModel(
        partnerLogoConfig = logoConfig,
        areControlsLocked = (!controlsDisabled) && (lockUiState.areControlsLocked),
        lockScreenUiVisible = (!controlsDisabled) && (lockUiState.lockScreenUiVisible),
        qualityOverlayVisible = (!controlsDisabled) && (chromeState.isQualityVisible),
        qualityTitle = config.qualityLabel,
        videoQualities = qualityOptions,
        errorState = errorState,
        showLandscapeUi = showLandscapeUi,
        retryIconName = config.retryIconName,
        isSfnVisible = (!controlsDisabled) && (chromeState.isSfnVisible),
        sfnEnabled = (!controlsDisabled) && (config.sfnEnabled),
        mobileSfnItems = sfnItems,
        sfnTitle = config.sfnTitle
    )

    val overlayLayerContent: @Composable BoxScope.() -> Unit = {
        val onOverlayVisibilityChanged = remember {
            { visible: Boolean -> lockUiState.updateOverlayVisibility(visible) }
        }
        val onQualitySelected = remember(controller) {
            { quality: VideoQualityOption ->
                controller.onQualitySelected(quality)
                // Choosing a quality both informs the controller and closes the overlay.
                chromeState.clearOverlay()
            }
        }
        val onQualityDismissed = remember { { chromeState.clearOverlay() } }
        val onRetryClicked = remember(controller) { { controller.retry() } }
        val onBackClicked = remember(controller) { { controller.notifyBackClicked() } }
        val onSfnShown = remember(controller) { { controller.onSfnVisibilityChanged(true) } }
        val onSfnDismissed = remember { { chromeState.clearOverlay() } }
        PlayerOverlayLayer(
            model = overlayModel,
            content = overlayContent,
            onLockScreenToggle = onOverlayVisibilityChanged,
            onLockScreenTap = onUnlockRequested,
            onQualitySelected = onQualitySelected,
            onQualityDismiss = onQualityDismissed,
            onRetry = onRetryClicked,
            onErrorDismiss = onBackClicked,
            onSfnCopyStats = onSfnShown,
            onSfnSnapshot = onSfnDismissed
        )
    }

    // The scrim fills the parent box and follows the controls layer visibility.
    val backgroundContent: @Composable BoxScope.() -> Unit = {
        PlayerControlsOverlayBackground(
            modifier = Modifier.matchParentSize(),
            controlsShowing = controlsLayerVisible,
            isControlsLocked = enablePlayerLoaderAutoHideOnControlsHide
        )
    }

    // Descendants can read the landscape flag through this composition local instead of receiving
    // it as a parameter.
    CompositionLocalProvider(LocalPlayerUiLandscape provides showLandscapeUi) {
        MobilePlayerTheme {
            if (showLandscapeUi) {
                val landscapeContent: @Composable BoxScope.() -> Unit = {
                    LandscapePlayerScaffold(
                        playerView,
                        controlsOverlayScrimContent = backgroundContent,
                        backButtonContent = headerContent,
                        verticalScrollContent = bottomContent,
                        surfaceContent = centerContent,
                        controlsContent = overlayLayerContent
                    )
                }
                // Passes the pinch zoom result to the controller as a video scale mode.
                val onVideoScaleModeChanged = remember(controller) {
                    { isZoomMode: Boolean -> controller.setVideoScaleMode(isZoomMode) }
                }
                // Every gesture switch is ANDed with the enabled state, and the first also
                // requires the lock to be off, so disabling controls turns off brightness, volume
                // and pinch together.
                GestureControlBox(
                    modifier.fillMaxSize(),
                    onPlayerTap,
                    controlsEnabled && !lockUiState.areControlsLocked,
                    controlsEnabled,
                    controlsLayerVisible,
                    chromeState.withVerticalSlideAnim,
                    enablePlayerLoaderAutoHideOnControlsHide,
                    controlsEnabled && config.brightnessGestureEnabled,
                    controlsEnabled && config.volumeGestureEnabled,
                    controlsEnabled && config.pinchZoomGestureEnabled,
                    onVideoScaleModeChanged
                ) {
                    landscapeContent()
                }
            } else {
                // The portrait layout gets the tap handler directly and has no gesture box, so
                // brightness, volume and pinch gestures are wired only in landscape.
                PortraitPlayerScaffold(
                    playerView,
                    modifier,
                    backgroundContent,
                    onPlayerTap,
                    headerContent,
                    bottomContent,
                    centerContent,
                    overlayLayerContent
                )
            }
        }
    }
}

/**
 * Returns a partner logo config, or null when the logo is hidden or no drawable could be loaded.
 * Width and height are resolved separately against the same default and maximum using screen
 * density. The drawable is reloaded only when the asset, file size limit or resolved sizes change,
 * with load errors reported through the controller. The config is rebuilt only when one of the
 * logo fields it reads changes.
 */
@Composable
private fun rememberPartnerLogoConfig(
    config: MobilePlayerViewData,
    internalPlayer: JHSMediaMobileSdkPlayerInternal
): PartnerLogoConfig? {
    val ctx = LocalContext.current

    val logoAsset = config.partnerLogoAsset

    // Converts the kilobyte limit to bytes, e.g. 200 KB gives 204 800 bytes; the Long multiplier
    // keeps the product in Long range.
    val maxLogoFileSizeBytes = config.partnerLogoMaxFileSizeKb * 1024L
    val density = ctx.resources.displayMetrics.density
    val sizeWdp = PartnerLogoSizer.resolveLogoSizePx(
        config.partnerLogoSizeW,
        density,
        config.partnerLogoDefaultSize,
        config.partnerLogoMaxSizeOnUi
    )
    val sizeHdp = PartnerLogoSizer.resolveLogoSizePx(
        config.partnerLogoSizeH,
        density,
        config.partnerLogoDefaultSize,
        config.partnerLogoMaxSizeOnUi
    )

    val drawable = remember(logoAsset, maxLogoFileSizeBytes, sizeWdp, sizeHdp) {
        if (logoAsset != null) {
            PartnerLogoSizer.loadLogoDrawable(
                ctx,
                logoAsset.toInt(),
                sizeWdp,
                sizeHdp,
                maxLogoFileSizeBytes
            ) { title, body -> internalPlayer.reportLogoError(title, body) }
        } else {
            null
        }
    }

    return remember(
        config.partnerLogoVisible,
        drawable,
        config.partnerLogoPosition,
        config.partnerLogoSizeW,
        config.partnerLogoSizeH,
        config.partnerLogoOffsetH,
        config.partnerLogoOffsetV
    ) {
        // A hidden logo and a failed or missing load both give null, so callers need only a single
        // null check.
        if (!config.partnerLogoVisible || drawable == null) {
            null
        } else {
            // Each position maps to the alignment of the same name; the when covers every
            // LogoPosition value.
            val alignment = when (config.partnerLogoPosition) {
                LogoPosition.TOP_LEFT -> LogoAlignment.TOP_LEFT
                LogoPosition.TOP_RIGHT -> LogoAlignment.TOP_RIGHT
                LogoPosition.BOTTOM_LEFT -> LogoAlignment.BOTTOM_LEFT
                LogoPosition.BOTTOM_RIGHT -> LogoAlignment.BOTTOM_RIGHT
            }
            PartnerLogoConfig(
                drawable = drawable,
                alignment = alignment,
                size = PartnerLogoSize(config.partnerLogoSizeW, config.partnerLogoSizeH),
                offset = LogoOffset(config.partnerLogoOffsetH, config.partnerLogoOffsetV),
                partnerLogoDefaultSize = config.partnerLogoDefaultSize,
                partnerLogoMaxSizeOnUi = config.partnerLogoMaxSizeOnUi,
                partnerMaxLogoBitmapSize = config.partnerLogoMaxBitmapSizeMb,
                partnerLogoMaxFileSizeKb = config.partnerLogoMaxFileSizeKb
            )
        }
    }
}
