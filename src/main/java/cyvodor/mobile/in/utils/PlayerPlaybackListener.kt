/*
 * A media3 Player listener whose playback-state callback ignores every state.
 */
package cyvodor.mobile.`in`.utils

import androidx.media3.common.Player

class PlayerPlaybackListener : Player.Listener {

    override fun onPlaybackStateChanged(state: Int) {
    }

}
