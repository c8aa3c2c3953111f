package com.melsania.mediasdk.internal

import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.melsania.bifrostlib.api.AppTraits
import com.melsania.bifrostlib.api.DeviceTraits
import com.melsania.bifrostlib.api.HSAnalyticsConfigs
import com.melsania.bifrostlib.api.HSAnalyticsException
import com.melsania.bifrostlib.api.HSAnalyticsNonFatal
import com.melsania.bifrostlib.api.HSAnalyticsSpecs
import com.melsania.bifrostlib.api.MediaSdkTraits
import com.melsania.bifrostlib.api.SessionTraits
import com.melsania.bifrostlib.api.Traits
import com.melsania.bifrostlib.api.UserTraits
import com.melsania.mediasdk.analytics.impl.AccessTokenSetter
import com.melsania.mediasdk.core.bff.data.ResponseSource
import com.melsania.mediasdk.core.bff.models.error.BffNetworkRequest
import com.melsania.mediasdk.core.bff.models.error.getBffApiErrorCode
import com.melsania.mediasdk.core.bff.models.error.getBffApiErrorMessage
import com.melsania.mediasdk.core.bff.models.page.BffWatchPage
import com.melsania.mediasdk.core.bff.models.result.BffPageResult
import com.melsania.mediasdk.core.bff.models.result.toBffPageResult
import com.melsania.mediasdk.core.bff.models.widget.BffPlayerSettingsVideoQualityList
import com.melsania.mediasdk.core.bff.models.widget.BffPlayerSettingsWidget
import com.melsania.mediasdk.core.bff.models.widget.BffPlayerV2Widget
import com.melsania.mediasdk.core.manager.ConfigManager
import com.melsania.mediasdk.internal.analytics.PlayerAnalytics
import com.melsania.mediasdk.internal.constants.SDKDefaultConfig
import com.melsania.mediasdk.internal.constants.UIDefaultConfig
import com.melsania.mediasdk.internal.network.api.ApiClient
import com.melsania.mediasdk.internal.network.api.CONFIG_SERVER_BASE_URL
import com.melsania.mediasdk.internal.network.api.EnvManager
import com.melsania.mediasdk.internal.network.datasource.AuthDataSource
import com.melsania.mediasdk.internal.network.repository.AuthException
import com.melsania.mediasdk.internal.network.repository.AuthRepository
import com.melsania.mediasdk.internal.network.repository.BffRepository
import com.melsania.mediasdk.internal.remoteconfig.PlaybackCapabilityBuilder
import com.melsania.mediasdk.internal.remoteconfig.RemoteConfigResolver
import com.melsania.network.evaluator.NetworkEvaluator
import com.melsania.player.HSPlayer
import com.melsania.player.config.DefaultHSPlayerConfig
import com.melsania.player.core.listeners.CorePlayerListenerImpl
import com.norbelor.media.internal.obf.appinfo.AppInfo
import com.norbelor.media.internal.obf.common.PlayType as PagePlayType
import com.norbelor.media.internal.obf.config.AnalyticsConfig
import com.norbelor.media.internal.obf.config.Media3Arguments
import com.norbelor.media.internal.obf.config.TrackConfig
import com.norbelor.media.internal.obf.error.ErrorDetail
import com.norbelor.media.internal.obf.errors.AdErrorInfo
import com.norbelor.media.internal.obf.logging.Logger
import com.norbelor.media.internal.obf.media.MediaItem
import com.norbelor.media.internal.obf.network.NetworkUtils
import com.norbelor.media.internal.obf.options.CoreOptions
import com.norbelor.media.internal.obf.options.CorePlayOptions
import com.norbelor.media.internal.obf.playback.PlayType
import com.norbelor.media.internal.obf.playback.PlaybackSessionConfig
import com.norbelor.media.internal.obf.player.ErrorOccurred
import com.norbelor.media.internal.obf.player.InitFailed
import com.norbelor.media.internal.obf.player.PlaybackEnded
import com.norbelor.media.internal.obf.player.PlayerEvent
import com.norbelor.media.internal.obf.player.PlayerSnapshot
import com.norbelor.media.internal.obf.player.PlayerStatus
import com.norbelor.media.internal.obf.player.UserQualityChangedManually
import com.norbelor.media.internal.obf.playerui.PlayerUiState
import com.norbelor.media.internal.obf.session.SessionParams
import com.norbelor.media.internal.obf.state.PlayerState
import com.norbelor.media.internal.obf.tracing.ApiTracer
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The SDK's core player. Configuration (network check, partner login, remote config, analytics,
 * strings: [InvokeInitTask]) starts when it is made; [play] then loads the channel's watch page
 * from the BFF ([load]) and plays the page's stream on the player engine ([HSPlayer],
 * [loadMediaItem]). Its state, events and UI state are flows that the mobile API maps.
 */
