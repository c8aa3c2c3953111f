/*
 * Plays one live item with ads inside a fragment and reports playback pixels through the view
 * model. onViewCreated reads the device ID, draws a random six-digit number, gets the view model
 * and trims the player controls. Each onResume then builds a fresh player and ad wrapper and
 * requests ads, and onPause, onStop and onDestroy release them. The player's callback and the
 * wrapper's logger both send pixels, but only while the wrapper has a session ID, and every pixel
 * carries the same random number, device ID and item fields.
 */
package cyvodor.mobile.`in`.view.livetv

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageButton
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.media3.ui.PlayerView
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import kotlin.random.Random
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.Item
import cyvodor.mobile.`in`.utils.CheckPackage
import cyvodor.mobile.`in`.utils.PlayboxAdsWrapper
import cyvodor.mobile.`in`.utils.PlayboxVideoPlayer
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.viewmodel.DistroTVViewModel

/**
 * The item goes in the arguments as JSON, so a fragment that the system recreates plays it again.
 */
class AdsPlayerFragment() : Fragment(R.layout.fragment_ads_player) {
    /**
     * Stores the item under the "item" key, which the lazy item property reads back.
     */
    constructor(item: Item) : this() {
        arguments = bundleOf("item" to Gson().toJson(item))
    }
    /**
     * Decoded on first use, so the arguments must already hold the JSON; requireArguments throws
     * if none were set.
     */
    private val item: Item by lazy { Gson().fromJson(requireArguments().getString("item"), Item::class.java) }
    private lateinit var videoPlayer: PlayboxVideoPlayer
    private lateinit var distroViewModel: DistroTVViewModel
    /**
     * Drawn once per view creation and sent as the first field of every pixel, so all pixels from
     * one view share it.
     */
    private var ran = 0
    private var uid: String = ""
    private lateinit var adsWrapper: PlayboxAdsWrapper



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cp = CheckPackage()
        uid = cp.getDeviceID(requireContext())
        // The upper bound of nextInt is exclusive, so values run from 100000 to 999999.
        ran = Random.nextInt(100000, 1000000)
        distroViewModel = ViewModelProvider(this).get(DistroTVViewModel::class.java)
        setup()
    }

    private fun playerSetup() {
       try {
           videoPlayer =
               PlayboxVideoPlayer(requireContext(), requireView().findViewById(R.id.playerView)) {
                   getCallback()
               }


           adsWrapper =
               PlayboxAdsWrapper(
                   requireContext(),
                   videoPlayer,
                   (requireView().findViewById(R.id.adUiContainer))
               )

           // An empty provider list throws here; the catch below logs it, and no ads are
           // requested.
           adsWrapper.setFallbackUrl(item.provider[0].urlApp)

          // The ids go in as strings, and dai goes in as it stands, even when it is null or empty.
          adsWrapper.requestAndPlayAds(item.content_provider_id.toString(), item.dai, item.episode_id.toString())
           // Each log line from the wrapper sends a default vplay pixel, but only when the item
           // has a non-empty dai.
           adsWrapper.setLogger { logMessage ->
               adsWrapper.sessionId
               if (!item.dai.isNullOrEmpty()) sendPixels()

           }
       }catch (e:Exception){
           e.printStackTrace()
       }
    }

    /**
     * Appends the count to the name, so ("vs", 3) sends "vs3". Nothing is sent while the wrapper
     * has no session ID, and that one ID fills both session fields.
     */
    private fun sendPixels(name: String, count: Int) {
        adsWrapper.sessionId?.let {
            distroViewModel.sendPixels(
                ran.toString(), "$name$count",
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
     * Sends the same pixel as above, but with the name as given, vplay by default.
     */
    private fun sendPixels(name: String = "vplay") {
        adsWrapper.sessionId?.let {
            distroViewModel.sendPixels(
                ran.toString(), name,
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
     * Counts player callbacks that arrive after a session ID exists; callbacks before that leave
     * it at 1.
     */
    private var count = 1

    /**
     * With a non-empty dai, calls 1 to 10 send vs1 to vs10, and after that only every 60th call
     * sends one: vs60, vs120 and so on. Calls 11 to 59 send nothing but still advance the count.
     */
    private fun getCallback() {
        if (adsWrapper.sessionId != null) {
            Log.d("streamID", count.toString())
            if (!item.dai.isNullOrEmpty()) {
                if (count <= 10)
                    sendPixels("vs", count)
                if (count >= 60 && count % 60 == 0)
                    sendPixels("vs", count)
            }
            count++
            Log.d("streamID", "working fine")
            Log.d("streamID", adsWrapper.sessionId!!)
        }

    }
    private val preferHelper = SharedPreferencesHelper()

    /**
     * Hides the skip, seek, position and progress controls and shows fullscreen. The audio button
     * is shown and hidden along with the controller.
     */
    private fun setup() {
        requireView().findViewById<PlayerView>(R.id.playerView)
            .findViewById<View>(R.id.exo_prev).visibility = View.GONE
        requireView().findViewById<PlayerView>(R.id.playerView)
            .findViewById<View>(R.id.exo_next).visibility = View.GONE
        requireView().findViewById<PlayerView>(R.id.playerView)
            .findViewById<View>(R.id.exo_position).visibility = View.GONE
        requireView().findViewById<PlayerView>(R.id.playerView)
            .findViewById<View>(R.id.exo_duration).visibility = View.GONE
        requireView().findViewById<PlayerView>(R.id.playerView)
            .findViewById<View>(R.id.exo_progress).visibility = View.GONE
        requireView().findViewById<PlayerView>(R.id.playerView)
            .findViewById<View>(R.id.exo_fullscreen).visibility = View.VISIBLE
        requireView().findViewById<PlayerView>(R.id.playerView)
            .findViewById<View>(R.id.exo_ffwd_with_amount).visibility = View.GONE
        requireView().findViewById<PlayerView>(R.id.playerView)
            .findViewById<View>(R.id.exo_rew_with_amount).visibility = View.GONE
        requireView().findViewById<PlayerView>(R.id.playerView)
            // Listener to change the visibility of the audio icon based on controller visibility
            .setControllerVisibilityListener(object : PlayerView.ControllerVisibilityListener {
                override fun onVisibilityChanged(visibility: Int) {
                    // Show audio icon only when controller is visible, otherwise hide it
                    requireView().findViewById<ImageButton>(R.id.audio).visibility =
                        if (visibility == View.VISIBLE) View.VISIBLE else View.GONE
                }
            })
        requireView().findViewById<ImageButton>(R.id.audio).setOnClickListener {
            // For an unverified user, the first tap hides the button. Only a volume of exactly 1.0
            // counts as on, so a tap at any other level sets it back to full.
            if (preferHelper.getIsVerified() == true) {
                if (videoPlayer.getVolume() == 1.0f) {

                    requireView().findViewById<ImageButton>(R.id.audio)
                        .setImageResource(R.drawable.ic_volume_off)

                    videoPlayer.setVolume(0f)
                } else {
                    requireView().findViewById<ImageButton>(R.id.audio)
                        .setImageResource(R.drawable.ic_volume_on)

                    videoPlayer.setVolume(1f)
                }
            } else {
                requireView().findViewById<ImageButton>(R.id.audio).visibility = View.GONE

            }
        }
        requireView().findViewById<PlayerView>(R.id.playerView)
            .findViewById<View>(R.id.exo_fullscreen).setOnClickListener {
                val action =
                    livetvFragmentDirections.actionLivetvFragmentToAdsPlayerActivity()
                // The item goes along as JSON in the navigation action.
                action.items = Gson().toJson(item)
                findNavController().navigate(
                    action
                )
            }
    }


    /**
     * Called from onPause, onStop and onDestroy. Errors, including a player not yet built, are
     * only logged.
     */
    private fun releasePlayer() {
        try {
            // The view's player is released first, then the wrapper's player is paused and
            // released.
            requireView().findViewById<PlayerView>(R.id.playerView).player?.release()
            videoPlayer.pause()
            videoPlayer.release()
        } catch (e: java.lang.Exception) {
            Log.d("error", e.toString())
        }
    }

    override fun onPause() {
        super.onPause()
        releasePlayer()
    }

    override fun onStop() {
        super.onStop()
        releasePlayer()
    }


    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
    }

    override fun onResume() {
        super.onResume()
        // A new player and a new ad request are built on every resume, matching the release in
        // onPause.
        playerSetup()
    }
}
