/*
 * Shows a compact now-playing bar whose controls act on playback running in PlaybackService. When
 * an episode is given, onCreateView binds to the service and starts it with the episode's URL,
 * title, author and image as intent extras. The connection callback stores the service in mService
 * once the bind completes. The play/pause button acts on that service's ExoPlayer. Thumbnail and
 * labels come from saved preferences, not from the episode. onDestroy unbinds using the isBound
 * flag set at bind time.
 */
package cyvodor.mobile.`in`.view.dashboard

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.bumptech.glide.Glide
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.podcasrdetails.Episode
import cyvodor.mobile.`in`.service.PlaybackService
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper

/**
 * Plays one episode through PlaybackService; the controls act on the service's ExoPlayer, not on a
 * player owned by this fragment. One that the system recreates has no episode and starts nothing:
 * the podcast page shows a new player again while the service plays.
 */
class AudioFragment(private val audio: Episode? = null) : Fragment() {

    private var isplayed = false
    private var playerView: PlayerView? = null
    private var exoPlayer: ExoPlayer? = null
    private var mService: PlaybackService? = null
    private val preferHelper = SharedPreferencesHelper()
    private var playbackPosition: Long = 1
    private var playWhenReady = true
    private var voluem = 1f
    private var isBound = false


    /**
     * Runs only while no service reference is held. One intent carries the extras to both the bind
     * and the start call. BIND_AUTO_CREATE creates the service if it is not already running.
     */
    private fun startMyService(url: String, title: String, author: String, img: String) {
        if (mService == null) {


            val serviceIntent = Intent(requireContext(), PlaybackService::class.java)
            serviceIntent.putExtra("url", url)
            serviceIntent.putExtra("title", title)
            serviceIntent.putExtra("author", author)
            serviceIntent.putExtra("img", img)
            // isBound records whether bindService succeeded, so onDestroy unbinds only a real
            // binding. Starting the service as well keeps it running after this fragment unbinds.
            isBound = requireContext().bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Use ContextCompat.startForegroundService for Android 8.0 (API level 26) and above
                ContextCompat.startForegroundService(requireContext(), serviceIntent)
            } else {
                // Use startService for versions prior to Android 8.0 (API level 26)
                Util.startForegroundService(requireContext(), serviceIntent)
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val v = inflater.inflate(R.layout.fragment_audio, container, false)
        // Only the first provider's URL is played, so the episode must have at least one provider;
        // index 0 of an empty list throws.
        if (audio != null) startMyService(
            audio.provider[0].url,
            title = audio.text.title,
            author = audio.author,
            img = audio.media.thumbnail
        )

        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Labels come from stored preferences rather than the episode, so they are filled in even
        // when this fragment was created without an episode.
        setup(
            preferHelper.getPodcastImage().toString(),
            preferHelper.getPodcastTitle().toString(),
            preferHelper.getPodcastAuthor().toString()
        )

    }

    private fun setup(img: String, title: String, author: String) {

        // Glide ties the load to the thumbnail view's lifecycle and scales the image to fit inside
        // it.
        Glide.with(
            requireView()
                .findViewById<View>(R.id.currentPlayingContainer)
                .findViewById<ImageView>(R.id.currentMediaThumbnail)
        )
            .load(img)
            .fitCenter()
            .into(
                requireView()
                    .findViewById<View>(R.id.currentPlayingContainer)
                    .findViewById<ImageView>(R.id.currentMediaThumbnail)
            )
        requireView()
            .findViewById<View>(R.id.currentPlayingContainer)
            .findViewById<TextView>(R.id.currentMediaTitle)
            .text = title
        requireView()
            .findViewById<View>(R.id.currentPlayingContainer)
            .findViewById<TextView>(R.id.currentMediaArtist)
            .text = author

        requireView()
            .findViewById<View>(R.id.currentPlayingContainer)
            .findViewById<ImageView>(R.id.playPauseButton)
            .setOnClickListener {

                // mService is set only in onServiceConnected, so a tap before the bind completes
                // does nothing.
                val exoPlayer = mService?.exoPlayer ?: return@setOnClickListener
                // Reads the player's real state rather than isplayed, so a tap always flips
                // whatever is happening now. The icon then shows the action the next tap will
                // take: a play icon while paused, a pause icon while playing.
                if (exoPlayer.isPlaying) {
                    mService?.exoPlayer?.pause()
                    isplayed = true
                    requireView()
                        .findViewById<View>(R.id.currentPlayingContainer)
                        .findViewById<ImageView>(R.id.playPauseButton)
                        .setImageResource(R.drawable.ic_play_circle_filled_black_24dp)
                } else {
                    mService?.exoPlayer?.play()
                    isplayed = false
                    requireView()
                        .findViewById<View>(R.id.currentPlayingContainer)
                        .findViewById<ImageView>(R.id.playPauseButton)
                        .setImageResource(R.drawable.ic_pause_circle_filled_black_24dp)

                }
            }
    }


    /**
     * Receives the binder asynchronously after bindService, which is why mService may still be
     * null right after startMyService returns.
     */
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // The cast expects the local binder returned by PlaybackService; any other binder type
            // throws ClassCastException.
            val binder = service as PlaybackService.LocalBinder
            mService = binder.getService()
        }

        // Called only when the service connection is lost unexpectedly. The binding itself
        // remains, so isBound stays true and onDestroy still unbinds.
        override fun onServiceDisconnected(name: ComponentName?) {
            // تحويل mService إلى null
            mService = null
        }
    }

    /**
     * Unbinds before super.onDestroy while the context is still available. Clearing mService makes
     * any later taps return early.
     */
    override fun onDestroy() {
        if (isBound) {
            requireContext().unbindService(connection)
            isBound = false
            mService = null
        }
        super.onDestroy()
    }


}
