package com.melsania.mediamobile.api

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.melsania.mediamobile.api.overlay.OverlayPlacement
import com.melsania.mediamobile.api.overlay.OverlayRegistration
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Internal extension of [JHSMediaMobileSdkPlayer] with platform-specific methods.
 * 
 * This interface exposes SDK internals that should not be part of the public API.
 * Use this when you need access to platform-specific player views or SDK-internal state flows.
 */
interface JHSMediaMobileSdkPlayerInternal : JHSMediaMobileSdkPlayer {
    
    /**
     * Player state as a StateFlow (for internal/platform use).
     * 
     * Use this when you need:
     * - Synchronous access to the current state (`.value`)
     * - StateFlow-specific operators
     */
    val playerState: StateFlow<PlayerState>
    
    /**
     * Encapsulated internal player state (for SDK internal use).
     */
    val internalPlayerState: StateFlow<InternalMobilePlayerState>
    
    /**
     * Mobile player view encapsulated data containing all player view states.
     * Platform layers should collect this to render the player view.
     */
    val mobilePlayerViewData: StateFlow<MobilePlayerViewData>
    
    /**
     * Overlay registrations from feature plugins.
     * 
     * Shell collects this to render plugin overlays at their declared placements.
     */
    val overlayRegistrations: StateFlow<Map<OverlayPlacement, OverlayRegistration>>
    
    /**
     * Player control commands that the player must handle.
     */
    val playerControlCommands: SharedFlow<PlayerControlCommand>

    /**
     * Player events emitted during playback.
     */
    val playerEvent: SharedFlow<PlayerEvent>
    
    /**
     * The only member here with a body, and that body is empty, so implementations that don't
     * override it ignore every scale request for both true and false.
     */
    fun setVideoScaleMode(fillScreen: Boolean) { }
    /**
     * Gets the platform-specific video player view used for rendering video.
     */
    fun getPlayerView(): View
    
    /**
     * Reports a critical logo error to the error handler.
     * Called by platform when logo fetch or rendering fails.
     * 
     * @param code Error code (e.g., "LOGO_FETCH_NETWORK_ERROR")
     * @param message Error message for debugging
     */
    fun reportLogoError(code: String, message: String)
    
    /**
     * Compose entry for the JHS player.
     */
    @Composable
    fun getJHSPlayerCompose(modifier: Modifier = Modifier)
    
    /**
     * Play the video.
     */
    fun play()
    
    /**
     * Pause the video.
     * @param userRequested true if user explicitly requested pause (tapped pause button),
     *                      false if pause is due to system events (background, phone call, etc.)
     */
    fun pause(userRequested: Boolean = false)
    
    /**
     * Retry a failed playback.
     */
    fun retry()
    
    /**
     * Seek to a specific position.
     */
    fun onUserSeek(positionMs: Long)

    /**
     * Select a video quality.
     */
    fun onQualitySelected(option: VideoQualityOption)

    // ========================================
    // ORIENTATION MANAGEMENT
    // ========================================

    /**
     * Current player orientation.
     */
    val playerOrientation: StateFlow<PlayerOrientation>

    /**
     * Orientation configuration.
     */
    val orientationConfig: StateFlow<OrientationConfig>

    /**
     * These have no default body, so every implementation must provide them. Each returns Unit, so
     * the caller gets no sign the event was handled.
     */
    fun onSfnVisibilityChanged(visible: Boolean)

    /**
     * Called with true or false. Only the flag is passed, so implementations must track any
     * earlier state themselves if they need it.
     */
    fun notifyPlayerControlsVisibilityChanged(visible: Boolean)

    fun notifyMaximizeRequested()

    fun notifyMinimizeRequested()

    fun notifyBackClicked()

    /**
     * The only query in this group. showPortraitQualitySheet and hidePortraitQualitySheet return
     * nothing, so this Boolean is the only result this group exposes.
     */
    fun hasPortraitQualitySheetHost(): Boolean
    
    fun showPortraitQualitySheet()
    
    fun hidePortraitQualitySheet()
}
