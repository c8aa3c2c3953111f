/*
 * Shows a three-column grid of podcast items for a query passed in through navigation arguments,
 * fetching pages through PodcastMoreViewModel.getMoreAPI and handing each new response's rows to
 * the adapter through the viewModel.more LiveData. While the fragment is started on Android Q or
 * newer it binds to PlaybackService. If the player is already playing when the binding connects,
 * it shows a mini-player bar filled from saved podcast details. Scrolling to the end raises pageNo
 * and requests the next page. Swipe-to-refresh resets the page and hides the main layout until the
 * next response arrives.
 */
package cyvodor.mobile.`in`.view.dashboard

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.view.View
import android.widget.AbsListView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide

import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.adapters.movies.SeeAllPodcastsAdapter
import cyvodor.mobile.`in`.service.PlaybackService
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.viewmodel.PodcastMoreViewModel

class PodcastsMoreFragment : Fragment(R.layout.fragment_podcasts_more) {
    private val preferencesHelper = SharedPreferencesHelper()
    /**
     * Created once per fragment instance with an empty list, so it outlives view recreation and
     * keeps the rows it already received.
     */
    private val moreadapter = SeeAllPodcastsAdapter(ArrayList(), AppCompatActivity())
    lateinit var moreQueryArgs: String
    private lateinit var titleArgs: String
    private lateinit var moreUrl: String
    lateinit var viewModel: PodcastMoreViewModel
    /**
     * Page number placed in request URLs; the scroll listener raises it by one per request and
     * refresh sets it back to 1.
     */
    var pageNo = 1
    /**
     * Paging starts only when the grid holds at least this many items, e.g. 9 items never trigger
     * a request for page 2.
     */
    val QUERY_PAGE_SIZE = 10
    private var mService: PlaybackService? = null
    /**
     * Kept on the instance, so when only the view is recreated (e.g. returning from back stack)
     * the first page is not requested again.
     */
    private var firstPageRequested = false
    /**
     * LiveData re-delivers its current value to a new observer after view recreation; comparing
     * identity with this field stops those same rows from being passed to the adapter twice.
     */
    private var lastMoreResponse: Any? = null

