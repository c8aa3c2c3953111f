/*
 * Declares what a playback engine offers the SDK: state and events as flows, a lifecycle from
 * initialize and loadMedia through play, pause, stop and release, a view that hosts output, and
 * setters for quality, scaling, mute and startup resolution.
 */
package com.melsania.mediasdk.playback

import android.content.Context
import android.widget.FrameLayout
import androidx.annotation.RestrictTo
import com.melsania.mediasdk.core.bff.models.widget.BffPlayerSettingsVideoQualityOption
import com.norbelor.media.internal.obf.media.MediaConfig
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

@RestrictTo
interface PlayerController {

    /**
     * A StateFlow always holds a current value for new collectors, whereas events is a SharedFlow.
     */
    val state: StateFlow<*>

    val events: SharedFlow<*>

    fun initialize(context: Context)
    fun loadMedia(url: String, mediaConfig: MediaConfig)
    fun play()
    fun pause(automatic: Boolean)
    fun onSfnVisibilityChanged(visible: Boolean)
    fun onUserSeek(positionMs: Long)
    fun retry()
    fun stop()
    fun release()
    fun getPlayerView(): FrameLayout
    fun setControlsVisible(visible: Boolean)
    fun setErrorUiCallback(callback: Function1<Any?, Unit>?)
    fun setVideoQuality(option: BffPlayerSettingsVideoQualityOption?)
    fun setPlayWhenReady(value: Boolean)
    fun setVideoScaleMode(zoomToFill: Boolean)
    fun setMuted(muted: Boolean)
    fun setPreferredStartupResolution(width: Int?)
    val stateFlow: StateFlow<*>

}
