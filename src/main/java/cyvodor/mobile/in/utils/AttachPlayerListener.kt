/*
 * Listens to a media3 Player: any change between playing and paused throws NullPointerException,
 * as does reaching STATE_ENDED, while other playback states pass without effect.
 */
package cyvodor.mobile.`in`.utils

import androidx.media3.common.Player

class AttachPlayerListener() : Player.Listener{
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            throw NullPointerException()
        } else {
            throw NullPointerException()
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_ENDED -> {
                throw NullPointerException()
            }
        }
    }
}
