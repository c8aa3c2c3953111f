/*
 * Shows a vertical, snapping list of stream items and plays the item nearest the vertical centre
 * inline in its cell, using one shared ExoPlayer. Items come from liveViewModel's ottPage; its
 * rows are flattened into both currentList and the adapter. Every play request goes through
 * getPlayableAPI to playViewModel, and the playContent observer then either starts inline playback
 * through playVideoInMiddle, performVideoSwitch and preparePlayer, or, after a tap, passes the
 * response to fullscreen, which opens FullScreenPlayer. Scrolling pauses playback, and once the
 * list has stayed idle for 2 seconds the centred item is requested. licenceURL, headerArgs,
 * tokenArgs and startsAtArgs are filled from a response before preparePlayer and
 * buildCustomDrmSessionManager read them.
 */
package cyvodor.mobile.`in`.view.sports

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.OptIn
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.drm.FrameworkMediaDrm
import androidx.media3.exoplayer.drm.HttpMediaDrmCallback
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.adapters.filters.StreamAdapter
import cyvodor.mobile.`in`.databinding.FragmentStreamsBinding
import cyvodor.mobile.`in`.model.OttPage.Item
import cyvodor.mobile.`in`.model.play.PlayContentsRes
import cyvodor.mobile.`in`.utils.CheckPackage
import cyvodor.mobile.`in`.utils.Logger
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.view.livetv.FullScreenPlayer
import cyvodor.mobile.`in`.viewmodel.LiveTvViewModel
import cyvodor.mobile.`in`.viewmodel.PlayableViewModel
import kotlin.math.abs

/**
 * Holds at most one ExoPlayer at a time: onViewCreated creates it, preparePlayer may replace it,
 * and onDestroyView releases it.
 */
class StreamsFragment2 : Fragment() {

    private lateinit var titleArgs: String
    private lateinit var pageIdArgs: String
    private val appDetails = CheckPackage()
    private lateinit var playViewModel: PlayableViewModel
    private lateinit var liveViewModel: LiveTvViewModel
    private lateinit var licenceURL: String
    /**
     * Passed unchanged as the first argument of getOttPage and as the last argument of every
     * getPlay request.
     */
    private val moreQueryArgs: String = "697b39820284193941024c32"
    /**
     * Extra HTTP headers from the latest playable response. When this is null or empty,
     * preparePlayer's data sources send only the Content-Type header.
     */
    private var headerArgs:Map<String, String>?= null
    /**
     * The adapter reports the tapped adapter position, and clickContent uses it directly as an
     * index into currentList.
     */
    private val streamAdapter = StreamAdapter { position -> clickContent(position) }
    private var _binding: FragmentStreamsBinding? = null
    /**
     * Mirrors the adapter's item list in the same order, so an adapter position is also an index
     * here.
     */
    private val currentList = mutableListOf<Item>()
    val playHandler = Handler(Looper.getMainLooper())
    /**
     * The pending delayed start scheduled when scrolling goes idle, kept so that a later scroll
     * state change or onDestroyView can cancel it.
     */
    var playRunnable: Runnable? = null
    /**
     * Stays -1 until the first request. getPlayableAPI sets it before asking for play data, so it
     * names the item whose response is awaited or already held in playDate.
     */
    private var currentPosition = -1
    private val preHelper = SharedPreferencesHelper()
    private var exoPlayer: ExoPlayer? = null

    private var dataSourceFactory: DataSource.Factory?= null

    private var drmSourceFactory: DataSource.Factory? = null
    private var tokenArgs=""
    private var startsAtArgs=""
    private lateinit var mediaItem: MediaItem
    /**
     * The latest play response, kept so fullscreen can open without another request.
     */
    private var playDate: PlayContentsRes? = null
    /**
     * Set by clickContent when a tap needs fresh data, so the next playContent emission opens full
     * screen instead of playing inline. The observer clears it again.
     */
    private var isPressed = false

