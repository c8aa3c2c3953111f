package cyvodor.mobile.`in`.view.livetv

import androidx.core.os.bundleOf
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
class PlayerFragment() : Fragment(R.layout.fragment_player) {
    // The link goes in the arguments, so a player that the system recreates plays it again.
    constructor(item: Item) : this() {
        arguments = bundleOf("url" to item.provider[0].urlApp)
    }
    private var exoPlayer: ExoPlayer? = null

    override fun onStart() {
        super.onStart()
        exoPlayer = ExoPlayer.Builder(requireContext()).build().also {
            requireView().findViewById<PlayerView>(R.id.playerView).player = it
            it.setMediaItem(MediaItem.fromUri(requireArguments().getString("url")!!))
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
