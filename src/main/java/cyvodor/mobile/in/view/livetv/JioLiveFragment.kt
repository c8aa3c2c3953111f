/*
 * Hosts a live-channel player inside a fragment, starting playback as soon as its view is created.
 * newInstance stores the token and channel id in the arguments, and setupSDK configures the player
 * SDK with them, moves the SDK's player view into the binding's secondaryFrame, attaches a logging
 * listener and plays the channel. A companion-level weak reference records which instance
 * currently owns the SDK player. Setting up a new fragment first releases the previous owner's
 * player, and releasePlayer calls release on the SDK only while this instance is still the
 * recorded owner. onDestroyView detaches the player view before clearing the binding.
 */
package cyvodor.mobile.`in`.view.livetv

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.melsania.mediamobile.api.JHSMediaMobile
import com.melsania.mediamobile.api.JHSMediaMobileError
import com.melsania.mediamobile.api.JHSMediaMobileListener
import com.melsania.mediamobile.api.JHSMediaMobileSdkPlayer
import com.melsania.mediamobile.api.JHSMediaQualityEvent
import com.melsania.mediamobile.api.MobilePlayOptions
import com.melsania.mediamobile.api.PartnerLogo
import com.melsania.mediamobile.api.PlayerState
import java.lang.ref.WeakReference
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.databinding.FragmentJioLiveBinding

class JioLiveFragment : Fragment() {

    companion object {
        private const val ARG_TOKEN = "token"
        private const val ARG_CHANNEL_ID = "channel_id"

        /**
         * Shared by every instance; being weak, it does not keep a destroyed fragment reachable.
         */
        private var activeOwner: WeakReference<JioLiveFragment>? = null

        fun newInstance(token: String, channelId: String): JioLiveFragment {
            return JioLiveFragment().apply {
                arguments = bundleOf(
                    ARG_TOKEN to token,
                    ARG_CHANNEL_ID to channelId
                )
            }
        }
    }

    /**
     * Missing arguments give an empty string, so configure and play always receive a non-null
     * String.
     */
    private val token: String
        get() = arguments?.getString(ARG_TOKEN) ?: ""

    private val channelId: String
        get() = arguments?.getString(ARG_CHANNEL_ID) ?: ""

    private var sdk: JHSMediaMobileSdkPlayer? = null
    private var playerView: View? = null

    private var _binding: FragmentJioLiveBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_jio_live, container, false)
            ?: throw NullPointerException("rootView")
        // The layout root must be a FrameLayout or this cast throws; the same frame is passed for
        // both constructor arguments of the binding.
        val frame = rootView as FrameLayout
        _binding = FragmentJioLiveBinding(frame, frame)
        return binding.primaryFrame
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup has to wait until the view exists, because the player view is added into the
        // binding's frame.
        setupSDK()
    }

    private fun releasePlayer() {
        playerView?.let { view ->
            (view.parent as? ViewGroup)?.removeView(view)
        }
        playerView = null
        // A fragment that lost ownership to a newer instance skips release here, so destroying the
        // older fragment cannot stop the newer one's playback; its own sdk reference is dropped
        // either way.
        if (activeOwner?.get() === this) {
            sdk?.release()
            activeOwner = null
        }
        sdk = null
    }

    override fun onDestroyView() {
        // Runs before the binding is cleared, while the player view's parent is still attached.
        releasePlayer()
        _binding = null
        super.onDestroyView()
    }

    private fun setupSDK() {
        // Releases the player held by another live owner; this does nothing if there is no owner,
        // the owner was collected, or the owner is this fragment.
        activeOwner?.get()?.takeIf { it !== this }?.releasePlayer()

        sdk = JHSMediaMobile.configure(requireContext(), "cyvodor", token)
        // Recorded right after configure so that this instance's releasePlayer will actually
        // release the SDK.
        activeOwner = WeakReference(this)
        sdk?.setBackButton(false)
        sdk?.setPlayerNotification(true)
        sdk?.hidePlayerControls()

        // Get SDK's PlayerView and reparent it into our container
        val jhsPlayerView = sdk?.getJHSPlayerView(activityContext = requireContext()) ?: return
        (jhsPlayerView.parent as? ViewGroup)?.removeView(jhsPlayerView)
        // The view is detached from any previous parent first, because a View can have only one
        // parent and addView would otherwise throw IllegalStateException.
        binding.secondaryFrame.addView(jhsPlayerView)
        playerView = jhsPlayerView

        // Set listener
        val listener = object : JHSMediaMobileListener {
            override fun onStateChanged(state: PlayerState) {}
            override fun onInitFailed(error: JHSMediaMobileError) {
                Log.i("InstaPlay", "Media player init failed: ${error.errorCode}, ${error.errorMessage}")
            }
            override fun onUserQualityChange(data: JHSMediaQualityEvent) {
                Log.i("InstaPlay", "Quality height=${data.height} bitrate = ${data.bitrate}")
            }

            override fun onBackPressed() {

            }

            override fun onPlayerMinimizeRequested() {
                Log.i("InstaPlay", "Player minimize requested")
            }

            override fun onPlayerMaximizeRequested() {
                Log.i("InstaPlay", "Player maximize requested")
            }

            override fun onPlayerControlsVisibilityChange(visible: Boolean) {
                Log.d("InstaPlay", "Player controls visible=$visible")
            }
        }
        sdk?.setListener(listener)

        // Play the channel with a default partner logo
        val playOptions = MobilePlayOptions(PartnerLogo(), true, false)
        // Playback starts only after the listener is set, so init failures reach the log.
        sdk?.play(channelId, playOptions)
    }
}
