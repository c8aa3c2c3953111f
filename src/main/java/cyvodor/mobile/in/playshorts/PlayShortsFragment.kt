/*
 * Plays a vertical pager of short episodes through one ExoPlayer that is shared with the pager
 * adapter. onViewCreated reads the navigation arguments, builds the player, adapter and page
 * callback, then asks PlayableViewModel for the first episode. Each playable response is mapped
 * into NextReelsEpisodes, appended to the list and handed to the adapter. Selecting a page loads
 * its URL, sends a view event and, on the last page, requests the next batch keyed by the last
 * episode id. Watch time builds up from the player's playing state and is sent when the page
 * changes or the view is destroyed, while onStop saves the playback position to the watch list.
 */
package cyvodor.mobile.`in`.playshorts

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.LinkedHashSet
import java.util.Locale
import java.util.concurrent.TimeUnit
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.adapters.PlayShortsAdapter
import cyvodor.mobile.`in`.databinding.FragmentPlayshortsBinding
import cyvodor.mobile.`in`.eventanalytic.event.EventType
import cyvodor.mobile.`in`.model.newPlayable.NextEpisodeDetail
import cyvodor.mobile.`in`.model.newPlayable.PlayableRes
import cyvodor.mobile.`in`.model.newPlayable.playableReqBody
import cyvodor.mobile.`in`.model.play.NextReelsEpisodes
import cyvodor.mobile.`in`.model.play.PlayContentsRes
import cyvodor.mobile.`in`.utils.CheckPackage
import cyvodor.mobile.`in`.utils.CleverTapEvents
import cyvodor.mobile.`in`.utils.Logger
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.utils.observeSessionExpiry
import cyvodor.mobile.`in`.viewmodel.PlayableViewModel
import cyvodor.mobile.`in`.viewmodel.WatchListViewModel

class PlayShortsFragment : Fragment() {
    /**
     * Built in onViewCreated and released in onDestroyView, so it lives for one view. The adapter
     * receives this same instance.
     */
    private lateinit var shortsPlayer: ExoPlayer
    /**
     * Set in onCreateView and cleared in onDestroyView. The !! reads assume the view is still
     * alive.
     */
    private var binding: cyvodor.mobile.`in`.databinding.FragmentPlayshortsBinding? = null


    /**
     * The last response that was applied. It gates the save in onStop, supplies the provider id,
     * and is compared by identity to skip a response that is delivered again.
     */
    var playableRes: PlayableRes? = null
    var playContentsRes: PlayContentsRes? = null
    private var isViewModelBound = false
    private lateinit var contentIdArgs: String
    private lateinit var typeIdArgs: String
    private lateinit var seasonIdArgs: String
    /**
     * The lateinit argument fields are assigned only inside the arguments block of onViewCreated,
     * so every later read assumes the fragment was opened with navigation arguments.
     */
    private lateinit var episodeNumberArgs: String
    private var contentTitle: String? = null

    lateinit var watchViewModel: WatchListViewModel
    private lateinit var viewModel: PlayableViewModel


    private lateinit var shortsAdapter: PlayShortsAdapter
    /**
     * Index of the page whose URL is loaded in the player. It drives auto-advance on STATE_ENDED
     * and the adapter's is-current check.
     */
    private var currentPosition = 0
    /**
     * Holds finished play segments in ms. For example, 10 s of play, a pause, then 5 s more gives
     * 15000.
     */
    private var accumulatedWatchMillis: Long = 0
    /**
     * Start time of the open play segment. 0 means no segment is open.
     */
    private var playStartMillis: Long = 0
    /**
     * Page whose pending watch time has not been reported yet; -1 means none.
     */
    private var lastPageIndex = -1
    /**
     * Blocks a second pagination request until a response clears it.
     */
    private var isLoadingMore = false
    /**
     * Anchor id of the page request in flight. The error observer retries with it.
     */
    private var pendingEpisodeId: String? = null

    private val prefsHelper = cyvodor.mobile.`in`.utils.SharedPreferencesHelper()
    private val checkPackage = CheckPackage()
    private val isSeries = true

