/*
 * Shows a page of live streams as a grid and auto-plays a muted preview in the cell nearest the
 * list's vertical middle. The page id from the arguments goes to LiveTvViewModel. Its rows are
 * flattened into one list that currentList and the adapter share, and 500 ms later the first item
 * is requested. When scrolling settles, a delayed task picks the centre cell and asks
 * PlayableViewModel for its playback data, while isFetching and pendingPosition keep one request
 * in flight at a time. Each result stores the URL, licence, headers, token and start offset in
 * fields, then one shared ExoPlayer is prepared and attached to the chosen cell's PlayerView.
 */
package cyvodor.mobile.`in`.view.sports

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.Toast
import androidx.annotation.OptIn
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.drm.FrameworkMediaDrm
import androidx.media3.exoplayer.drm.HttpMediaDrmCallback
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.adapters.filters.LiveStreamAdapter
import cyvodor.mobile.`in`.databinding.FragmentStreamsBinding
import cyvodor.mobile.`in`.model.OttPage.Row
import cyvodor.mobile.`in`.model.play.PlayContentsRes
import cyvodor.mobile.`in`.model.streams.StreamItems
import cyvodor.mobile.`in`.utils.CheckPackage
import cyvodor.mobile.`in`.utils.Logger
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.view.livetv.FullScreenPlayer
import cyvodor.mobile.`in`.view.livetv.StreamsActivity
import cyvodor.mobile.`in`.viewmodel.LiveTvViewModel
import cyvodor.mobile.`in`.viewmodel.PlayableViewModel

class StreamsFragment : Fragment() {

    private var _binding: FragmentStreamsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null then.
     */
    private val binding get() = _binding!!
    private val appDetails = CheckPackage()
    private val moreQueryArgs = "697b39820284193941024c32"
    /**
     * Taps on a cell go to clickContent. The adapter's items list is filled directly by the
     * ottPage observer rather than through a submit call.
     */
    private val streamAdapter = LiveStreamAdapter { item ->
        clickContent(item)
    }
    private lateinit var playViewModel: PlayableViewModel
    private lateinit var liveViewModel: LiveTvViewModel
    /**
     * The single player shared by every cell; created in onViewCreated, moved between PlayerViews
     * by performVideoSwitch and released with the view.
     */
    private var exoPlayer: ExoPlayer? = null
    private lateinit var titleArgs: String
    private lateinit var pageIdArgs: String
    /**
     * Holds the last posted idle-scroll task so that a new scroll state or view destruction can
     * cancel it before it runs.
     */
    private var playRunnable: Runnable? = null
    /**
     * Headers from the latest play response. The data source factory reads this field each time it
     * creates a source, so new headers apply to later loads without rebuilding the player.
     */
    private var headerArgs: Map<String, String>? = null
    private lateinit var licenceURL: String
    /**
     * Mirrors the adapter's items, so adapter positions returned by the RecyclerView index
     * straight into it.
     */
    private var currentList: MutableList<StreamItems> = mutableListOf()
    private val playHandler = Handler(Looper.getMainLooper())
    /**
     * Index of the item whose playback data was last requested. A value of 0 makes
     * playVideoInMiddle use the first attached child instead of the centre cell.
     */
    private var currentPosition = -1
    /**
     * -1 means nothing is queued; otherwise it holds the newest position asked for while a fetch
     * was running, replayed when that fetch's result arrives.
     */
    private var pendingPosition = -1
    val preHelper = SharedPreferencesHelper()
    private var playDate: PlayContentsRes? = null
    private var tokenArgs = ""
    private var startsAtArgs = ""
    private lateinit var mediaItem: MediaItem
    private var dataSourceFactory: DataSource.Factory? = null
    private var drmSourceFactory: DataSource.Factory? = null
    /**
     * Set in getPlayableAPI only when a request is actually sent, and cleared by every playContent
     * result; while true, requestPlay queues instead of fetching.
     */
    private var isFetching = false
    private var isPressed = false
    /**
     * Opens StreamsActivity with the tapped item's ids and this page's id; pageIdArgs must already
     * be set by onViewCreated.
     */
    private fun clickContent(item: StreamItems) {
        val intent = Intent(requireContext(), StreamsActivity::class.java)
        intent.putExtra("contentId", item.contentId)
        intent.putExtra("typeId", item.typeId)
        intent.putExtra("pageId", pageIdArgs)
        startActivity(intent)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentStreamsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The delayed task is removed first, so it cannot run determineTargetPosition against a
        // null binding after the view is gone.
        playRunnable?.let { playHandler.removeCallbacks(it) }
        exoPlayer?.release()
        exoPlayer = null
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Pauses the preview while the fragment is not in the foreground; onResume below starts it
        // again.
        exoPlayer?.pause()
    }

