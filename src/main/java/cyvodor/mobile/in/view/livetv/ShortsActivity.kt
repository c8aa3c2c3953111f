/*
 * Plays a single YouTube video from the "url" extra of the launching intent. The player view is
 * added as an observer of the activity's lifecycle, so it follows that lifecycle. The video loads
 * only after the player reports that it is ready.
 */
package cyvodor.mobile.`in`.view.livetv

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import cyvodor.mobile.`in`.R

class ShortsActivity : AppCompatActivity() {
    private lateinit var url : String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shorts)
        intent?.let {
            // getStringExtra returns null when the extra is absent, and toString then turns it
            // into the text "null".
            url = it.getStringExtra("url").toString()
        }
        val youTubePlayerView = findViewById<YouTubePlayerView>(R.id.YTPlayer)
        lifecycle.addObserver(youTubePlayerView)
        youTubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                super.onReady(youTubePlayer)
                // The extra is passed to loadVideo as the video id, and playback starts at 0
                // seconds.
                youTubePlayer.loadVideo(url,0f)
            }

            override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
                super.onError(youTubePlayer, error)
            }
        })

    }
}
