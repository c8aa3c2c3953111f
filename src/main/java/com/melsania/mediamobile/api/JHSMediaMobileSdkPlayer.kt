package com.melsania.mediamobile.api

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.MainThread
import com.melsania.mediamobile.api.overlay.OverlayPlacement
import com.melsania.mediamobile.api.overlay.OverlayRegistration

/**
 * Interface exposing only player-related APIs for the Mobile SDK.
 * Methods return values; events are delivered via JHSMediaMobileListener.
 */
interface JHSMediaMobileSdkPlayer {
    /** Starts playback of [channelId]; [options] is optional. */
    fun play(channelId: String, options: MobilePlayOptions? = null)

    /**
     * The preference is given as a height. Null is accepted but has no default, so callers must
     * pass it explicitly.
     */
    fun setPreferredStartupResolution(height: Int?)

    /** Sets the SDK-owned playback listener. */
    fun setListener(listener: JHSMediaMobileListener)

    /** Sets the orientation configuration of the player UI. */
    fun setOrientationConfig(orientationConfig: OrientationConfig)

    /**
     * No method here reopens a released player, so a new instance must come from configure().
     */
    fun release()

    /**
     * Returns a player `View` for embedding in a host layout (e.g. RecyclerView item).
     */
    fun getJHSPlayerView(
        width: Int = ViewGroup.LayoutParams.MATCH_PARENT,
        height: Int = ViewGroup.LayoutParams.MATCH_PARENT,
        activityContext: Context,
        playerOrientation: PlayerOrientation = PlayerOrientation.LANDSCAPE,
        overlayHostContainer: ViewGroup? = null,
    ): View

    /**
     * Control whether the back button is enabled for this player.
     * @param enabled true to enable back button, false to disable it
     */
    fun setBackButton(enabled: Boolean)

    /**
     * Toggles the playback notification for this player.
     */
    fun setPlayerNotification(enabled: Boolean)

    /**
     * Attach a custom overlay to a placement slot inside the SDK player view.
     *
     * **Threading:** Must be called on the main thread.
     *
     * @param registration Identity, placement, inputs, and overlay.
     */
    @MainThread
    fun registerOverlay(registration: OverlayRegistration)

    /**
     * Remove a registered overlay from the given placement.
     *
     * **Threading:** Must be called on the main thread.
     */
    @MainThread
    fun removeOverlay(placement: OverlayPlacement)

    /**
     * Hide the built-in player controls.
     */
    fun hidePlayerControls()

    /**
     * Sets a callback for player errors. The callback receives a [JHSMediaMobileError]
     * and returns a Boolean result.
     */
    fun setErrorUiCallback(callback: (JHSMediaMobileError) -> Boolean)

    /** SDK metadata for diagnostics and support. */
    fun getSdkMetadata(): JHSSDKMetaData
}