    override fun onStart() {
        super.onStart()
        // onStop unbinds under the same version check, so bind and unbind stay paired.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            bindMyService()
        }
    }

    override fun onStop() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            requireActivity().unbindService(connection)
            // Cleared here because onServiceDisconnected is only called when the connection is
            // lost, not on an explicit unbind.
            mService = null
        }
        super.onStop()
    }

    private fun bindMyService() {
        val intent = android.content.Intent(requireContext(), PlaybackService::class.java)
        requireActivity().bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }

    private val connection = object : ServiceConnection {

        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // The cast requires the service to run in the same process and return its LocalBinder.
            val binder = service as PlaybackService.LocalBinder
            mService = binder.getService()
            // The bar's image, title and author come from preferences, not from the player, and
            // the bar appears only if playback is already running at connect time.
            if (mService?.exoPlayer?.isPlaying!!){
                requireView().findViewById<LinearLayout>(R.id.podcastmore_linear).visibility = View.VISIBLE
                setup("${preferencesHelper.getPodcastImage()}","${preferencesHelper.getPodcastTitle()}","${preferencesHelper.getPodcastAuthor()}")
            }

        }

        override fun onServiceDisconnected(name: ComponentName) {
            mService = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(PodcastMoreViewModel::class.java)
        arguments?.let {
            // moreQueryArgs and titleArgs are lateinit and set only here, so the code below
            // requires the fragment to have arguments.
            val args = PodcastsMoreFragmentArgs.fromBundle(it)
            moreQueryArgs = args.moreQuery
            titleArgs = args.title
        }
        Log.d("title",titleArgs)

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.podcast_see_all_recycle)
        recyclerView.apply {
            adapter = moreadapter
            layoutManager = GridLayoutManager(recyclerView.context, 3)
        }
        // Built with pageNo as it is now, e.g. query "a=b" on a fresh fragment gives
        // "content/more?a=b&pageNo=1"; refresh reuses this string.
        moreUrl = "content/more?$moreQueryArgs&pageNo=$pageNo"
        val tv_title = requireView().findViewById<TextView>(R.id.podcast_see_all_title)
        tv_title.text = titleArgs
        val swipeRefreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.podcast_more_RefreshList)
        swipeRefreshLayout.setOnRefreshListener {
            // Resetting pageNo means the next scroll-triggered request asks for page 2 again.
            moreadapter.RefreshList()
            pageNo = 1
            // Stays hidden until the observer receives a new non-null response.
            requireView().findViewById<ConstraintLayout>(R.id.podcast_main_layout).visibility = View.GONE
            viewModel.getMoreAPI(moreUrl)
            // The spinner is stopped at once rather than when the response arrives.
            requireView().findViewById<SwipeRefreshLayout>(R.id.podcast_more_RefreshList).isRefreshing = false
        }
        val btn_back = requireView().findViewById<ImageButton>(R.id.podcast_see_all_back_btn)
        btn_back.setOnClickListener {
            NavHostFragment.findNavController(this@PodcastsMoreFragment).navigateUp()
        }
        setupView()
        if (!firstPageRequested) {
            firstPageRequested = true
            viewModel.getMoreAPI(moreUrl)
        }
        ObserveViewModel()
    }

    private fun ObserveViewModel() {
        // Bound to viewLifecycleOwner so the observer is dropped with the view and added again on
        // recreation.
        viewModel.more.observe(viewLifecycleOwner, Observer { response ->
            response?.takeIf { it !== lastMoreResponse }?.let {
                lastMoreResponse = it
                // Re-shows the layout on every new non-null response, which ends the hidden state set
                // during refresh.
                requireView().findViewById<ConstraintLayout>(R.id.podcast_main_layout).visibility = View.VISIBLE
                moreadapter.getMoreList(it.data.rows)
            }
        })
    }

    // Requests the next page once the user has scrolled to the end of the list
    private fun setupView() {
        var isError = false
        var isLoading = false
        var isLastPage = false
        // Set by a touch drag and cleared after each request, so one drag gesture asks for at most
        // one page.
        var isScrolling = false

        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as GridLayoutManager
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val isNoErrors = !isError
                val isNotLoadingAndNotLastPage = !isLoading && !isLastPage
                // E.g. first visible 21, 9 children laid out, 30 items total: 21 + 9 = 30 ≥ 30, so
                // the end is reached.
                val isAtLastItem = firstVisibleItemPosition + visibleItemCount >= totalItemCount
                val isNotAtBeginning = firstVisibleItemPosition >= 0
                val isTotalMoreThanVisible = totalItemCount >= QUERY_PAGE_SIZE
                val shouldPaginate = isNoErrors && isNotLoadingAndNotLastPage && isAtLastItem && isNotAtBeginning &&
                        isTotalMoreThanVisible && isScrolling
                if (shouldPaginate) {
                    // Raised before building the URL, so after page 1 the first request is for
                    // page 2.
                    pageNo++
                    val url = "content/more?$moreQueryArgs&pageNo=$pageNo"
                    viewModel.getMoreAPI(url)
                    isScrolling = false
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // This constant has the same value as RecyclerView.SCROLL_STATE_DRAGGING, so it
                // matches a finger drag on the RecyclerView.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true
                }
            }
        }
        requireView().findViewById<RecyclerView>(R.id.podcast_see_all_recycle).addOnScrollListener(scrollListener)
    }
    /**
     * Fills the mini-player views and wires its buttons; the play/pause button checks the current
     * player state on each tap and swaps its icon to match the new state.
     */
    private fun setup(img:String,title:String,author:String){
        Glide.with(requireView().findViewById<ConstraintLayout>(R.id.podcastmore_fragment).findViewById<ImageView>(R.id.currentMediaThumbnail))
            .load(img).fitCenter()
            .into(requireView().findViewById<ConstraintLayout>(R.id.podcastmore_fragment).findViewById<ImageView>(R.id.currentMediaThumbnail))
        requireView().findViewById<ConstraintLayout>(R.id.podcastmore_fragment).findViewById<TextView>(R.id.currentMediaTitle).text = title
        requireView().findViewById<ConstraintLayout>(R.id.podcastmore_fragment).findViewById<TextView>(R.id.currentMediaArtist).text = author
        requireView().findViewById<ConstraintLayout>(R.id.podcastmore_fragment).findViewById<ImageView>(R.id.playPauseButton)
            .setOnClickListener {
                if(mService?.exoPlayer?.isPlaying!!){
                    mService?.exoPlayer?.pause()
                    requireView().findViewById<ConstraintLayout>(R.id.podcastmore_fragment).findViewById<ImageView>(R.id.playPauseButton).setImageResource(cyvodor.mobile.`in`.R.drawable.ic_play_circle_filled_black_24dp)
                }else{
                    mService?.exoPlayer?.play()
                    requireView().findViewById<ConstraintLayout>(R.id.podcastmore_fragment).findViewById<ImageView>(R.id.playPauseButton).setImageResource(cyvodor.mobile.`in`.R.drawable.ic_pause_circle_filled_black_24dp)
                }
            }
        requireView().findViewById<ImageView>(R.id.close_btn_more).setOnClickListener{
            // Closing only pauses and hides the bar; the service stays bound until onStop.
            mService?.exoPlayer?.pause()
            requireView().findViewById<LinearLayout>(R.id.podcastmore_linear).visibility = View.GONE
        }
    }
}