    override fun onResume() {
        super.onResume()
        exoPlayer?.play()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing key becomes the string "null". Without arguments, pageIdArgs stays
        // uninitialised and getOttPage throws.
        arguments?.let {
            titleArgs = it.getString("title").toString()
            pageIdArgs = it.getString("pageId").toString()
        }
        binding.loadingAnimation.playAnimation()
        liveViewModel = ViewModelProvider(this)[LiveTvViewModel::class.java]
        playViewModel = ViewModelProvider(this)[PlayableViewModel::class.java]
        // Starts the page fetch. The result reaches the ottPage observer registered in
        // observeViewModel.
        liveViewModel.getOttPage(pageIdArgs, appDetails.checkIdentifier(requireContext()), appDetails.checkCountryCode(requireContext()))
        // The player has to exist before any play result reaches preparePlayer, because the
        // exoPlayer?. calls there do nothing while it is null.
        initializePlayer()
        setupRecyclerView()
        observeViewModel()
    }

    /**
     * Returns the adapter position of the child whose centre is nearest the list's vertical
     * centre, or NO_POSITION when no child is attached. The cast works because GridLayoutManager
     * extends LinearLayoutManager.
     */
    private fun determineTargetPosition(): Int {
        val lm = binding.recycleStream.layoutManager as LinearLayoutManager
        val firstCompletelyVisiblePosition = lm.findFirstCompletelyVisibleItemPosition()
        val lastCompletelyVisiblePosition = lm.findLastCompletelyVisibleItemPosition()
        val itemCount = streamAdapter.itemCount
        return findMiddlePosition(binding.recycleStream)
    }

