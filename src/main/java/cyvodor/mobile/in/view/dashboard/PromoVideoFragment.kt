/*
 * Shows the activity's shared ExoPlayer full screen as a promo, with a close button and an explore
 * button that act on the activity's promo action. The layout is inflated in onCreateView and wired
 * in onViewCreated, and onDestroyView detaches the player before it clears the binding. onResume
 * restarts stopped playback and hides the system bars, and onPause brings them back. Leaving by
 * back or by close navigates up, closes the activity's picture-in-picture and mutes the player,
 * while explore pauses the player before it acts on the action's type.
 */
package cyvodor.mobile.`in`.view.dashboard

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.annotation.OptIn
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.media3.common.util.UnstableApi
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import cyvodor.mobile.`in`.MainActivity
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.databinding.FragmentPromoVideoBinding
import cyvodor.mobile.`in`.model.promo.Action
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper

class PromoVideoFragment : Fragment() {
    private var _binding: FragmentPromoVideoBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private val preferencesHelper = SharedPreferencesHelper()

    @OptIn(UnstableApi::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null when any other activity hosts the fragment; every later player, PiP and promo
        // access goes through safe calls, so those steps are then skipped and the explore button
        // is hidden.
        val mainActivity = if(activity is MainActivity){
            activity as MainActivity
        }else{
            null
        }

        val callback = object : OnBackPressedCallback(true /* enabled by default */) {
            override fun handleOnBackPressed() {
                this@PromoVideoFragment.findNavController().navigateUp()
                mainActivity?.closePiP()
                mainActivity?.exoPlayer?.volume = 0f
            }
        }

        // Registered with this fragment as lifecycle owner, so it only intercepts back while the
        // fragment is started and is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)

        when (mainActivity?.videoOrientation) {
            "vertical" -> {
                // vertical video keeps the default layout
            }
            "horizontal" -> {
                val constraintLayout = binding.root

                // Set rotation to landscape mode
                constraintLayout.rotation = 90f

                // Get screen dimensions
                val displayMetrics = resources.displayMetrics
                // Width and height are swapped so the rotated layout fills the screen. On a 1080
                // by 2340 portrait screen the layout becomes 2340 wide and 1080 tall. Turning it
                // 90 degrees clockwise about its top-left corner moves it to x from -1080 to 0,
                // and shifting it right by 1080 lays it over x 0 to 1080 and y 0 to 2340.
                constraintLayout.layoutParams = FrameLayout.LayoutParams(
                    displayMetrics.heightPixels,
                    displayMetrics.widthPixels
                )

                // Rotate about the top-left corner and shift back into view
                constraintLayout.pivotX = 0f
                constraintLayout.pivotY = 0f
                constraintLayout.rotation = 90f
                constraintLayout.translationX = displayMetrics.widthPixels.toFloat()
                constraintLayout.translationY = 0f
            }
        }

        val surfaceView = binding.promoPlayer.videoSurfaceView
        Log.i("SurfaceType", "Class = ${surfaceView?.javaClass?.name}")

        // Attaches the activity's player and restores full volume, because back and close set the
        // volume to zero on their way out.
        binding.promoPlayer.player = mainActivity?.exoPlayer
        mainActivity?.exoPlayer?.volume = 1f
        binding.promoPlayer.useController = true

        val action = mainActivity?.allPromo?.result?.action

        binding.btnClose.setOnClickListener {
            closePromo(this, mainActivity, it)
        }

        // With no action the explore button is hidden; a null button name leaves the button with
        // no text.
        if (action != null) {
            binding.btnExplore.text = action.response?.buttonName
        } else {
            binding.btnExplore.visibility = View.GONE
        }

        // Hides the episode button that the player view's own layout contains, which this screen
        // does not use.
        binding.promoPlayer.findViewById<MaterialButton>(R.id.episode_btn).visibility = View.GONE

        binding.btnExplore.setOnClickListener {
            handleExploreClick(mainActivity, action, this, it)
        }

    }