internal class InternalPlayerImpl(
    override val context: Context,
    private val partnerId: String,
    private val partnerToken: String,
    private val options: CoreOptions?,
) : MobilePlayer {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val playerState = MutableStateFlow(PlayerSnapshot())
    override val state: StateFlow<PlayerSnapshot> get() = playerState

    val _eventFlow = MutableSharedFlow<PlayerEvent>(extraBufferCapacity = 16)
    override val events: SharedFlow<PlayerEvent> get() = _eventFlow

    val _uiStateFlow = MutableStateFlow(PlayerUiState())
    override val uiState: StateFlow<PlayerUiState> get() = _uiStateFlow

    // ── Configuration ────────────────────────────────────────────────────────────────────────
    val initDeferred = CompletableDeferred<Unit>()
    lateinit var configManager: ConfigManager
        private set
    lateinit var authRepository: AuthRepository
        private set
    lateinit var remoteConfigResolver: RemoteConfigResolver
        private set
    lateinit var playbackCapabilityBuilder: PlaybackCapabilityBuilder
        private set
    var capabilitiesConfig: PlaybackCapabilityBuilder.Capabilities? = null
    var heartbeatConfig: RemoteConfigResolver.HeartbeatConfig? = null
    var networkEvaluator: NetworkEvaluator? = null
    var playbackSessionConfig: PlaybackSessionConfig? = null
    var initCallback: (InternalPlayerImpl) -> Unit = {}
    private var authPending = false
    private var userIdentity = ""
    private var initError: ErrorDetail? = null

    // ── The loaded channel ───────────────────────────────────────────────────────────────────
    val analytics = PlayerAnalytics()
    val sessionManager: SessionManager? = SessionManager()
    val viewHost: PlayerViewHost? by lazy { PlayerViewHost() }
    var contentId = ""
        private set
    var pageChannel: String? = null
        private set
    var pendingContentId = ""
    var sessionKey = ""
        private set
    var sessionId = ""
        private set
    val sessionToken: String get() = userIdentity
    val currentSession: String get() = sessionId
    val language: String get() = Locale.getDefault().language
    val clock: Clock? = null
    val trackSettings = TrackConfig()
    var mediaItem: MediaItem? = null
        private set
    var player: HSPlayer? = null
        private set
    private var playType = PlayType.Watch
    private var pageUrl = ""
    private var autoPlay = true
    private var loadJob: Job? = null
    private val apiTracer = ApiTracer()

    /** A source of the CDN's time, when the stream gives one. */
    fun interface Clock {
        fun now(): Long
    }

    /** Starts configuration; playback requests wait for it. */
    fun initialize() {
        options?.let { EnvManager.environment = it.environment }
        ApiClient.initialize(context, partnerToken, partnerId)
        configManager = ConfigManager(context, ApiClient.okHttpClient.newBuilder(), EnvManager.getUrl(CONFIG_SERVER_BASE_URL))
        authRepository = AuthRepository(AuthDataSource(ApiClient.authService))
        remoteConfigResolver = RemoteConfigResolver(configManager)
        playbackCapabilityBuilder = PlaybackCapabilityBuilder(configManager)
        options?.let { o -> _uiStateFlow.update { it.copy(logoPlacement = o.partnerLogoPosition) } }
        authPending = true
        scope.launch { InvokeInitTask(this@InternalPlayerImpl, partnerId, configManager, partnerToken)() }
    }

    fun isNetworkAvailable(): Boolean = NetworkUtils.isConnected(context)

    /** Reports a configuration error: the player can't play. */
    fun reportError(error: ErrorDetail) {
        initError = error
        playerState.update { it.copy(playbackStatus = PlayerStatus.ERROR, isPlaying = false, error = error) }
        _eventFlow.tryEmit(InitFailed(error))
    }

    fun failInit(deferred: CompletableDeferred<Unit>, cause: Throwable) {
        deferred.completeExceptionally(cause)
    }

    fun clearAuthPending() {
        authPending = false
    }

    /** The error of a failed login, with the auth server's code where it gave one. */
    fun errorDetailFrom(e: Throwable): ErrorDetail = when (e) {
        is AuthException.Http -> ErrorDetail(e.errorDetail ?: e.message, e.errorCode ?: "MS_AU_ANDROID_HTTP-${e.httpCode}")
        is AuthException.Network -> ErrorDetail(e.errorDetail, e.errorCode)
        else -> ErrorDetail(e.message, "MS_AU_ANDROID_UNKNOWN")
    }

    /** The user's identity from login: the token that the SDK's requests carry from now on. */
    fun setUserIdentity(identity: String, isRefresh: Boolean, isInitial: Boolean) {
        userIdentity = identity
        ApiClient.updateToken(identity)
        Logger.info(TAG, "user identity set (initial=%s, refresh=%s)", isInitial, isRefresh)
    }

    /** Applies the loaded config: the player's remote values and the analytics session. */
    suspend fun applyConfig(configManager: ConfigManager, session: SessionParams) {
        initializePlayer()
        val builder = session.okHttpClientBuilder
        if (session.bearerToken.isNotBlank()) {
            builder.addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer ${session.bearerToken}").build())
            }
        }
        AccessTokenSetter.start(
            HSAnalyticsSpecs(
                context = context.applicationContext,
                hsNetworkConfig = com.melsania.networklib.HsNetworkConfig(builder, session.baseUrl),
                isDebug = false,
                traits = Traits(
                    userTraits = UserTraits(session.userToken),
                    deviceTraits = DeviceTraits(deviceModel = Build.MODEL, deviceManufacturer = Build.MANUFACTURER, deviceOSVersion = Build.VERSION.RELEASE),
                    appTraits = AppTraits(
                        AppInfo.appId(context), AppInfo.appId(context), AppInfo.appVersion(context), 0,
                        SDK_VERSION, SDKDefaultConfig.DEFAULT_SDK_NAME, null, null, "",
                    ),
                    sessionTraits = SessionTraits.default(),
                    mediaSdkTraits = MediaSdkTraits(session.partnerId, AppInfo.appId(context), AppInfo.appVersion(context), AppInfo.appId(context), 0),
                ),
                configs = HSAnalyticsConfigs.default(),
                nonFatal = object : HSAnalyticsNonFatal {
                    override fun log(exception: HSAnalyticsException) {
                        Logger.error(TAG, "analytics: %s", exception.message)
                    }
                },
            ),
        )
        applyAccessToken(session.userToken)
    }

    fun onInitialized() {
        Logger.info(TAG, "configured for partner %s", partnerId)
    }

    // ── Loading ──────────────────────────────────────────────────────────────────────────────

    override fun play(channelId: String, options: CorePlayOptions?) {
        options?.partnerLogo?.let { logo -> _uiStateFlow.update { it.copy(logoPlacement = logo.position) } }
        autoPlay = true
        loadJob?.cancel()
        loadJob = scope.launch { load(initDeferred, channelId) }
    }

    fun setStatus(status: PlayerStatus, message: String? = null) {
        playerState.update {
            it.copy(
                playbackStatus = status,
                isPlaying = status == PlayerStatus.PLAYING,
                error = message?.let { text -> ErrorDetail(text, "MS_ANDROID_LOAD") },
            )
        }
        if (status == PlayerStatus.ERROR) {
            playerState.value.error?.let { _eventFlow.tryEmit(ErrorOccurred(it)) }
        }
    }

    /** Records whether the coming stream is live, and gives it back. */
    fun prepare(live: Boolean): Boolean {
        playerState.update { it.copy(isLive = live) }
        return live
    }

    /** Forgets the previous channel, keeping only the status. */
    fun clearState() {
        playerState.update { PlayerSnapshot(playbackStatus = it.playbackStatus) }
        contentId = ""
        pageChannel = null
        pageUrl = ""
    }

    fun setChannelId(channelId: String) {
        contentId = channelId
        pageChannel = channelId
        sessionKey = channelId
    }

    fun needsRefresh(): Boolean = sessionId.isEmpty()

    /** Starts a new playback session. */
    fun refreshSession() {
        sessionId = UUID.randomUUID().toString()
    }

    /** Tracks the playback session that this load starts. */
    fun startPlaybackTracking() {
        playbackSessionConfig?.attach(sessionId)
    }

    /** Reads the remote values again before the load. */
    suspend fun fetchConfig() = remoteConfigResolver.resolve()

    /** Stops what was playing. */
    fun resetPlayback() {
        player?.engine?.stop()
        mediaItem = null
    }

    fun setPlayType(type: PlayType?) {
        playType = type ?: PlayType.Watch
    }

    fun setPageUrl(url: String) {
        pageUrl = url
        analytics.pageUrl = url
    }

    /**
     * Fetches the page at [pageUrl] from the BFF and plays the stream of its player widget; the
     * page's quality options go to the UI. A page the BFF refuses or the SDK can't read throws.
     */
    suspend fun loadPage(pageUrl: String, queryParams: Map<String, String>) {
        val response = BffRepository().getPageResult(pageUrl, queryParams).getOrThrow()
        val request = BffNetworkRequest(pageUrl, UUID.randomUUID().toString(), 0)
        when (val result = response.toBffPageResult(pageUrl, apiTracer, request, ResponseSource.NETWORK, "")) {
            is BffPageResult.Error -> throw IllegalStateException(
                "${result.error.getBffApiErrorCode()}: ${result.error.getBffApiErrorMessage()}",
            )
            is BffPageResult.Success -> {
                val page = result.page as? BffWatchPage
                    ?: throw IllegalStateException("${result.page.type} is not a watch page")
                val playerWidget = page.playerSpace.widget as? BffPlayerV2Widget
                    ?: throw IllegalStateException("The watch page has no player widget")
                val qualities = (page.watchOverlaySpace.watchOverlay.settings as? BffPlayerSettingsWidget)
                    ?.optionListMap?.values?.filterIsInstance<BffPlayerSettingsVideoQualityList>()
                    ?.flatMap { it.videoQualityOptions }
                    .orEmpty()
                _uiStateFlow.update {
                    it.copy(
                        title = playerWidget.playerConfig.contentMetaData.contentId,
                        qualityOptions = qualities,
                        goLiveShowThresholdMs = UIDefaultConfig.DEFAULT_SHOW_THRESHOLD_GO_LIVE_BUTTON.toLong(),
                        goLiveHideThresholdMs = UIDefaultConfig.DEFAULT_HIDE_THRESHOLD_GO_LIVE_BUTTON.toLong(),
                    )
                }
                withContext(Dispatchers.Main) { loadMediaItem(playerWidget.playerConfig, null, null) }
            }
        }
    }

    /** Makes the player for [mediaItem]: the engine that the remote config chooses. */
    fun setMediaItem(mediaItem: MediaItem) {
        this.mediaItem = mediaItem
        player?.release()
        val media3 = remoteConfigResolver.useMedia3Player
        player = HSPlayer(
            context,
            DefaultHSPlayerConfig(
                trackConfig = mediaItem.asset.playback.trackSettings,
                analyticsConfig = AnalyticsConfig(
                    useMedia3Player = media3,
                    enableMedia3ForLive = media3,
                    enableMedia3ForVOD = media3,
                    enableMedia3ForPlayType = listOf("all"),
                ),
            ),
            ApiClient.okHttpClient.newBuilder(),
            playType,
            Media3Arguments(canPlayMedia3ForThisPlan = media3, isLive = mediaItem.asset.content.live),
        ).also { it.engine.addPlayerListener(engineListener) }
    }

    /** Publishes the loaded item's state: buffering until the engine plays. */
    fun flush() {
        playerState.update {
            it.copy(playbackStatus = PlayerStatus.BUFFERING, isLive = mediaItem?.asset?.content?.live ?: it.isLive)
        }
    }

    fun isAutoPlay(): Boolean = autoPlay

    fun setAutoPlay(autoPlay: Boolean) {
        this.autoPlay = autoPlay
    }

    /** Takes the engine's playing state into the player's state. */
    fun refreshPlayer() {
        player?.engine?.let { engine -> playerState.update { it.copy(isPlaying = engine.isPlaying) } }
    }

    fun setError(error: ErrorDetail) {
        playerState.update { it.copy(error = error) }
        _eventFlow.tryEmit(ErrorOccurred(error))
    }

    // ── Controls ─────────────────────────────────────────────────────────────────────────────

    override fun play() {
        player?.engine?.play()
    }

    override fun pause() {
        player?.engine?.pause()
    }

    /** Loads the current channel again. */
    override fun retry() {
        pageChannel?.let { play(it, null) }
    }

    override fun seekTo(positionMs: Long) {
        player?.engine?.seekTo(positionMs)
    }

    override fun selectQuality(code: String) {
        val options = _uiStateFlow.value.qualityOptions.map { it.copy(isSelected = it.code == code) }
        _uiStateFlow.update { it.copy(qualityOptions = options) }
        options.firstOrNull { it.isSelected }?.let {
            _eventFlow.tryEmit(UserQualityChangedManually(UserQualityChangedManually.Quality(it.height, it.bitrate)))
        }
    }

    override fun setSfnVisible(visible: Boolean) {
        val engine = player?.engine
        val items = if (visible && engine != null) {
            listOfNotNull(
                "Player" to engine.playerName,
                engine.getVideoFormat()?.let { "Video" to "${it.width}x${it.height} ${it.bitrate / 1000} kbps" },
                "Buffer" to "${engine.bufferedDuration} ms",
            )
        } else {
            emptyList()
        }
        playerState.update { it.copy(sfnItems = items) }
    }

    override fun getPlayerView(): View = checkNotNull(viewHost).container

    override fun release() {
        loadJob?.cancel()
        player?.release()
        player = null
        scope.cancel()
    }

    /** Follows the engine: status, position, buffer, first frame, end and errors. */
    private val engineListener = object : CorePlayerListenerImpl {
        override fun onInitialized() {
            playerState.update { if (it.playbackStatus == PlayerStatus.BUFFERING) it.copy(playbackStatus = PlayerStatus.READY) else it }
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, neededToCallOnPlay: Boolean) {
            val status = when {
                neededToCallOnPlay -> PlayerStatus.PLAYING
                playWhenReady -> PlayerStatus.BUFFERING
                else -> PlayerStatus.PAUSED
            }
            playerState.update { it.copy(playbackStatus = status, isPlaying = neededToCallOnPlay) }
        }

        override fun onStalled() {
            playerState.update { it.copy(playbackStatus = PlayerStatus.BUFFERING, isPlaying = false) }
        }

        override fun onRenderedFirstFrame() {
            playerState.update { it.copy(firstFrameRendered = true) }
        }

        override fun onPositionChanged(position: Long) {
            val duration = player?.engine?.duration ?: 0L
            playerState.update { it.copy(currentPositionMs = position, durationMs = duration.coerceAtLeast(0L)) }
        }

        override fun onBufferUpdated(buffer: Long) {
            playerState.update {
                val fraction = if (it.durationMs > 0) ((it.currentPositionMs + buffer).toFloat() / it.durationMs).coerceIn(0f, 1f) else 0f
                it.copy(bufferedFraction = fraction)
            }
        }

        override fun onEnded() {
            playerState.update { it.copy(playbackStatus = PlayerStatus.ENDED, isPlaying = false) }
            _eventFlow.tryEmit(PlaybackEnded)
        }

        override fun onPlaybackError(endLoading: Boolean, error: AdErrorInfo?, fromError: Boolean) {
            val detail = ErrorDetail(error?.exception?.message ?: "Playback failed", error?.errorCodeWithPrefix, fatal = endLoading)
            if (endLoading) {
                playerState.update { it.copy(playbackStatus = PlayerStatus.ERROR, isPlaying = false, error = detail) }
            }
            _eventFlow.tryEmit(ErrorOccurred(detail))
        }
    }

    /** The session of the loads: its token and the engine play type of a page. */
    class SessionManager {
        var token = ""
            private set

        fun update(token: String) {
            this.token = token
        }

        fun resolvePlayType(type: PagePlayType): PlayType = when (type) {
            PagePlayType.PLAY_TYPE_WATCH_PAGE -> PlayType.Watch
        }
    }

    /** Holds the engine's video view in the view the player UI shows. */
    inner class PlayerViewHost {
        val container = FrameLayout(context)

        /** Puts the current engine's view in the container. */
        fun attach() {
            val view = player?.engine?.view ?: return
            (view.parent as? ViewGroup)?.removeView(view)
            container.removeAllViews()
            container.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        }

        fun show() {
            container.visibility = View.VISIBLE
        }

        /** Shows the player's error (the configuration's) instead of the video. */
        fun showError() {
            container.visibility = View.INVISIBLE
            playerState.update { it.copy(playbackStatus = PlayerStatus.ERROR, isPlaying = false, error = it.error ?: initError) }
        }
    }

    private companion object {
        const val TAG = "InternalPlayerImpl"
        const val SDK_VERSION = "1.2.2"
    }
}

/** What the engine loads for [this] item: its primary stream and licence. */
internal fun MediaItem.toPlayerState(): PlayerState = PlayerState(
    uri = asset.playback.source.primary.uri,
    licenseUrl = asset.playback.source.primary.licenseUrl.ifBlank { null },
    isLive = asset.content.live,
)
