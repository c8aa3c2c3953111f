package com.melsania.mediamobile.api

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import com.melsania.mediamobile.api.overlay.OverlayPlacement
import com.melsania.mediamobile.api.overlay.OverlayRegistration
import com.melsania.mediamobile.views.JHSPlayerMobile
import com.melsania.mediasdk.internal.MobilePlayer
import com.melsania.mediasdk.internal.constants.UIDefaultConfig
import com.norbelor.media.internal.obf.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The mobile SDK player: the core player ([MobilePlayer]) with the SDK's Compose UI and the
 * partner's listener. The core's state and events reach the listener on the main thread.
 */
internal class JHSMediaMobileSdkPlayerImpl(
    private val nativePlayer: MobilePlayer,
) : JHSMediaMobileSdkPlayerInternal {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var listener: JHSMediaMobileListener? = null
    private var errorUiCallback: ((JHSMediaMobileError) -> Boolean)? = null
    private var overlayHost: ViewGroup? = null
    private val backButtonVisible = MutableStateFlow(UIDefaultConfig.DEFAULT_ENABLE_BACK_BUTTON)

    override val internalPlayerState: StateFlow<InternalMobilePlayerState> =
        nativePlayer.state.map { it.toInternalMobileState() }
            .stateIn(scope, SharingStarted.Eagerly, nativePlayer.state.value.toInternalMobileState())

    override val playerState: StateFlow<PlayerState> =
        internalPlayerState.map { it.toPartnerPlayerState() }
            .stateIn(scope, SharingStarted.Eagerly, internalPlayerState.value.toPartnerPlayerState())

    override val mobilePlayerViewData: StateFlow<MobilePlayerViewData> =
        combine(nativePlayer.uiState, backButtonVisible) { ui, back -> ui.toMobilePlayerView().withDefaults(back) }
            .stateIn(scope, SharingStarted.Eagerly, nativePlayer.uiState.value.toMobilePlayerView().withDefaults(backButtonVisible.value))

    private val overlays = MutableStateFlow<Map<OverlayPlacement, OverlayRegistration>>(emptyMap())
    override val overlayRegistrations: StateFlow<Map<OverlayPlacement, OverlayRegistration>> get() = overlays

    private val commands = MutableSharedFlow<PlayerControlCommand>(extraBufferCapacity = 4)
    override val playerControlCommands: SharedFlow<PlayerControlCommand> get() = commands

    private val events = MutableSharedFlow<PlayerEvent>(extraBufferCapacity = 16)
    override val playerEvent: SharedFlow<PlayerEvent> get() = events

    private val orientation = MutableStateFlow(PlayerOrientation.LANDSCAPE)
    override val playerOrientation: StateFlow<PlayerOrientation> get() = orientation

    private val orientationMode = MutableStateFlow(OrientationConfig.FIXED)
    override val orientationConfig: StateFlow<OrientationConfig> get() = orientationMode

    init {
        scope.launch { playerState.collect { listener?.onStateChanged(it) } }
        scope.launch { nativePlayer.events.collect { it.toMobileEvent()?.let(::dispatch) } }
    }

    private fun dispatch(event: PlayerEvent) {
        events.tryEmit(event)
        when (event) {
            is PlayerEvent.InitFailed ->
                listener?.onInitFailed(JHSMediaMobileError(event.error.code, event.error.message, event.error.title))
            is PlayerEvent.ErrorOccurred ->
                errorUiCallback?.invoke(JHSMediaMobileError(event.error.code, event.error.message, event.error.title))
            is PlayerEvent.UserQualityChangedManually -> listener?.onUserQualityChange(event.data)
            else -> Unit
        }
    }

    /** The view data with the SDK's default labels, icons and live controls. */
    private fun MobilePlayerViewData.withDefaults(backButton: Boolean): MobilePlayerViewData {
        val context = nativePlayer.context
        return copy(
            qualityLabel = context.getString(UIDefaultConfig.DEFAULT_QUALITY_BUTTON_LABEL),
            settingsSheetTitle = context.getString(UIDefaultConfig.DEFAULT_SETTINGS_SHEET_LABEL),
            qualityIconName = context.getString(UIDefaultConfig.DEFAULT_QUALITY_START_ICON_NAME),
            retryIconName = context.getString(UIDefaultConfig.DEFAULT_RETRY_START_ICON_NAME),
            liveLabelText = context.getString(UIDefaultConfig.DEFAULT_LABEL_LIVE_INDICATOR),
            goLiveLabelText = context.getString(UIDefaultConfig.DEFAULT_LABEL_GO_LIVE_BUTTON),
            sfnTitle = context.getString(UIDefaultConfig.DEFAULT_SFN_TITLE),
            fallbackResolution = UIDefaultConfig.DEFAULT_QUALITY_FALLBACK_RESOLUTION,
            liveSeekForwardVisible = UIDefaultConfig.DEFAULT_LIVE_SEEK_FORWARD_VISIBLE,
            liveSeekBackwardVisible = UIDefaultConfig.DEFAULT_LIVE_SEEK_BACKWARD_VISIBLE,
            livePlayPauseVisible = UIDefaultConfig.DEFAULT_LIVE_PLAY_PAUSE_VISIBLE,
            livePlayPauseInteractive = UIDefaultConfig.DEFAULT_LIVE_PLAY_PAUSE_INTERACTIVE,
            liveSeekbarVisible = UIDefaultConfig.DEFAULT_LIVE_SEEKBAR_VISIBLE,
            liveSeekbarInteractive = UIDefaultConfig.DEFAULT_LIVE_SEEKBAR_INTERACTIVE,
            autoHideTimeoutMs = UIDefaultConfig.DEFAULT_AUTO_HIDE_TIMEOUT_MS,
            partnerLogoDefaultSize = UIDefaultConfig.DEFAULT_PARTNER_LOGO_SIZE,
            partnerLogoMaxSizeOnUi = UIDefaultConfig.DEFAULT_MAX_PARTNER_LOGO_SIZE_ON_UI,
            backButtonVisible = backButton,
            backIconName = UIDefaultConfig.DEFAULT_BACK_ICON_NAME,
            settingsIconName = UIDefaultConfig.DEFAULT_SETTINGS_ICON_NAME,
            fullscreenLandscapeIconName = UIDefaultConfig.DEFAULT_FULLSCREEN_LANDSCAPE_ICON_NAME,
            fullscreenPortraitIconName = UIDefaultConfig.DEFAULT_FULLSCREEN_PORTRAIT_ICON_NAME,
        )
    }

    override fun play(channelId: String, options: MobilePlayOptions?) =
        nativePlayer.play(channelId, options?.toCorePlayOptions())

    override fun setPreferredStartupResolution(height: Int?) {
        Logger.info(TAG, "preferred startup resolution %s", height)
    }

    /** Sets the listener, which hears the current state at once. */
    override fun setListener(listener: JHSMediaMobileListener) {
        this.listener = listener
        listener.onStateChanged(playerState.value)
    }

    override fun setOrientationConfig(orientationConfig: OrientationConfig) {
        orientationMode.value = orientationConfig
    }

    override fun release() {
        listener = null
        nativePlayer.release()
        scope.cancel()
    }

    override fun getJHSPlayerView(
        width: Int,
        height: Int,
        activityContext: Context,
        playerOrientation: PlayerOrientation,
        overlayHostContainer: ViewGroup?,
    ): View {
        orientation.value = playerOrientation
        overlayHost = overlayHostContainer
        return ComposeView(activityContext).apply {
            layoutParams = ViewGroup.LayoutParams(width, height)
            setContent { getJHSPlayerCompose() }
        }
    }

    override fun setBackButton(enabled: Boolean) {
        backButtonVisible.value = enabled
    }

    override fun setPlayerNotification(enabled: Boolean) {
        Logger.info(TAG, "player notification %s", enabled)
    }

    override fun registerOverlay(registration: OverlayRegistration) {
        overlays.update { it + (registration.placement to registration) }
    }

    override fun removeOverlay(placement: OverlayPlacement) {
        overlays.update { it - placement }
    }

    override fun hidePlayerControls() {
        commands.tryEmit(PlayerControlCommand.HideControls)
    }

    override fun setErrorUiCallback(callback: (JHSMediaMobileError) -> Boolean) {
        errorUiCallback = callback
    }

    override fun getSdkMetadata(): JHSSDKMetaData = JHSSDKMetaData(version = SDK_VERSION)

    override fun getPlayerView(): View = nativePlayer.getPlayerView()

    override fun reportLogoError(code: String, message: String) {
        Logger.error(TAG, "partner logo: %s %s", code, message)
    }

    @Composable
    override fun getJHSPlayerCompose(modifier: Modifier) {
        JHSPlayerMobile(controller = this, modifier = modifier)
    }

    override fun play() = nativePlayer.play()

    override fun pause(userRequested: Boolean) = nativePlayer.pause()

    override fun retry() = nativePlayer.retry()

    override fun onUserSeek(positionMs: Long) = nativePlayer.seekTo(positionMs)

    override fun onQualitySelected(option: VideoQualityOption) = nativePlayer.selectQuality(option.code)

    override fun onSfnVisibilityChanged(visible: Boolean) = nativePlayer.setSfnVisible(visible)

    override fun notifyPlayerControlsVisibilityChanged(visible: Boolean) {
        listener?.onPlayerControlsVisibilityChange(visible)
    }

    override fun notifyMaximizeRequested() {
        events.tryEmit(PlayerEvent.PlayerMaximizeRequested)
        listener?.onPlayerMaximizeRequested()
    }

    override fun notifyMinimizeRequested() {
        events.tryEmit(PlayerEvent.PlayerMinimizeRequested)
        listener?.onPlayerMinimizeRequested()
    }

    override fun notifyBackClicked() {
        events.tryEmit(PlayerEvent.NavigateBack)
        listener?.onBackPressed()
    }

    override fun hasPortraitQualitySheetHost(): Boolean = overlayHost != null

    override fun showPortraitQualitySheet() {
        overlayHost?.visibility = View.VISIBLE
    }

    override fun hidePortraitQualitySheet() {
        overlayHost?.visibility = View.GONE
    }

    private companion object {
        const val TAG = "JHSMediaMobileSdkPlayer"
        const val SDK_VERSION = "1.2.2"
    }
}