    /**
     * Forces the intent to Chrome, does nothing for a null URI, shows a toast for an empty one and
     * otherwise launches the trimmed URL. Any exception thrown while launching, such as when that
     * package cannot handle the intent, is only logged.
     */
    private fun openCustomTab(
        context: Context,
        customTabsIntent: CustomTabsIntent,
        uri: Uri?
    ) {
        // open the link in Chrome
        val packageName = "com.android.chrome"

        customTabsIntent.intent.setPackage(packageName)
        try {
            if (uri != null) {
                if (uri.toString() == "") {
                    Toast.makeText(
                        context,
                        "No url is found to open",
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    customTabsIntent.launchUrl(context, Uri.parse(uri.toString().trim()))
                }
            }
        } catch (e: Exception) {
            Log.d("sub", e.toString())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPromoVideoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The activity's player outlives this view, so it is detached from the promo's player view.
        binding.promoPlayer.player = null
        _binding = null
    }

    /**
     * Undoes the immersive mode set in onResume for whatever activity hosts the fragment, so the
     * next screen gets its system bars and inset fitting back.
     */
    override fun onPause() {
        super.onPause()
        val currentActivity = activity
        if (currentActivity != null) {
            val window = currentActivity.window
            if (window != null) {
                WindowCompat.setDecorFitsSystemWindows(window, true)
                WindowInsetsControllerCompat(window, window.decorView).show(
                    WindowInsetsCompat.Type.systemBars()
                )
            }
        }
    }

    /**
     * Playback resumes only if it had stopped, and the window then goes edge to edge with the
     * system bars hidden; a swipe shows them briefly. Both steps run only under MainActivity.
     */
    override fun onResume() {
        super.onResume()
        val currentActivity = activity
        if (currentActivity is MainActivity) {
            val exoPlayer = currentActivity.exoPlayer
            if (exoPlayer != null && !exoPlayer.isPlaying) {
                currentActivity.exoPlayer?.play()
            }
        }
        if (currentActivity is MainActivity) {
            val window = currentActivity.window
            if (window != null) {
                WindowCompat.setDecorFitsSystemWindows(window, false)
                val controller = WindowInsetsControllerCompat(window, window.decorView)
                controller.hide(WindowInsetsCompat.Type.systemBars())
                controller.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }
    }

    companion object {
        /**
         * The player is paused first, whatever the action. A null action or an unknown type then
         * does nothing more, and the group and creator cases only pause.
         */
        private fun handleExploreClick(activity: MainActivity?, action: Action?, fragment: PromoVideoFragment,view: View) {
            activity?.exoPlayer?.pause()
            if (action == null) return
            if (action.type == "onClick") {
                when (action.response?.type) {
                    "group" -> {

                    }
                    "creator" -> {

                    }
                    "page" -> {
                        // The promo and everything above it are removed first, so back from the
                        // target screen skips the promo. The page and playshots cases differ only
                        // in the name and the extra isShots flag.
                        fragment.findNavController().popBackStack(R.id.promoVideoFragment, true)
                        val bundle = Bundle().apply {
                            putString("moreQuery", action.response?.id)
                            putString("page", "provider")
                            putString("name", "")
                            putString("typeId", "")
                            putString("providerId", "")
                            putBoolean("isSearch", false)
                        }
                        NavHostFragment.findNavController(fragment)
                            .navigate(R.id.filterByLanguageFragment, bundle, null)
                    }
                    "playshots" -> {
                        fragment.findNavController().popBackStack(R.id.promoVideoFragment, true)
                        val bundle = Bundle().apply {
                            putString("moreQuery", action.response?.id)
                            putString("page", "provider")
                            putString("name", "PlayShots")
                            putString("typeId", "")
                            putString("providerId", "")
                            putBoolean("isSearch", false)
                            putBoolean("isShots", true)
                        }
                        NavHostFragment.findNavController(fragment)
                            .navigate(R.id.filterByLanguageFragment, bundle, null)
                    }
                    "bucket" -> {
                        val directions =
                            DashboardFragmentDirections.actionDashboardFragmentToMorePageFragment()
                        // A null id is turned into the text "null" by toString rather than being
                        // left empty.
                        directions.moreQuery = action.response?.id.toString()
                        directions.title = ""
                        directions.moreStyleId = ""
                        directions.styleId = ""
                        directions.division = "Movies"
                        fragment.findNavController().navigate(directions)
                    }
                }
            } else if (action.type == "redirect") {
                // A redirect opens the response URL in a Chrome custom tab with a purple_200
                // toolbar; a missing URL passes null, which openCustomTab ignores.
                val builder = CustomTabsIntent.Builder()
                builder.setToolbarColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.purple_200
                    )
                )
                fragment.openCustomTab(fragment.requireContext(), builder.build(), action.response?.url?.let { Uri.parse(it) })
            }
        }

        /**
         * Takes the same three steps as the back callback. The player is only muted, not paused,
         * so it keeps running in the activity after the promo closes.
         */
        private fun closePromo(fragment: PromoVideoFragment, activity: MainActivity?,view: View) {
            fragment.findNavController().navigateUp()
            activity?.closePiP()
            activity?.exoPlayer?.volume = 0f
        }
    }
}
