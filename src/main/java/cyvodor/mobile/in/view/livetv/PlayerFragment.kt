package cyvodor.mobile.`in`.view.livetv

import androidx.fragment.app.Fragment
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.Item

/**
 * The player above the free TV channel list (FreeTVFragment): plays the channel's first provider
 * link while the screen is started.
 */
class PlayerFragment(private val item: Item) : Fragment(R.layout.fragment_player) {
    private var exoPlayer: ExoPlayer? = null

    override fun onStart() {
        super.onStart()
        exoPlayer = ExoPlayer.Builder(requireContext()).build().also {
            requireView().findViewById<PlayerView>(R.id.playerView).player = it
            it.setMediaItem(MediaItem.fromUri(item.provider[0].urlApp))
            it.prepare()
            it.play()
        }
    }

    override fun onStop() {
        super.onStop()
        exoPlayer?.release()
        exoPlayer = null
    }
}