    /**
     * Compares child centres with height / 2 in the list's own coordinates. Example: height 1000
     * gives centre 500; children spanning 0–400 and 400–900 have centres 200 and 650, distances
     * 300 and 150, so the second wins. The strict comparison keeps the earlier child on a tie, so
     * of two cells sharing a grid row the first attached one is chosen.
     */
    private fun findMiddlePosition(recyclerView: RecyclerView): Int {
        val recyclerCenter = recyclerView.height / 2
        var closestPosition = RecyclerView.NO_POSITION
        var minDistance = Int.MAX_VALUE
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            val childCenter = (child.top + child.bottom) / 2
            val distance = Math.abs(recyclerCenter - childCenter)
            if (distance < minDistance) {
                minDistance = distance
                closestPosition = recyclerView.getChildAdapterPosition(child)
            }
        }
        return closestPosition
    }

    @OptIn(UnstableApi::class)
    private fun fullscreen() {
        try {
            playDate?.let { ready ->
                val gson = Gson()
                val json = gson.toJson(ready.nextEpg)
                val vmaxJson = gson.toJson(ready.ads)
                val headerJSON = gson.toJson(ready.url.headers)
                if (ready.url.playable?.isNotEmpty() == true && ready.message.playStatus && ready.message.validationMessage.isNullOrEmpty()) {
                    val intent = Intent(requireContext(), FullScreenPlayer::class.java).apply {
                        putExtra("url", ready.url.playable)
                        putExtra("isMovie", false)
                        putExtra("licenceURL", ready.url.licenceUrl)
                        putExtra("ottId", ready.provider.id)
                        putExtra("ottName", ready.provider.name)
                        putExtra("contentId", ready.nextEpg.channelId ?: "")
                        putExtra("typeId", "106")
                        putExtra("title", ready.text.title)
                        putExtra("logo", ready.provider.logo)
                        putExtra("nextEpg", json)
                        putExtra("adsUrl", ready.url.adsUrl)
                        putExtra("vmaxAds", vmaxJson)
                        // The preview's position in milliseconds, sent as text; the extra is left
                        // out when there is no player.
                        exoPlayer?.let { player ->
                            putExtra("startsAt", player.currentPosition.toString())
                        }
                        putExtra("token", ready.url.token ?: "")
                        ready.url.subtitle?.let { subtitles ->
                            putExtra("subtitles", subtitles.joinToString())
                        }
                        if (ready.url.headers?.isNotEmpty() == true) {
                            putExtra("headers", headerJSON)
                        }
                        putExtra("licenceURL", ready.url.licenceUrl)
                    }
                    playViewModel.clearPlay()
                    startActivity(intent)
                } else {
                    if (ready.message.validationMessage?.isNotEmpty() == true) {
                        MaterialAlertDialogBuilder(
                            requireContext(), R.style.MaterialAlertDialog_Material3
                        ).apply {
                            setCancelable(false)
                            setMessage(ready.message.validationMessage)
                            setPositiveButton("close") { dialog, _ ->
                                dialog.dismiss()
                            }
                            show()
                        }
                    }
                }
                // This runs after the if/else above, so with an empty URL and a message the user
                // gets both the dialog and a toast.
                if (ready.url.playable.isNullOrEmpty()) {
                    if (ready.message.validationMessage?.isNotEmpty() == true) {
                        Toast.makeText(
                            requireContext(),
                            ready.message.validationMessage,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(requireContext(), e.message.toString(), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Requests playback data for the item at pos. currentPosition changes even for an unverified
     * user, but then no request is sent and isFetching stays false. The stored phone value is
     * passed as the auth token argument.
     */
    private fun getPlayableAPI(pos: Int) {
        try {
            if (pos !in currentList.indices) return
            currentPosition = pos
            val deviceId = appDetails.getDeviceID(requireContext())
            val typeId = currentList[pos].typeId
            val contentId = currentList[pos].contentId
            if (preHelper.getIsVerified() == true) {
                isFetching = true
                val authToken = preHelper.getPhone().toString()
                playViewModel.getPlay(
                    authToken, contentId, "", typeId, deviceId, pageIdArgs
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @OptIn(UnstableApi::class)
    private fun initializePlayer() {
        val mediaSourceFactory = DefaultMediaSourceFactory(requireContext()).setDataSourceFactory(
            DataSource.Factory {
                val source = DefaultHttpDataSource.Factory().createDataSource()
                source.setRequestProperty("Content-Type", "application/x-mpegURL")
                headerArgs?.forEach { (key, value) ->
                    source.setRequestProperty(key, value)
                }
                source
            }
        )
        exoPlayer = ExoPlayer.Builder(requireContext(), mediaSourceFactory).setRenderersFactory(
            DefaultRenderersFactory(requireContext()).setEnableDecoderFallback(true)
        ).build().apply {
            repeatMode = Player.REPEAT_MODE_ONE
            playWhenReady = true
            // Starts silent; the mute icon set up in performVideoSwitch toggles the volume between
            // 0 and 1.
            volume = 0.0f
            addListener(object : Player.Listener {
                override fun onPlayerError(error: PlaybackException) {
                    Logger.logWithTag(
                        "streams",
                        "feed player error: ${error.errorCodeName} - ${error.message}",
                    )
                }
            })
        }
    }

    @OptIn(UnstableApi::class)
    fun buildCustomDrmSessionManager(): DrmSessionManager {
        val defaultHeaders = System.getProperty("http.agent")
        headerArgs?.toMutableMap()?.apply {
            put("Content-Type", "application/x-mpegURL")
        }
        val customHeaders = mutableMapOf(
            "pallycon-customdata-v2" to tokenArgs,
            "X-AxDRM-Message" to tokenArgs
        )
        return DefaultDrmSessionManager.Builder()
            .setUuidAndExoMediaDrmProvider(
                C.WIDEVINE_UUID, FrameworkMediaDrm.DEFAULT_PROVIDER
            ).build(
                HttpMediaDrmCallback(
                    licenceURL,
                    DefaultHttpDataSource.Factory().setUserAgent(defaultHeaders)
                        .setDefaultRequestProperties(customHeaders)
                )
            )
    }

    /**
     * Turns the page's rows into one flat list in row order, each entry also carrying its row's
     * styleId, with typeId turned into text. Example: rows with 2 and 3 items give 5 entries, the
     * first two carrying row one's styleId. No rows, or rows without items, give an empty list.
     */
    fun flattenResponse(jsonResponse: List<Row>): MutableList<StreamItems> {
        val result = mutableListOf<StreamItems>()
        for (row in jsonResponse) {
            for (item in row.items) {
                result.add(
                    StreamItems(
                        row.styleId, item.text.title, item.typeId.toString(),
                        item.media.thumbnail, item.id
                    )
                )
            }
        }
        return result
    }

    /**
     * Returns the adapter positions of the focused view as (outer, inner). The result is (outer,
     * -1) when the view is a direct child of parentRecyclerView, and both positions when it is an
     * item of a RecyclerView inside it. Returns null when nothing is focused, a position is
     * unknown, or the nearest enclosing list is another one.
     */
    fun getFocusedItemPosition(parentRecyclerView: RecyclerView): Pair<Int, Int>? {
        val currentlyFocused: View = parentRecyclerView.findFocus() ?: return null

        if (currentlyFocused.parent == parentRecyclerView) {
            val outerPos = parentRecyclerView.getChildAdapterPosition(currentlyFocused)
            if (outerPos != RecyclerView.NO_POSITION) {
                return Pair(outerPos, -1)
            }
        } else {
            // A descendant is focused: walk up to the nearest RecyclerView holding it
            var nestedParent: ViewParent? = currentlyFocused.parent
            while (nestedParent != null && nestedParent !is RecyclerView) {
                nestedParent = nestedParent.parent
            }
            if (nestedParent != null) {
                val nestedRV = nestedParent as RecyclerView
                val innerPos = nestedRV.getChildAdapterPosition(currentlyFocused)
                if (innerPos != RecyclerView.NO_POSITION) {
                    // The nested RecyclerView has to sit inside parentRecyclerView
                    var outerParent: ViewParent? = nestedRV.parent
                    while (outerParent != null && outerParent !is RecyclerView) {
                        outerParent = outerParent.parent
                    }
                    // Only the nearest RecyclerView ancestor is compared, so a list nested two
                    // levels deep yields null.
                    if (outerParent != null && outerParent == parentRecyclerView) {
                        val outerPos = parentRecyclerView.getChildAdapterPosition(nestedRV)
                        if (outerPos != RecyclerView.NO_POSITION) {
                            return Pair(outerPos, innerPos)
                        }
                    }
                }
            }
        }

        return null
    }

    /**
     * Attaches the player to the cell nearest the centre and plays url there. If the player
     * already holds url it is only moved and resumed; otherwise it is reloaded. The method returns
     * without action when no child is attached or the nearest one is not a LargeViewHolder.
     */
    private fun playVideoInMiddle(url: String) {
        val lm = binding.recycleStream.layoutManager as LinearLayoutManager

        val recyclerTop = binding.recycleStream.top
        val recyclerBottom = binding.recycleStream.bottom
        // bottom minus top is the list's height, so this is the centre in the same coordinates as
        // the children's top and bottom values; a height of 1200 gives 600.
        val recyclerCenter = (recyclerBottom - recyclerTop) / 2

        var targetPosition = RecyclerView.NO_POSITION
        var targetHolder: LiveStreamAdapter.LargeViewHolder? = null
        var minDistance = Int.MAX_VALUE

        for (i in 0 until binding.recycleStream.childCount) {
            val child = binding.recycleStream.getChildAt(i)
            val holder =
                binding.recycleStream.getChildViewHolder(child) as? LiveStreamAdapter.LargeViewHolder

            val childCenter = (child.top + child.bottom) / 2
            val distance = Math.abs(childCenter - recyclerCenter)

            if (distance < minDistance) {
                minDistance = distance
                targetPosition = binding.recycleStream.getChildAdapterPosition(child)
                targetHolder = holder
            }
        }

        if (targetPosition == RecyclerView.NO_POSITION || targetHolder == null) return

        // A null Uri's toString is the text "null", so with no current item the comparison fails
        // and the stream is reloaded.
        val current: Uri? = exoPlayer?.currentMediaItem?.localConfiguration?.uri
        if (current.toString() == url) {
            performVideoSwitch(targetHolder, url, false)
            return
        }

        if (url.isNotEmpty()) {
            // getChildAt(0) is the first attached child, which matches adapter position 0 only
            // while the list is scrolled to the top.
            if (currentPosition == 0) {
                val child = binding.recycleStream.getChildAt(0)
                val holder =
                    binding.recycleStream.getChildViewHolder(child) as? LiveStreamAdapter.LargeViewHolder
                if (holder != null) performVideoSwitch(holder, url)
            } else performVideoSwitch(targetHolder, url)
        }
    }

    private fun performVideoSwitch(
        holder: LiveStreamAdapter.LargeViewHolder, url: String, reload: Boolean = true
    ) {
        // The other visible cells are detached first, so only one PlayerView holds the shared
        // player. A URL already loaded is only resumed.
        resetAllVisibleViews()
        if (reload) preparePlayer(url) else exoPlayer?.play()
        holder.playerView?.player = exoPlayer
        holder.playerView?.visibility = View.VISIBLE
        holder.contentImage?.visibility = View.GONE
        holder.muteIcon?.visibility = View.VISIBLE
        // The listener is replaced on every switch. Only a volume of exactly 1 counts as sound on,
        // so a tap on a freshly muted preview turns sound on.
        holder.muteIcon?.setOnClickListener {
            if (exoPlayer?.volume == 1f) {
                holder.muteIcon?.setImageResource(R.drawable.ic_volume_off)
                exoPlayer?.volume = 0.0f
            } else {
                holder.muteIcon?.setImageResource(R.drawable.ic_volume_on)
                exoPlayer?.volume = 1.0f
            }
        }
    }

    @OptIn(UnstableApi::class)
    private fun preparePlayer(url: String) {
        try {
            exoPlayer?.run {
                stop()
                clearMediaItems()
                if (preHelper.getIsVerified() == true) {
                    mediaItem = if (licenceURL.isNotEmpty() && licenceURL != "null") {
                        val licenseHeader = hashMapOf<String, String>().apply {
                            put("type", "DASH")
                            put("drmType", "widevine")
                            // The type and drmType entries are always sent; the token headers only
                            // when a token exists.
                            if (tokenArgs.isNotEmpty()) {
                                put("pallycon-customdata-v2", tokenArgs)
                                put("X-AxDRM-Message", tokenArgs)
                            }
                        }
                        MediaItem.Builder().setUri(url).setDrmConfiguration(
                            MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
                                .setLicenseUri(licenceURL).setMultiSession(true)
                                .setLicenseRequestHeaders(
                                    licenseHeader
                                ).build()
                        ).build()
                    } else {
                        MediaItem.Builder().setUri(url).build()
                    }
                    setMediaItem(mediaItem)
                    val startsAt = startsAtArgs.toLongOrNull() ?: 0L
                    seekTo(startsAt)
                    volume = 0.0f
                    prepare()
                    play()
                }
            }
        } catch (e: Exception) {
            Logger.logWithTag("player", e.message.toString())
        }
    }

    /**
     * Controls when fetches happen. Out-of-range positions are dropped. While a fetch is running,
     * the position is parked in pendingPosition and overwrites any earlier one. Example: requests
     * for 3 and then 5 during one fetch leave only 5 to run when the result arrives.
     */
    private fun requestPlay(pos: Int) {
        if (pos !in currentList.indices) return

        if (isFetching) {
            pendingPosition = pos
            return
        }

        getPlayableAPI(pos)
    }

    /**
     * Detaches the player from every attached LargeViewHolder and shows its thumbnail again;
     * children of other holder types are skipped.
     */
    private fun resetAllVisibleViews() {
        for (i in 0 until binding.recycleStream.childCount) {
            val holder = binding.recycleStream.getChildViewHolder(
                binding.recycleStream.getChildAt(i)
            ) as? LiveStreamAdapter.LargeViewHolder ?: continue
            holder.playerView?.player = null
            holder.playerView?.visibility = View.GONE
            holder.contentImage?.visibility = View.VISIBLE
            holder.muteIcon?.visibility = View.GONE
        }
    }

    /**
     * Sets up a two-span grid in which items of view type 181 take both columns and the rest take
     * one. Any scroll state change cancels the pending play task. Dragging detaches and pauses the
     * preview at once, while going idle posts a task that picks the centre item after 500 ms.
     * Scrolling again within those 500 ms cancels the pick.
     */
    private fun setupRecyclerView() {
        binding.recycleStream.apply {
            val gridLayoutManager = GridLayoutManager(requireContext(), 2)
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (streamAdapter.getItemViewType(position) == 181) {
                        2
                    } else {
                        1
                    }
                }
            }
            layoutManager = gridLayoutManager
            adapter = streamAdapter
        }
        binding.recycleStream.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                playRunnable?.let { playHandler.removeCallbacks(it) }
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        Runnable {
                            val pos = determineTargetPosition()
                            if (pos != RecyclerView.NO_POSITION) {
                                requestPlay(pos)
                            }
                        }.also { playRunnable = it }
                        playHandler.postDelayed(playRunnable!!, 500)
                    }

                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        resetAllVisibleViews()
                        exoPlayer?.pause()
                    }
                }
            }
        })
    }

    private fun observeViewModel() {
        with(liveViewModel) {
            ottPage.observe(viewLifecycleOwner) { items ->
                val flattenList = flattenResponse(items.page.body.rows)
                // currentList and the adapter's items must hold the same entries, since scroll
                // positions from the adapter index currentList.
                currentList.clear()
                currentList.addAll(flattenList)
                streamAdapter.run {
                    this.items.run {
                        clear()
                        addAll(flattenList)
                    }
                    notifyDataSetChanged()
                }
                // Posted on the list with a delay, so the new items have been laid out and
                // children exist when playVideoInMiddle looks for the centre cell.
                binding.recycleStream.postDelayed({
                    requestPlay(0)
                }, 500)
            }
        }

        with(playViewModel) {
            loading.observe(viewLifecycleOwner) {
            }
            playContent.observe(viewLifecycleOwner) { item ->
                isFetching = false
                if (isPressed) {
                    playDate = item
                    fullscreen()
                    isPressed = false
                } else {
                    // A queued position means the user moved on while this fetch ran; this result
                    // is dropped and the newer item is fetched instead.
                    if (pendingPosition != -1) {
                        val next = pendingPosition
                        pendingPosition = -1
                        requestPlay(next)
                    } else {
                        // Only results with playType 1 update the preview; others are ignored
                        // apart from clearing isFetching.
                        if (item != null && item.message.playType == 1) {
                            playDate = item
                            if (item.url.playable?.isNotEmpty() == true && item.message.playStatus && item.message.validationMessage.isNullOrEmpty()) {
                                // These fields must be set before playVideoInMiddle, because
                                // preparePlayer reads them. A missing licence becomes an empty
                                // string, which selects the media item without DRM, and a missing
                                // start becomes "0".
                                licenceURL = item.url.licenceUrl ?: ""
                                headerArgs = item.url.headers
                                startsAtArgs = item.ugc.startAt ?: "0"
                                tokenArgs = item.url.token ?: ""
                                playVideoInMiddle(item.url.playable.toString())
                            } else {
                                if (item.message.validationMessage?.isNotEmpty() == true) {
                                    MaterialAlertDialogBuilder(
                                        requireContext(), R.style.MaterialAlertDialog_Material3
                                    ).apply {
                                        setCancelable(false)
                                        setMessage(item.message.validationMessage)
                                        setPositiveButton("close") { dialog, _ ->
                                            dialog.dismiss()
                                        }
                                        show()
                                    }
                                }
                            }
                            // As in fullscreen, this runs after the if/else above, so an empty URL
                            // with a message produces both the dialog and a toast.
                            if (item.url.playable.isNullOrEmpty()) {
                                if (item.message.validationMessage?.isNotEmpty() == true) {
                                    Toast.makeText(
                                        requireContext(),
                                        item.message.validationMessage,
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