    /**
     * Default arguments for requestEpisodes, copied from the navigation arguments.
     */
    var defaultContentId = ""
    var defaultTypeId = ""
    var thumbnail = ""

    private val preferences= SharedPreferencesHelper()
    /**
     * Episode ids already used as pagination anchors, kept in insertion order. add returns false
     * for a repeat, so each anchor is requested once per view.
     */
    private val requestedEpisodeIds = LinkedHashSet<String>()

    /**
     * Backing list for the pager. Indices here match adapter positions.
     */
    var episodes: List<NextReelsEpisodes> = emptyList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_playshorts, container, false)

        binding= FragmentPlayshortsBinding.bind(view)
        return view
    }


    /**
     * reportWatchTime must run before episodes is emptied, because it resolves the episode by
     * index. With an empty list it would return without sending anything.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Report partial watch time that was not flushed by the pager callback
        reportWatchTime(lastPageIndex)
        lastPageIndex = -1
        // The next onViewCreated builds a fresh player, so this instance must not be reused.
        shortsPlayer.release()
        binding = null
        // A recreated view starts again from the first episode.
        episodes = emptyList()
        // Clearing the set lets a recreated view request the same anchors again.
        requestedEpisodeIds.clear()
    }

    /**
     * The bar code branches at API 30, using WindowInsetsController there and the deprecated
     * visibility flags below it.
     */
    override fun onPause() {
        super.onPause()
        shortsPlayer.pause()
        // Show status bar when playshort is paused
        activity?.window?.let { window ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.insetsController?.show(
                    android.view.WindowInsets.Type.systemBars()
                )
            } else {
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility = android.view.View.SYSTEM_UI_FLAG_VISIBLE
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Hide status bar when playshort fragment resumes
        activity?.window?.let { window ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.insetsController?.apply {
                    hide(android.view.WindowInsets.Type.systemBars())
                    // A swipe shows the bars only briefly, then they hide again.
                    systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            } else {
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility = (
                    android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
                )
            }
        }
    }

    /**
     * Saves the player position in ms as a string. Type "4" is saved without season or episode
     * fields. Types "96" and "98" are both saved as 98 with season and episode number. Any other
     * type saves nothing.
     */
    override fun onStop() {
        super.onStop()
        Log.d("playshorts","playshorts onStop called : contentIdArgs:$contentIdArgs typeIdArgs:$typeIdArgs thumbnail:$thumbnail")
        // Because isSeries is true, this checks playableRes, so nothing is saved before the first
        // response arrives.
        val isDetailsLoaded = if (isSeries) playableRes != null else playContentsRes != null

        if (isDetailsLoaded) {
            when (typeIdArgs) {
                "4" -> watchViewModel.saveWatchList(
                    getProviderId(),
                    contentIdArgs,
                    typeIdArgs.toInt(),
                    shortsPlayer.currentPosition.toString(),
                    "", "", ""
                )
                "96", "98" -> watchViewModel.saveWatchList(
                    getProviderId(),
                    contentIdArgs,
                    98,
                    shortsPlayer.currentPosition.toString(),
                    seasonIdArgs,
                    contentIdArgs,
                    episodeNumberArgs
                )
            }
        }
    }


    /**
     * Order matters: the adapter needs the player, the callback needs the adapter and list, and
     * observers are added after the first fetch. LiveData still delivers the latest value to an
     * observer added later.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let { bundle ->
            contentIdArgs = PlayShortsFragmentArgs.fromBundle(bundle).contentId
            typeIdArgs = PlayShortsFragmentArgs.fromBundle(bundle).typeId
            thumbnail = PlayShortsFragmentArgs.fromBundle(bundle).thumbnail
            seasonIdArgs = PlayShortsFragmentArgs.fromBundle(bundle).seasonId
            episodeNumberArgs = PlayShortsFragmentArgs.fromBundle(bundle).episodeNumber
            contentTitle = PlayShortsFragmentArgs.fromBundle(bundle).title
            defaultContentId = contentIdArgs
            defaultTypeId = typeIdArgs
        }

        // One player serves every page, and each selected page swaps its media item.
        shortsPlayer = ExoPlayer.Builder(requireContext()).build()

        shortsPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                // When an episode ends, the pager moves to the next page, which makes
                // onPageSelected load it. For example, at position 2 of 5 it moves to 3, while at
                // position 4 it stays.
                if (state == Player.STATE_ENDED) {
                    val next = currentPosition + 1
                    if (next < episodes.size) {
                        binding!!.playshortsPager.setCurrentItem(next, true)
                    }
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                // This reads the player's isPlaying rather than the callback argument. Playing
                // opens a segment only if none is open, and stopping adds the open segment to the
                // total.
                if (::shortsPlayer.isInitialized && shortsPlayer.isPlaying) {
                    if (playStartMillis == 0L) playStartMillis = System.currentTimeMillis()
                } else {
                    if (playStartMillis != 0L) {
                        accumulatedWatchMillis += System.currentTimeMillis() - playStartMillis
                        playStartMillis = 0L
                    }
                }
            }
        })

        // The lambdas, in order, request episodes for a content id, show a message dialog, and
        // report whether a position is the current page. The player is passed last.
        shortsAdapter = PlayShortsAdapter({
            contentId -> requestEpisodes(contentId)
        },{
            showSubscribeDialog(it)
        },{
                position -> position == currentPosition
        },shortsPlayer)
        binding!!.playshortsPager.adapter = shortsAdapter

        binding!!.playshortsPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                try {
                    // Report watch time if the user swiped without stopping
                    val prev = lastPageIndex
                    // Flushes the previous page's time. Selecting the same page again does not
                    // split its time.
                    if (prev != -1 && prev != position) reportWatchTime(prev)

                    val currentEpisode = episodes.getOrNull(position)
                    val url = currentEpisode?.url
                    Logger.debug("playshorts",url.toString())

                    // Landing on the last index starts a page request anchored on the last episode
                    // id. For example, with 5 episodes, selecting index 4 with id "e5" requests
                    // once, and a later visit finds "e5" already in the set.
                    if (isSeries && !isLoadingMore && position == episodes.lastIndex) {
                        val lastEpisodeId = episodes.lastOrNull()?.id
                        if (!lastEpisodeId.isNullOrEmpty() && requestedEpisodeIds.add(lastEpisodeId)) {
                            isLoadingMore = true
                            pendingEpisodeId = lastEpisodeId
                            requestEpisodes(lastEpisodeId)
                        }
                    }

                    if (!url.isNullOrEmpty()) {
                        currentPosition = position
                        lastPageIndex = position

                        // setMediaItem replaces the previous episode, then prepare and
                        // playWhenReady start playback once buffered.
                        shortsPlayer.setMediaItem(MediaItem.fromUri(url))
                        shortsPlayer.prepare()
                        shortsPlayer.playWhenReady = true

                        val providerId = getProviderId()
                        trackShortsViewed(providerId, contentTitle ?: "N/A",currentEpisode?.episode, currentEpisode?.name)

                        // Rebinding every page lets the adapter's is-current check see the new
                        // currentPosition.
                        binding!!.playshortsPager.adapter?.notifyDataSetChanged()
                    } else {
                        // currentPosition and lastPageIndex stay unchanged here, so pending time
                        // stays tied to the previous playable page.
                        shortsPlayer.pause()
                        currentEpisode?.message?.let { showSubscribeDialog(it) }
                    }
                } catch (e: Exception){
                    e.printStackTrace()
                }

            }

        })

        // ViewModelProvider(this) scopes both models to the fragment, not the view, so a recreated
        // view receives their last values again.
        watchViewModel = ViewModelProvider(this).get(WatchListViewModel::class.java)
        viewModel = ViewModelProvider(this).get(PlayableViewModel::class.java)

        observeSessionExpiry(this, viewModel)
        isViewModelBound = true
        val defaultTypeId = typeIdArgs
        // The authorization header is built from the stored phone value.
        viewModel.getFirstEpisode(contentIdArgs, defaultTypeId, "Bearer ${prefsHelper.getPhone()}")

        // Every response clears the pagination flags and is appended to the existing list. Entries
        // already shown are not removed, so nothing deduplicates repeated episodes. The response
        // redelivered to a recreated view is skipped, since getFirstEpisode above fetches it again.
        viewModel.playableResponse.observe(viewLifecycleOwner) { response ->
            if (response === playableRes) return@observe
            pendingEpisodeId = null
            isLoadingMore = false
            playableRes = response
            val data = response?.data
            val newEpisodes = mapToReels(data?.nextEpisode?.nextEpisodeDetails.orEmpty())
            // The list grows by concatenation, for example 3 shown plus 2 new gives 5. The
            // playable URL picks which page to jump to.
            updateEpisodes(data?.provider?.logo.orEmpty(), data?.url?.playable, episodes + newEpisodes)
        }


        viewModel.subscriptionState.observe(viewLifecycleOwner) { state ->
            if (!isAdded) return@observe
            showSubscribeDialog(state.userMessage)
        }

        viewModel.errorMessage.observe(viewLifecycleOwner){ error ->
            if (!isAdded) return@observe
            // Only an error during a pending page load, while loading is still true, is retried
            // with the same anchor. All other errors go to the dialog.
            if (pendingEpisodeId != null && viewModel.loading.value == true){
                // Retry the pending page request instead of showing a dialog
                pendingEpisodeId?.let { lastId -> requestEpisodes(lastId) }
            } else {
                showSubscribeDialog(error)
            }
        }
        viewModel.loading.observe(viewLifecycleOwner){ loading ->
            binding?.playshortsPager?.isUserInputEnabled = loading != true
        }

    }

    /**
     * The type id falls back to typeIdArgs when the given text is not a number. For example, "96"
     * becomes 96.
     */
    private fun requestEpisodes(contentId: String = defaultContentId, typeId: String = defaultTypeId) {
        val requestBody = playableReqBody(
            contentId,
            checkPackage.getInstalledPackages(requireContext()),
            typeId.toIntOrNull() ?: typeIdArgs.toInt(),
        )

        viewModel.getPlayable(requestBody,
            "Bearer ${prefsHelper.getPhone()}"
        )
    }

    /**
     * Items with a null or empty URL are dropped, so list indices match only playable entries.
     * Null names and episode numbers become "", and message is always "".
     */
    fun mapToReels(list: List<NextEpisodeDetail>): ArrayList<NextReelsEpisodes> {
        val result = ArrayList<NextReelsEpisodes>()

        for (item in list) {
            val url = item.url
            if (url.isNullOrEmpty()) continue

            result.add(
                NextReelsEpisodes(
                    name = item.name ?: "",
                    episode = item.episode?.toString() ?: "",
                    url = url,
                    message = "",
                    id = item.id
                )
            )
        }

        return result
    }

    /**
     * episodes is replaced even when the response is empty, but the adapter is updated only for a
     * non-empty list.
     */
    fun updateEpisodes(logo:String,url:String?,response: List<NextReelsEpisodes>){
        episodes = response
        if (response.isNotEmpty()) {
            shortsAdapter.updateEpisode(response.toMutableList(),logo)
            val index = response.indexOfFirst { it.url == url }
            if (index != -1) {
                // Jumps without animation to the episode whose URL matches. When there is no match
                // (-1), the current page is left as it is.
                binding!!.playshortsPager.setCurrentItem(index,false)
            }
        } else {
            Toast.makeText(
                requireContext(),
                "No Episodes found...",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Closes any open segment, then resets the total before its checks, so time with no matching
     * episode is discarded rather than carried forward.
     */
    private fun reportWatchTime(position: Int) {
        if (playStartMillis != 0L) {
            accumulatedWatchMillis += System.currentTimeMillis() - playStartMillis
            playStartMillis = 0L
        }
        val watchMs = accumulatedWatchMillis
        accumulatedWatchMillis = 0L
        if (watchMs <= 0) return
        val episode = episodes.getOrNull(position) ?: return

        // For example, 3725000 ms becomes 1 h, 2 min, 5 s and is formatted as "01:02:05".
        val hours = TimeUnit.MILLISECONDS.toHours(watchMs)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(watchMs) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(watchMs) % 60

        val formattedTime = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)

        // toHours truncates, so up to 3 h 59 min still passes. Totals of 4 hours or more send no
        // event.
        if(hours <= 3){
            val providerId = getProviderId()
            val contentTitle = contentTitle ?: "N/A"
            val map = HashMap<String, Any>()
            map["content_id"] = contentIdArgs
            map["platform"] = "Android"
            map["ott_id"] = providerId
            map["hours"] = hours
            map["minutes"] = minutes
            map["seconds"] = seconds
            map["episode_id"] = episode.episode ?: ""
            map["episode_name"] = episode.name ?: "N/A"
            map["content_title"] = contentTitle
            map["title"] = episode.name ?: "N/A"
            map["micro_title"] = contentTitle
            map["user_id"] = preferences.getCustomerId() ?: ""
            map["ott_name"] = "Playshorts"
            map["partner_id"] = preferences.getOperatorID()!!
            map["partner_name"] = preferences.getOperatorName()!!
            map["avg_watch_time"] = formattedTime
            CleverTapEvents.pushEvent("PlayShots Watched", EventType.PLAYSHORTS_VIEWED, map)
        }

    }

    /**
     * Any?.toString() yields the text "null" when the response or provider is missing.
     */
    private fun getProviderId(): String {
        return if (isSeries) {
            playableRes?.data?.provider?.id.toString()
        } else {
            playContentsRes?.provider?.id.toString()
        }
    }

    private fun resolveEpisodeNumber(
        episodes: List<NextReelsEpisodes>,
        updatedEpisodes: List<NextReelsEpisodes>
    ): String {
        return updatedEpisodes.firstOrNull()
            ?.episode
            ?.toIntOrNull()
            ?.let { it - 1 }
            ?.toString()
            ?: episodes.lastOrNull()
                ?.episode
                ?.toIntOrNull()
                ?.let { it + 1 }
                ?.toString()
            ?: if (::episodeNumberArgs.isInitialized) episodeNumberArgs else ""
    }


    /**
     * The dialog cannot be cancelled, so the neutral button is the only way to dismiss it.
     */
    private fun showSubscribeDialog(message: String) {
        val builder = MaterialAlertDialogBuilder(requireContext())
            .setCancelable(false)
            .setMessage(message)
            .setNeutralButton("Subscribe Now") { dialog, _ ->
                dialog.dismiss()

                val action =
                    PlayShortsFragmentDirections.actionPlayshortstosubscription()
                findNavController().navigate(action)

            }

        val dialog = builder.create()


        // The show listener replaces the button's click handler set on the builder. The
        // replacement dismisses the dialog explicitly, then navigates to the subscription screen.
        dialog.setOnShowListener {
            (dialog.getButton(AlertDialog.BUTTON_NEUTRAL) as? MaterialButton)?.setOnClickListener {
                dialog.dismiss()
                val action =
                    PlayShortsFragmentDirections.actionPlayshortstosubscription()
                findNavController().navigate(action)
            }
        }

        dialog.show()
    }




    /**
     * Sends the view event with fallbacks for null fields. language is the toString of the stored
     * language list.
     */
    private fun trackShortsViewed(
        providerId: String,
        contentTitle: String,
        episode: String?,
        episode_name: String?,
    ) {
        val map = HashMap<String, Any>()
        map["content_id"] = contentIdArgs
        map["platform"] = "Android"
        map["ott_id"] = providerId
        map["content_title"] = contentTitle
        map["title"] = episode_name ?: ""
        map["micro_title"] = contentTitle
        map["user_id"] = preferences.getCustomerId() ?: ""
        map["ott_name"] = "Playshorts"
        map["episode_id"] = episode ?: ""
        map["episode_name"] = episode_name ?: "N/A"
        map["genre"] = "Play shorts"
        map["language"] = preferences.getLangList().toString()
        map["partner_id"] = preferences.getOperatorID() ?: ""
        map["partner_name"] = preferences.getOperatorName() ?: ""
        CleverTapEvents.pushEvent("PlayShots Viewed", EventType.PLAYSHORTS_VIEWED, map)
    }

}
