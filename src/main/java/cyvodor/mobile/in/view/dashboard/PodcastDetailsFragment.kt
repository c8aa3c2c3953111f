/*
 * Shows the details of one podcast, chosen by the podcastId navigation argument, and hosts an
 * audio player panel as a child fragment. In onViewCreated it asks PodcastDetailsViewModel to load
 * the podcast, then observes the result and loading state to fill the cover, the title, the
 * description and the episode list. On API 29 and above it binds to PlaybackService from onStart
 * to onStop; if the player is already playing when the binding connects, the player panel is shown
 * again. replacefragments opens the panel only for a verified user with an active subscription,
 * and offers the subscription screen to users without one.
 */
package cyvodor.mobile.`in`.view.dashboard

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.divider.MaterialDivider
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.adapters.EpisodesAdapter
import cyvodor.mobile.`in`.model.podcasrdetails.Episode
import cyvodor.mobile.`in`.model.podcasrdetails.MediaX
import cyvodor.mobile.`in`.model.podcasrdetails.Provider
import cyvodor.mobile.`in`.model.podcasrdetails.TextX
import cyvodor.mobile.`in`.service.PlaybackService
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.view.subscription.SubscriptionActivity
import cyvodor.mobile.`in`.viewmodel.PodcastDetailsViewModel

class PodcastDetailsFragment : Fragment(R.layout.fragment_podcast_details) {

    private val preferHelper = SharedPreferencesHelper()
    private lateinit var viewModel: PodcastDetailsViewModel
    /**
     * The adapter starts with an empty list and is filled by getLinks once the podcast arrives; it
     * also receives this fragment.
     */
    private val episodesAdapter = EpisodesAdapter(arrayListOf(), this)
    private lateinit var podcastArgs: String
    /**
     * Built from empty strings and zeros; it is the episode handed to AudioFragment when a
     * connection finds playback already running.
     */
    private var episode = Episode("", 0, MediaX(""), 0,
        mutableListOf(Provider("")), 0, TextX("",""),0)
    private var mService: PlaybackService? = null
    /**
     * Records whether bindService succeeded, so onStop unbinds only a live binding; unbindService
     * throws for a connection that is not bound.
     */
    private var mBound = false

    private fun bindMyService() {
        val intent = Intent(requireContext(), PlaybackService::class.java)
        mBound = requireActivity().bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }

