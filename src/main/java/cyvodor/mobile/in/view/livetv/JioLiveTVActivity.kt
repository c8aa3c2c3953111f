/*
 * Full-screen activity that plays one channel, identified by the "token" and "channel" intent
 * extras. onCreate builds the binding around the required playerContainer, reads the extras, sets
 * up the player and then hides the system bars. setupSDK configures the SDK with the application
 * context, enables its back button and notification, and adds the SDK's player view to the
 * container. It then plays the channel string and registers a listener whose back-press callback
 * finishes the activity. onDestroy releases the SDK and drops the player and binding references.
 */
package cyvodor.mobile.`in`.view.livetv

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.viewbinding.ViewBindings
import com.melsania.mediamobile.api.JHSMediaMobile
import com.melsania.mediamobile.api.JHSMediaMobileError
import com.melsania.mediamobile.api.JHSMediaMobileListener
import com.melsania.mediamobile.api.JHSMediaMobileSdkPlayer
import com.melsania.mediamobile.api.JHSMediaQualityEvent
import com.melsania.mediamobile.api.PlayerState
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.databinding.ActivityJiolivetvactivityBinding

class JioLiveTVActivity : AppCompatActivity() {

    /*for logic*/
    private var sdk : JHSMediaMobileSdkPlayer? = null
    private lateinit var channelArgs: String
    private lateinit var tokenArgs: String

    /*visual*/
    private var _binding: ActivityJiolivetvactivityBinding? = null
    private val binding get() = _binding!!


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; setContentView attaches the root afterwards.
        val view = layoutInflater.inflate(R.layout.activity_jiolivetvactivity, null, false)
        val layout = view as ConstraintLayout
        // Fails fast with the resource name if the layout has no playerContainer, instead of
        // crashing later when the player view is added.
        val playerContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.playerContainer)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.playerContainer)
            )
        _binding = ActivityJiolivetvactivityBinding(layout, playerContainer)
        setContentView(binding.root)

        //grab data from previous activity
        tokenArgs = intent.getStringExtra("token") ?: ""
        channelArgs = intent.getStringExtra("channel") ?: ""
        // Logs only whether a token arrived, never its value; the channel string is logged as is.
        Log.i("instaplay", if (tokenArgs.isEmpty()) "token missing" else "token received")
        Log.i("instaplay",channelArgs)
        setupSDK()
        hideSystemUI()
    }

    /*hiding top and bottom section for full screen*/
    private fun hideSystemUI() {
        val apiLevel = Build.VERSION.SDK_INT
        // On API 28 and up, the window may extend into display-cutout areas on the short edges, so
        // video can fill a notched screen.
        if (apiLevel >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            if (Build.VERSION.SDK_INT >= 28) {
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            window.attributes = lp
        }
        // On API 30 and up, content is laid out behind the bars, the bars are hidden, and a swipe
        // shows them only transiently; older versions use the deprecated immersive-sticky flag
        // combination below to the same end.
        if (apiLevel >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            val windowInsetsController = window.insetsController
            if (windowInsetsController != null) {
                windowInsetsController.hide(WindowInsets.Type.systemBars())
                windowInsetsController.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_FULLSCREEN            or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE     or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY  or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION   or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION )
        }
    }

    private fun setupSDK() {

        // The SDK is configured with the application context, while the player view below is
        // created with this activity as its context.
        sdk = JHSMediaMobile.configure(applicationContext, "cyvodor", tokenArgs)
        sdk?.setBackButton(true)
        sdk?.setPlayerNotification(true)


        val jhsPlayerView: View? = sdk?.getJHSPlayerView(activityContext = this)
        binding.container.addView(jhsPlayerView)


        val mediaSourceUrl = channelArgs
        // The raw channel extra is handed straight to play, with no play options.
        sdk?.play(mediaSourceUrl)


        val listener = object : JHSMediaMobileListener {
            override fun onStateChanged(state: PlayerState) {
            }

            override fun onInitFailed(error: JHSMediaMobileError) {
                Log.i("InstaPlay", "Media player init failed: ${error.errorCode}, ${error.errorMessage}")
            }

            override fun onUserQualityChange(data: JHSMediaQualityEvent) {
                Log.i("InstaPlay", "Quality height=${data.height} bitrate = ${data.bitrate}")
            }

            override fun onBackPressed() {
                // The player's own back button closes this activity.
                finish()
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
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player after the superclass teardown; the references are then nulled so the
        // destroyed activity holds none of them.
        this.sdk?.release()
        this.sdk = null
        this._binding = null
    }
}
