/*
 * Merges the content, control, track, state-listener, ad and MuxTracking contracts into one player
 * type, and adds the rendering View, live and position values, ROI mode and string-keyed options.
 */
package com.melsania.player.core

import android.view.View
import com.norbelor.media.internal.obf.state.PlayerState
import com.norbelor.media.internal.obf.display.RoiMode
import com.norbelor.media.internal.obf.metadata.AdMimeType
import com.norbelor.media.internal.obf.audio.AudioAttributes
import com.norbelor.media.internal.obf.player.VideoFormat

interface CorePlayer : CoreContentPlayer, CorePlayerControl, CoreMediaControl,
    CoreStateChangeListener, AdPlayer, MuxTracking {
    val view: View
    val playerState: PlayerState
    val isLive: Boolean
    val isPlaying: Boolean
    val loadedDuration: Long
    val livePosition: Long
    val startPosition: Long
    val playerName: String

    fun prepare()

    fun setRoiMode(roiMode: RoiMode)

    fun getPropertyValue(name: String): String

    fun setOption(option: String)

    fun removeOption(option: String)

    /**
     * Nullable, unlike getPropertyValue, which must return a String for any name; setOption and
     * removeOption return nothing that confirms success.
     */
    fun getOptionValue(option: String): String?

    fun getAudioAttributes(): AudioAttributes?

    fun getVideoFormat(): VideoFormat?

    fun getAdMimeType(): AdMimeType?
}
