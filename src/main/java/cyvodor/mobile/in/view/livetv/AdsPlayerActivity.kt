/*
 * Plays an item with inserted ads full screen and reports playback pixels. The JSON "items" extra
 * is parsed into an Item. A PlayboxVideoPlayer and a PlayboxAdsWrapper are then built around the
 * layout's PlayerView and ad container, and ads are requested with the item's provider, dai and
 * episode values. Pixels go through DistroTVViewModel: a "vplay" pixel on each ads-wrapper log
 * message, and "vs" pixels from the player callback, keyed by a running counter. Pause, resume and
 * destroy pause, restart and release the player. The order in onCreate matters: item is parsed,
 * then playerSetup runs, then setup.
 */
package cyvodor.mobile.`in`.view.livetv

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.media3.ui.PlayerView
import com.google.gson.Gson
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.Item
import cyvodor.mobile.`in`.utils.CheckPackage
import cyvodor.mobile.`in`.utils.PlayboxAdsWrapper
import cyvodor.mobile.`in`.utils.PlayboxVideoPlayer
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.viewmodel.DistroTVViewModel

class AdsPlayerActivity : AppCompatActivity() {

    private lateinit var adsWrapper: PlayboxAdsWrapper
    private lateinit var videoPlayer: PlayboxVideoPlayer
    private var itemsArgs: String = ""
    private val preferHelper = SharedPreferencesHelper()
    private lateinit var item: Item
    private var uid: String = ""
    /**
     * Drawn once per activity instance and sent as the first argument of every pixel, so all
     * pixels from one screen share it.
     */
    private var ran: Int = 0
    private lateinit var distroViewModel: DistroTVViewModel
    /**
     * Starts at 1 and advances once per player callback, but only while the ads wrapper has a
     * session id; it numbers the "vs" pixels.
     */
    private var count = 1
    /**
     * Set only when onPause actually stopped a playing player, so onResume never starts playback
     * that the user had paused.
     */
    private var resumePlayback = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ads_player)
        // API 30 and later hide the status bar through the insets controller; older versions use
        // the deprecated fullscreen window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        uid = CheckPackage().getDeviceID(this)
        ran = (100000..999999).random()

        distroViewModel = ViewModelProvider(this)[DistroTVViewModel::class.java]

        itemsArgs = intent?.getStringExtra("items").orEmpty()
        Log.d("items", itemsArgs)
        val gson = Gson()
        // item must be set here, before playerSetup and the logger below read its fields.
        item = gson.fromJson(itemsArgs, Item::class.java)
        playerSetup()
        findViewById<PlayerView>(R.id.playerView).useController = true
        // logMessage is ignored: every message sends a "vplay" pixel when dai is non-empty, and
        // the overload skips it while no session id exists.
        adsWrapper.setLogger(object : PlayboxAdsWrapper.Logger {
            override fun log(logMessage: String) {
                Log.d("streamID", adsWrapper.sessionId)
                if (!item.dai.isNullOrEmpty()) {
                    sendPixels()
                }
            }
        })

        findViewById<ImageButton>(R.id.sub_backbtn).setOnClickListener {
            onBackPressed()
        }
        setup()
    }

    private fun playerSetup() {
        videoPlayer = PlayboxVideoPlayer(this, findViewById<PlayerView>(R.id.playerView)) {
            getCallback()
        }
        adsWrapper = PlayboxAdsWrapper(this, videoPlayer, findViewById<FrameLayout>(R.id.adUiContainer))
        // Uses the first provider's urlApp, so an item with an empty provider list throws here.
        adsWrapper.setFallbackUrl(item.provider[0].urlApp)
        adsWrapper.requestAndPlayAds(
            item.content_provider_id.toString(), item.dai, item.episode_id.toString()
        )
    }

    /**
     * Slot and count are joined into one label, for example "vs" and 5 give "vs5". The session id
     * fills two argument positions, and nothing is sent while it is null.
     */
    private fun sendPixels(slot: String, count: Int) {
        adsWrapper.sessionId?.let {
            distroViewModel.sendPixels(
                ran.toString(),
                "$slot$count",
                uid,
                it,
                it,
                item.dai,
                "CyvoDor",
                item.content_provider_id.toString(),
                item.show_id.toString(),
                item.episode_id.toString()
            )
        }
    }

    /**
     * Same call as above with a fixed label, "vplay" by default.
     */
    private fun sendPixels(slot: String = "vplay") {
        adsWrapper.sessionId?.let {
            distroViewModel.sendPixels(
                ran.toString(),
                slot,
                uid,
                it,
                it,
                item.dai,
                "CyvoDor",
                item.content_provider_id.toString(),
                item.show_id.toString(),
                item.episode_id.toString()
            )
        }
    }

    /**
     * Runs on each player callback. Counts 1 to 10 send vs1 to vs10, counts 11 to 59 send nothing,
     * and then only multiples of 60 send: vs60, vs120 and so on. Callbacks before a session exists
     * neither send nor advance count.
     */
    private fun getCallback() {
        adsWrapper.sessionId?.let {
            Log.d("streamID", count.toString())
            if (!item.dai.isNullOrEmpty()) {

                if (count <= 10) {
                    sendPixels("vs", count)
                }

                if (count >= 60) {
                    if (count % 60 == 0) {
                        sendPixels("vs", count)
                    }
                }
            }
            count++
            Log.d("streamID", "working fine")
            Log.d("streamID", adsWrapper.sessionId)
        }
    }

    private fun setup() {
        val playerView = findViewById<PlayerView>(R.id.playerView)
        val audio = findViewById<ImageButton>(R.id.audio)
        playerView.findViewById<View>(R.id.exo_prev).visibility = View.GONE
        playerView.findViewById<View>(R.id.exo_next).visibility = View.GONE
        playerView.findViewById<View>(R.id.exo_position).visibility = View.GONE
        playerView.findViewById<View>(R.id.exo_duration).visibility = View.GONE
        playerView.findViewById<View>(R.id.exo_progress).visibility = View.GONE
        playerView.findViewById<View>(R.id.exo_fullscreen).visibility = View.GONE
        playerView.findViewById<View>(R.id.exo_ffwd_with_amount).visibility = View.GONE
        playerView.findViewById<View>(R.id.exo_rew_with_amount).visibility = View.GONE
        // The audio and back buttons show and hide together with the player controls.
        playerView.setControllerVisibilityListener(PlayerView.ControllerVisibilityListener { visibility ->
            findViewById<ImageButton>(R.id.audio).visibility =
                if (visibility == View.VISIBLE) View.VISIBLE else View.GONE
            findViewById<ImageButton>(R.id.sub_backbtn).visibility =
                if (visibility == View.VISIBLE) View.VISIBLE else View.GONE
        })

        audio.setOnClickListener {
            // Only verified users can toggle mute; for anyone else the first tap hides the button.
            // A volume of exactly 1 goes to 0, and any other value goes to 1.
            if (preferHelper.getIsVerified() == true) {
                if (videoPlayer.volume == 1f) {
                    findViewById<ImageButton>(R.id.audio).setImageResource(R.drawable.ic_volume_off)
                    videoPlayer.volume = 0f
                } else {
                    findViewById<ImageButton>(R.id.audio).setImageResource(R.drawable.ic_volume_on)
                    videoPlayer.volume = 1f
                }
            } else {
                findViewById<ImageButton>(R.id.audio).visibility = View.GONE
            }
        }
    }

    /**
     * Called from onDestroy. Failures are only logged.
     */
    private fun releasePlayer() {
        // An exception from any step skips the steps after it, so videoPlayer may be left
        // unreleased.
        try {
            findViewById<PlayerView>(R.id.playerView).player?.release()
            videoPlayer.pause()
            videoPlayer.release()
        } catch (e: Exception) {
            Log.d("error", e.toString())
        }
    }

    override fun onPause() {
        super.onPause()
        val player = findViewById<PlayerView>(R.id.playerView).player
        // Records resumption only when the player was set to play, and a null player leaves the
        // flag false.
        if (player?.playWhenReady == true) {
            player.pause()
            resumePlayback = true
        }
    }

    override fun onResume() {
        super.onResume()
        if (resumePlayback) {
            resumePlayback = false
            findViewById<PlayerView>(R.id.playerView).player?.play()
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
    }
}
