package com.melsania.mediasdk.internal

import android.content.Context
import android.view.View
import com.norbelor.media.internal.obf.options.CorePlayOptions
import com.norbelor.media.internal.obf.player.PlayerEvent
import com.norbelor.media.internal.obf.player.PlayerSnapshot
import com.norbelor.media.internal.obf.playerui.PlayerUiState
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/** The SDK's core player, as the mobile API drives it. */
interface MobilePlayer {
    val context: Context

    /** The player's state. */
    val state: StateFlow<PlayerSnapshot>

    /** The player's one-off events. */
    val events: SharedFlow<PlayerEvent>

    /** What the player UI shows of the loaded content. */
    val uiState: StateFlow<PlayerUiState>

    /** Loads the watch page of [channelId] and plays its stream, once configuration is done. */
    fun play(channelId: String, options: CorePlayOptions?)

    fun play()

    fun pause()

    fun retry()

    fun seekTo(positionMs: Long)

    /** Marks the quality option with [code] as the user's choice. */
    fun selectQuality(code: String)

    fun setSfnVisible(visible: Boolean)

    /** The view the video is drawn in. */
    fun getPlayerView(): View

    fun release()
}
