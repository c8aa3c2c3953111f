package cyvodor.mobile.`in`.view.dashboard

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.bumptech.glide.Glide
import cyvodor.mobile.`in`.R

/** A chat message's image, shown whole, or its sound or video, played. */
class PlayContentFragment : Fragment(R.layout.fragment_play_content) {
    private var player: ExoPlayer? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = PlayContentFragmentArgs.fromBundle(requireArguments())
        val image = view.findViewById<ImageView>(R.id.content_img)
        val playerView = view.findViewById<PlayerView>(R.id.player_view)
        if (args.isImg) {
            playerView.visibility = View.GONE
            Glide.with(this).load(args.url).fitCenter().into(image)
        } else {
            image.visibility = View.GONE
            player = ExoPlayer.Builder(requireContext()).build().also {
                playerView.player = it
                it.setMediaItem(MediaItem.fromUri(args.url))
                it.prepare()
                it.play()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        player?.release()
        player = null
    }
}