    /**
     * Throws outside the span from onCreateView to onDestroyView, because _binding is null there.
     */
    private val binding get() = _binding!!
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        _binding = FragmentStreamsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels a pending post-scroll start so it cannot run against a destroyed view. The 1000
        // ms first-item post checks _binding itself instead.
        playRunnable?.let { playHandler.removeCallbacks(it) }
        exoPlayer?.release()
        exoPlayer = null
        _binding = null // Clean up binding
    }
    override fun onPause() {
        super.onPause()
        exoPlayer?.pause()

    }

    override fun onResume() {
        super.onResume()
        exoPlayer?.play()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pads only for the side and bottom system bars; the top padding stays 0.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBarsInsets.left, 0, systemBarsInsets.right, systemBarsInsets.bottom)
            insets
        }

        // getString returns null for a missing key, and toString turns that into the text "null".
        // With no arguments bundle at all, both lateinit fields stay unset.
        arguments?.let {
            titleArgs = it.getString("title").toString()
            pageIdArgs = it.getString("pageId").toString()
        }
        // Both view models are scoped to this fragment. The page request is sent before the
        // observers are registered; LiveData still delivers the latest value once observeViewModel
        // subscribes.
        liveViewModel = ViewModelProvider(this)[LiveTvViewModel::class.java]
        playViewModel = ViewModelProvider(this)[PlayableViewModel::class.java]
        liveViewModel.getOttPage(
            moreQueryArgs,
            appDetails.checkIdentifier(requireContext()), appDetails.checkCountryCode(requireContext())
        )
        binding.recycleStream.apply {
            adapter = streamAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        // The player must exist before any response reaches performVideoSwitch, which attaches
        // exoPlayer to a cell.
        initializePlayer()
        setupRecyclerView()
        // Snapping settles one item near the centre after a fling, which is the item the
        // idle-scroll request later picks.
        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(binding.recycleStream)

        observeViewModel()
    }

    private fun observeViewModel() {
        liveViewModel.ottPage.observe(viewLifecycleOwner) { browseData ->
            // 1. Convert Body Rows into a flat list of Stream Items
            val streamItems = mutableListOf<Item>()
            // Rows are concatenated in order. For example, with rows of 3 and 4 items, adapter
            // position 5 is the third item of the second row.
            browseData.page.body.rows.forEach { row ->
                streamItems.addAll(row.items)
            }
            // currentList is replaced together with the adapter list. getPlayableAPI
            // looks up ids in currentList by adapter position.
            currentList.clear()
            currentList.addAll(streamItems)
            // A. Update the RecyclerView Adapter
            val adapter = streamAdapter
            adapter.items.clear()
            adapter.items.addAll(streamItems)
            // The whole list is replaced, so every visible cell is rebound.
            adapter.notifyDataSetChanged()
            // The first request waits 1000 ms so the list can lay out its children.
            // playVideoInMiddle returns without playing when no child is attached. With no items,
            // no request is made.
            if (streamItems.isNotEmpty()) {
                binding.recycleStream.postDelayed({
                    // Call API for the first item, unless the view is gone by then
                    if (_binding != null) getPlayableAPI(0)
                }, 1000)
            }
        }
        // There are two paths. After a tap (isPressed), the response goes straight to fullscreen
        // whatever its playType. Otherwise only playType 1 is handled, and inline playback needs a
        // non-empty playable URL, playStatus true and no validation message.
        playViewModel.playContent.observe(viewLifecycleOwner) { playData ->
            if (isPressed) {
                this@StreamsFragment2.playDate = playData
                fullscreen()
                isPressed = false
            } else if (playData != null && playData.message.playType == 1) {
                playDate=playData
                if (!playData.url.playable.isNullOrEmpty() == true && playData.message.playStatus == true && (playData.message.validationMessage.isNullOrEmpty() == true)) {

                    // preparePlayer and buildCustomDrmSessionManager read these four fields later,
                    // so they must be set before playVideoInMiddle. A missing start time becomes
                    // "0", so playback starts at the beginning.
                    licenceURL = playData.url.licenceUrl ?: ""
                    headerArgs=playData.url.headers
                    tokenArgs=playData.url.token ?: ""
                    startsAtArgs=playData.ugc.startAt ?: "0"
                    playVideoInMiddle(playData.url.playable.toString())
                }else{
                    // A blocking dialog, dismissible only by its button, shows the refusal reason
                    // whenever a validation message is present.
                    if (playData.message.validationMessage.isNullOrEmpty() == false) {

                        val builder =
                            MaterialAlertDialogBuilder(
                                requireContext(),
                                R.style.MaterialAlertDialog_Material3
                            )
                        builder.setCancelable(false)
                        builder.setMessage(playData.message.validationMessage)
                        builder.setPositiveButton("close") { dialogInterface, _ -> dialogInterface.dismiss() }
                        builder.show()
                    }

                }
                // With no playable URL and a validation message, the message appears both in the
                // dialog above and as a long toast.
                if (playData.url.playable.isNullOrEmpty() == true) {
                    if (!playData.message.validationMessage.isNullOrEmpty() == true) {
                        Toast.makeText(
                            requireContext(),
                            playData.message.validationMessage,
                            Toast.LENGTH_LONG
                        ).show()

                    }
                }
            }
        }

    }
    /**
     * Opens FullScreenPlayer from the stored playDate only under the same three conditions as
     * inline playback: a playable URL, playStatus true and no validation message. nextEpg, ads and
     * headers are passed to the activity as Gson JSON strings. A null playDate does nothing.
     */
    @OptIn(UnstableApi::class)
    private fun fullscreen(){
        try {
            val playDate = this.playDate
            if (playDate != null) {

                val gson = Gson()
                val nextEpg=gson.toJson(playDate.nextEpg)
                val adsVast=gson.toJson(playDate.ads)
                val headerArgs=gson.toJson(playDate.url.headers)

                 run {

                     if (playDate.url.playable.isNullOrEmpty() == false && playDate.message.playStatus == true && ((playDate.message.validationMessage.isNullOrEmpty() == true))) {
                         val i = Intent(requireContext(), FullScreenPlayer::class.java)
                         i.putExtra("url", playDate.url.playable)
                         i.putExtra("isMovie", false)
                         i.putExtra("licenceURL", playDate.url.licenceUrl)
                         i.putExtra("ottId", playDate.provider.id.toString())
                         i.putExtra("ottName", playDate.provider.name)
                         i.putExtra("contentId", playDate.nextEpg.channelId)
                         i.putExtra("typeId", "106")
                         i.putExtra("title", playDate.text.title)
                         i.putExtra("logo", playDate.provider.logo)
                         i.putExtra("nextEpg", nextEpg)
                         i.putExtra("adsUrl", playDate.url.adsUrl)
                         i.putExtra("vmaxAds", adsVast)
                         // The inline player's position in milliseconds, sent as text, lets full
                         // screen resume where the cell was. With no player, this extra is
                         // omitted.
                         exoPlayer?.let { i.putExtra("startsAt", it.currentPosition.toString()) }
                         // A missing token is sent as an empty string, so the extra is always
                         // present.
                         playDate.url.token?.let { i.putExtra("token", it) } ?: i.putExtra("token", "")

                         // Subtitle entries are joined with the default ", " separator into one
                         // string.
                         playDate.url.subtitle?.let { subtitles ->
                             i.putExtra("subtitles", subtitles.joinToString())
                         }
                         if (!playDate.url.headers.isNullOrEmpty()) {
                             i.putExtra("headers", headerArgs)
                         }
                         i.putExtra("licenceURL", playDate.url.licenceUrl)
                         // Clears the view model's play data before leaving, so a stale response
                         // is not delivered again when this fragment is observed later.
                         playViewModel.clearPlay()
                         startActivity(i)
                     }
                    if (!playDate.message.validationMessage.isNullOrEmpty()) {

                        val builder =
                            MaterialAlertDialogBuilder(
                                requireContext(),
                                R.style.MaterialAlertDialog_Material3
                            )
                        builder.setCancelable(false)
                        builder.setMessage(playDate.message.validationMessage)
                        builder.setPositiveButton("close") { dialogInterface, _ -> dialogInterface.dismiss() }
                        builder.show()
                    }
                }
                if (playDate.url.playable.isNullOrEmpty()) {
                    if (!playDate.message.validationMessage.isNullOrEmpty()) {
                        Toast.makeText(
                            requireContext(),
                            playDate.message.validationMessage,
                            Toast.LENGTH_LONG
                        ).show()

                    }
                }
            }

        }catch (e: Exception) {
            // Any exception while building the intent or showing the dialog is only printed, so in
            // that case nothing appears on screen.
            e.printStackTrace()
        }
    }

    /**
     * Precondition: position must be a valid index into currentList, otherwise an
     * IndexOutOfBoundsException is thrown. This only starts the request; the result arrives
     * through the playContent observer.
     */
    fun getPlayableAPI(position: Int) {
        currentPosition=position
        val deviceId = appDetails.getDeviceID(requireContext())
        val id = currentList[position].id
        playViewModel.getPlay(
            preHelper.getPhone().toString(),
            id,
            "",
            currentList[position].typeId.toString(),
            deviceId,
            moreQueryArgs
        )
    }

    /**
     * REPEAT_MODE_ONE loops the current item, and playWhenReady starts playback as soon as media
     * is prepared.
     */
    private fun initializePlayer() {
        exoPlayer = ExoPlayer.Builder(requireContext()).build().apply {
            repeatMode = Player.REPEAT_MODE_ONE
            playWhenReady = true
        }
    }


    private fun setupRecyclerView() {
        // Every state change first cancels the pending start, so a request is made only after the
        // list stays idle for a full 2000 ms. SETTLING after a fling only cancels.
        binding.recycleStream.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                playRunnable?.let { playHandler.removeCallbacks(it) }
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // Video starts 2 seconds after scrolling stops
                        playRunnable = Runnable { playCenteredAfterScroll() }
                        playHandler.postDelayed(playRunnable!!, 2000)
                    }

                    // Touch-dragging hides every attached player cell and pauses, but keeps the
                    // loaded media, so playVideoInMiddle can resume it without reloading.
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        // Stop/Hide current video during scroll
                        resetAllVisibleViews()
                        exoPlayer?.pause()
                    }
                }
            }
        })
    }

    private fun executePlaybackSequence(position: Int) {
        val sampleUrl = "http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/BigBuckBunny.mp4"
        // Skip if the sample video is already loaded
        if (exoPlayer?.currentMediaItem?.localConfiguration?.uri.toString() == sampleUrl) return
        println("API Called for position: $position")
        val holder = binding.recycleStream.findViewHolderForAdapterPosition(position) as? StreamAdapter.ViewHolder
        if (holder != null) {
            stopAndResetPlayer()
            exoPlayer?.apply {
                setMediaItem(MediaItem.fromUri(sampleUrl))
                prepare()
                play()
            }
            holder.playerView?.apply {
                player = exoPlayer
                visibility = View.VISIBLE
            }
            holder.contentImage?.visibility = View.GONE
        }
    }

    private fun stopAndResetPlayer() {
        exoPlayer?.stop()
        exoPlayer?.clearMediaItems()
        for (i in 0 until binding.recycleStream.childCount) {
            val childView = binding.recycleStream.getChildAt(i)
            val holder = binding.recycleStream.getChildViewHolder(childView) as? StreamAdapter.ViewHolder

            if (holder != null) {
                holder.playerView?.apply {
                    player = null
                    visibility = View.GONE
                }
                holder.contentImage?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Picks the attached child whose vertical centre is nearest the list's centre; on a tie the
     * earlier child wins because the comparison is strict. It then plays videoUrl there, reloading
     * only when the URL differs from the loaded one.
     */
    private fun playVideoInMiddle(videoUrl: String?) {
        val recyclerView = binding.recycleStream
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager

        // --- Center Calculation Logic ---
        val recyclerViewCenterY = recyclerView.height / 2
        var closestItemPosition = RecyclerView.NO_POSITION
        var minDistanceToCenter = Int.MAX_VALUE
        var centeredViewHolder: StreamAdapter.ViewHolder? = null

        val childCount = recyclerView.childCount
        for (i in 0 until childCount) {
            val childView = recyclerView.getChildAt(i)
            val viewHolder = recyclerView.getChildViewHolder(childView) as? StreamAdapter.ViewHolder

            // Example: for a list 1000 px high the centre is 500. A child spanning 300 to 900 has
            // centre 600 and distance 100, and a child spanning 900 to 1500 has distance 700, so
            // the first child is chosen.
            val itemCenterY = (childView.top + childView.bottom) / 2
            val distanceToCenter = abs(recyclerViewCenterY - itemCenterY)

            if (distanceToCenter < minDistanceToCenter) {
                minDistanceToCenter = distanceToCenter
                closestItemPosition = recyclerView.getChildAdapterPosition(childView)
                centeredViewHolder = viewHolder
            }
        }

        // Nothing is played when no child is attached or the nearest child has no adapter
        // position.
        if (closestItemPosition == RecyclerView.NO_POSITION || centeredViewHolder == null) return


        // Safety check for valid URL
        if (videoUrl.isNullOrEmpty()) return

        // The same URL is already loaded, so the player is not restarted, only put back in the
        // centred cell and resumed. When nothing is loaded, the nullable uri becomes the text
        // "null" and never matches a real URL.
        if (exoPlayer?.currentMediaItem?.localConfiguration?.uri.toString() == videoUrl) {
            performVideoSwitch(centeredViewHolder, videoUrl, false)
            return
        }

        // When the request was for position 0, the first attached child, the topmost in this
        // non-reversed vertical layout, receives the video instead of the centred child.
        if (currentPosition == 0) {
            val centeredViewHolder = recyclerView.getChildViewHolder(recyclerView.getChildAt(0)) as? StreamAdapter.ViewHolder
            centeredViewHolder?.let { holder ->
                performVideoSwitch(holder,videoUrl)
            }
       }else{
            performVideoSwitch(centeredViewHolder,videoUrl)
        }
    }
    /**
     * Resets every attached cell, then reloads the player with videoUrl or simply resumes it, and
     * only afterwards binds exoPlayer to holder. This order matters because preparePlayer can
     * replace exoPlayer with a new instance, which an earlier binding would miss.
     */
    private fun performVideoSwitch(holder: StreamAdapter.ViewHolder, videoUrl: String, reload: Boolean = true) {

        resetAllVisibleViews()
        if (reload) preparePlayer(videoUrl) else exoPlayer?.play()


        // Update the centered view UI
        holder.playerView?.apply {
            player = exoPlayer
            visibility = View.VISIBLE
        }
        holder.contentImage?.visibility = View.GONE
        holder.muteIcon?.apply{
            visibility = View.VISIBLE
            // A volume of exactly 1.0 mutes; any other value, including 0, restores full volume.
            // The listener is set again on every switch and captures this holder.
            setOnClickListener{

                if (exoPlayer?.volume == 1.0f) {
                    holder.muteIcon?.setImageResource(R.drawable.ic_volume_off)
                    exoPlayer?.volume = 0f
                } else {
                    holder.muteIcon?.setImageResource(R.drawable.ic_volume_on)
                    exoPlayer?.volume = 1f
                }

            }
        }
    }
    @OptIn(UnstableApi::class)
    private fun preparePlayer(videoUrl: String) {
        try {
            exoPlayer?.pause()
            exoPlayer?.clearMediaItems()
            // An empty header map is treated the same as null.
            val arguments = headerArgs?.takeIf { it.isNotEmpty() }

            if (arguments != null) {
                // Each data source from this factory sends Content-Type and then every response
                // header. A response header with the same key overrides Content-Type because it is
                // set later.
                drmSourceFactory = DataSource.Factory {
                    val dataSource = DefaultHttpDataSource.Factory().createDataSource()
                    dataSource.setRequestProperty("Content-Type", "application/x-mpegURL")
                    for ((key, value) in arguments) {
                        dataSource.setRequestProperty(key, value)
                    }
                    dataSource
                }
            } else {
                drmSourceFactory = DataSource.Factory {
                    val dataSource = DefaultHttpDataSource.Factory().createDataSource()
                    dataSource.setRequestProperty("Content-Type", "application/x-mpegURL")
                    dataSource
                }
            }

            // Built from the licenceURL and tokenArgs current at this call, so a later response
            // does not affect a player already built.
            val drmSessionManager = buildCustomDrmSessionManager()

            val mediaSourceFactory = DefaultMediaSourceFactory(requireContext())
                .setDataSourceFactory(drmSourceFactory!!)
                .setDrmSessionManagerProvider {
                    // Attach the DRM session manager
                    drmSessionManager
                }



            // With auto play enabled, the old player is released and replaced by one built on
            // mediaSourceFactory. The custom data sources and DRM manager therefore apply to this
            // new player only.
            if (preHelper.isAutoPlayEnabled() == true) {
                exoPlayer?.release()
                exoPlayer = ExoPlayer.Builder(requireContext(),mediaSourceFactory).build().apply {
                    playWhenReady = true
                }
                // An empty licence URL or the literal text "null" means clear content: a plain
                // media item with no DRM configuration.
                if(licenceURL.isEmpty() ||licenceURL =="null") {
                    mediaItem = MediaItem.Builder().setUri(videoUrl).build()
                    exoPlayer?.setMediaItem(mediaItem)
                }else {
                    // For protected content, the media item names Widevine, the licence URI and
                    // multi-session, and adds these two fields as licence request headers.
                    val customData = HashMap<String, String>()
                    customData["type"] = "DASH"
                    customData["drmType"] = "widevine"
                    // building the media item
                    mediaItem = MediaItem.Builder().setUri(videoUrl)
                        .setDrmConfiguration(
                            MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
                                .setLicenseUri(licenceURL)
                                .setMultiSession(true)
                                .setLicenseRequestHeaders(
                                    customData
                                )
                                .build()
                        ).build()
                    exoPlayer?.setMediaItem(mediaItem)

                }
            }
            // seekTo takes milliseconds, so "0" starts at the beginning. A non-numeric value
            // throws NumberFormatException, which the catch below logs before prepare is reached.
            exoPlayer?.seekTo(startsAtArgs.toLong())
            exoPlayer?.prepare()
            exoPlayer?.play()
        }catch (e:Exception){
            Logger.logWithTag("player", e.message.toString())
        }
    }
    /**
     * Only attached children are reset. Cells recycled off-screen keep whatever state they had
     * until they are bound again.
     */
    private fun resetAllVisibleViews() {

        val recyclerView = binding.recycleStream

        // Iterate through all currently visible children
        for (i in 0 until recyclerView.childCount) {
            val childView = recyclerView.getChildAt(i)
            val holder = recyclerView.getChildViewHolder(childView) as? StreamAdapter.ViewHolder

            if (holder != null) {
                // 1. Hide Player and clear its content/surface
                holder.playerView?.apply {
                    player = null
                    visibility = View.GONE
                }
                // 2. Show placeholder image
                holder.contentImage?.visibility = View.VISIBLE
                holder.muteIcon?.visibility = View.GONE

            }
        }
    }
    /**
     * If play data is already loaded for the tapped item, full screen opens at once for that data.
     */
    private fun clickContent(pos: Int) {
        // Use the already loaded play data if present
       if(playDate != null && pos == currentPosition){
           // DATA READY - Launch the player immediately
           fullscreen()
       }
        else {
           // DATA MISSING - Call the ViewModel and wait for the Observer above
           isPressed = true
           // getPlayableAPI moves currentPosition to pos, so a later tap on the same item can
           // reuse the stored playDate.
           getPlayableAPI(pos)
       }
    }
    /**
     * Called from the idle-scroll runnable. With no attached child, no request is made.
     */
    private fun playCenteredAfterScroll() {
        // Finds the item closest to the center
        val targetPos = determineTargetPosition()
        if (targetPos != RecyclerView.NO_POSITION) {
            getPlayableAPI(targetPos)
        }
    }
    private fun determineTargetPosition(): Int {
        val recyclerView = binding.recycleStream
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val itemCount = streamAdapter.itemCount

        val lastVisiblePos = layoutManager.findLastVisibleItemPosition()
        val lastCompletelyVisiblePos = layoutManager.findLastCompletelyVisibleItemPosition()

        return findMiddlePosition(recyclerView)
    }
    /**
     * Uses the same nearest-centre rule as playVideoInMiddle, with ties going to the earlier
     * child. Returns NO_POSITION when there are no children or the nearest child is not bound.
     */
    private fun findMiddlePosition(recyclerView: RecyclerView): Int {
        var closestItemPosition = RecyclerView.NO_POSITION
        var minDistance = Int.MAX_VALUE
        val recyclerViewCenterY = recyclerView.height / 2

        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            val itemCenterY = (child.top + child.bottom) / 2
            val distance = abs(recyclerViewCenterY - itemCenterY)

            if (distance < minDistance) {
                minDistance = distance
                closestItemPosition = recyclerView.getChildAdapterPosition(child)
            }
        }

        return closestItemPosition
    }

    @OptIn(UnstableApi::class)
    fun buildCustomDrmSessionManager(): DrmSessionManager {
        val userAgent = System.getProperty("http.agent")
        headerArgs?.toMutableMap()?.apply {
            put("Content-Type", "application/x-mpegURL")
        }
        // 2. DRM token headers for the licence request
        val drmHeaders = mutableMapOf(
            "pallycon-customdata-v2" to tokenArgs,
            "X-AxDRM-Message" to tokenArgs
        )

        // 3. Create the DRM Data Source Factory WITH headers
        val drmHttpDataSourceFactory = DefaultHttpDataSource.Factory()
            .setUserAgent(userAgent)
            .setDefaultRequestProperties(drmHeaders) // This adds headers to the Licence Request

        // 4. Use this Factory in your DRM Callback
        val drmCallback = HttpMediaDrmCallback(
            licenceURL,
            drmHttpDataSourceFactory
        )

        // 5. Build the Manager
        val defaultDrmProvider = FrameworkMediaDrm.DEFAULT_PROVIDER

        val drmSessionManager = DefaultDrmSessionManager.Builder()
            .setUuidAndExoMediaDrmProvider(C.WIDEVINE_UUID, defaultDrmProvider)
            .build(drmCallback)

        return drmSessionManager
    }

    /**
     * Returns the same helper instance this fragment uses for the phone number and the auto play
     * setting.
     */
    fun getPreHelper(): SharedPreferencesHelper {
        return preHelper
    }
}