    override fun onStart() {
        super.onStart()
        // Below API 29 the service is never bound, so mService stays null and the player calls on
        // it do nothing.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            bindMyService()
        }
    }

    override fun onStop() {
        // Unbinding happens before super.onStop, and the flag and service are cleared so a later
        // onStop does not unbind twice.
        if (mBound) {
            requireActivity().unbindService(connection)
            mBound = false
            mService = null
        }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment must be opened with arguments that carry podcastId; without them
        // podcastArgs stays unset and reading it on the next lines throws.
        arguments?.let {
            podcastArgs = PodcastDetailsFragmentArgs.fromBundle(it).podcastId
        }
        viewModel = ViewModelProvider(this)[PodcastDetailsViewModel::class.java]
        viewModel.getPodcasts(podcastArgs)
        val rec = requireView().findViewById<RecyclerView>(R.id.episode_recycle)
        rec.adapter = episodesAdapter
        rec.layoutManager = LinearLayoutManager(rec.context, LinearLayoutManager.VERTICAL, false)

        requireView().findViewById<ImageView>(R.id.close_btn).setOnClickListener {
            requireView().findViewById<LinearLayout>(R.id.botton_linear).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.close_btn).visibility = View.GONE
            // The safe calls make pausing a no-op when no service is bound.
            mService?.exoPlayer?.pause()
        }

        requireView().findViewById<TextView>(R.id.readmore).setOnClickListener {
            val moredesc = requireView().findViewById<TextView>(R.id.readmore)
            // The label's own text holds the toggle state: "Read more" expands the description to
            // unlimited lines, and anything else collapses it back to 2 lines.
            if(moredesc.text == "Read more")
            {
                requireView().findViewById<TextView>(R.id.cover_desc).maxLines = Int.MAX_VALUE
                moredesc.text = "Read less"
            }
            else{
                requireView().findViewById<TextView>(R.id.cover_desc).maxLines = 2
                moredesc.text = "Read more"
            }
        }

        requireView().findViewById<ImageView>(R.id.details_back).setOnClickListener {
            requireActivity().onBackPressed()
        }
        ObserveViewModel()
    }




    /**
     * Does nothing unless the user is verified. A verified, active user gets the bottom player bar
     * and close button, and the given fragment goes into the audio_fragment container. Otherwise a
     * dialog offers the subscription screen.
     */
    fun replacefragments(fragment:Fragment){
        if(preferHelper.getIsVerified() == true) {
            if (preferHelper.getIsActive() == true) {
                requireView().findViewById<LinearLayout>(R.id.botton_linear).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.close_btn).visibility = View.VISIBLE
                // Uses the child manager so the player lives inside this fragment's layout;
                // replace keeps at most one player in the container.
                val ft = childFragmentManager.beginTransaction()
                ft.replace(R.id.audio_fragment, fragment)
                ft.commit()
            } else {
                MaterialAlertDialogBuilder(requireContext())
                    .setMessage("You need at least any one active subscription to access the podcasts. Buy platform subscription at a very low price to enjoy the services.")
                    .setNegativeButton("Subscribe") { _, _ ->
                        val intent = Intent(requireContext(), SubscriptionActivity::class.java)
                        requireContext().startActivity(intent)
                    }
                    .show()
            }
        }
    }


    /**
     * Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
     * their requireView calls always find a view.
     */
    private fun ObserveViewModel() {
        viewModel.podcasts.observe(viewLifecycleOwner) { list ->
            Glide.with(requireView().findViewById<ImageView>(R.id.cover_img)).load(list.page.media.thumbnail)
                .fitCenter().into(object : SimpleTarget<Drawable>(){
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        requireView().findViewById<ImageView>(R.id.cover_img).setImageDrawable(resource)
                        // The colour extraction relies on Glide delivering the cover as a
                        // BitmapDrawable.
                        val bitmap = (resource as BitmapDrawable).bitmap
                        val palette = Palette.from(bitmap).generate()
                        // Falls back to the theme background colour when Palette finds no dominant
                        // swatch; for a mostly red cover the background fades from red at the top
                        // to black at the bottom.
                        val dominantColor = palette.getDominantColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.design_default_color_background
                            )
                        )
                        val gradientDrawable = GradientDrawable(
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            intArrayOf(dominantColor, Color.BLACK)
                        )
                        requireView().findViewById<ConstraintLayout>(R.id.podcast_background).background =
                            gradientDrawable
                    }
                })

            requireView().findViewById<TextView>(R.id.covertitle).text = list.page.text.title
            requireView().findViewById<TextView>(R.id.cover_desc).text = list.page.text.description
            // The episode list is replaced each time the podcast LiveData emits.
            episodesAdapter.getLinks(list.page.episodes)
        }

        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            loading?.let { isLoading ->
                if (isLoading) {
                    // While loading, only the animation is shown and the eight cover and control
                    // views are hidden; the else branch reverses every one of them.
                    requireView().findViewById<LottieAnimationView>(R.id.podcast_animation).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.cover_img).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.covertitle).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.cover_desc).visibility = View.GONE
                    requireView().findViewById<Button>(R.id.play_btn).visibility = View.GONE
                    requireView().findViewById<Button>(R.id.follow_btn).visibility = View.GONE
                    requireView().findViewById<ImageView>(R.id.details_back).visibility = View.GONE
                    requireView().findViewById<MaterialDivider>(R.id.cover_div).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.readmore).visibility = View.GONE
                }
                else{
                    requireView().findViewById<LottieAnimationView>(R.id.podcast_animation).visibility = View.GONE
                    requireView().findViewById<ImageView>(R.id.cover_img).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.covertitle).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.cover_desc).visibility = View.VISIBLE
                    requireView().findViewById<Button>(R.id.play_btn).visibility = View.VISIBLE
                    requireView().findViewById<Button>(R.id.follow_btn).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.details_back).visibility = View.VISIBLE
                    requireView().findViewById<MaterialDivider>(R.id.cover_div).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.readmore).visibility = View.VISIBLE
                }
            }
        }

    }

    /**
     * Passed to both bindService and unbindService, so it must be the same instance in each call.
     */
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            val binder = service as PlaybackService.LocalBinder
            mService = binder.getService()
            // The !! needs exoPlayer to be non-null once the service connects; the panel comes
            // back only when something is actually playing.
            if (mService?.exoPlayer!!.isPlaying){
                requireView().findViewById<LinearLayout>(R.id.botton_linear).visibility = View.VISIBLE
                // Goes through replacefragments, so the verification and subscription checks still
                // apply after a reconnect.
                replacefragments(AudioFragment(episode))
            }
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            // Only the service reference is cleared; mBound stays true, so onStop still unbinds.
            mService = null
        }
    }
}
