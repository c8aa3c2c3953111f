/*
 * Plays a looping playlist of ad media in an ExoPlayer view placed inside a given container, fires
 * tracking and impression URLs as each item plays, and hands off to the online ad view once it
 * reports an ad as ready. The constructor inflates the layout and wires click handling;
 * initializePlayer builds one looping source from the AdMediaItem list and registers a listener
 * that drives the rest. Reaching READY starts scheduleUpdate and startTracking, and each position
 * discontinuity (next item or a new loop) restarts tracking for the current window. Whenever the
 * ad view's adState is PREPARED or RECEIVED in those callbacks, the player is released and the
 * event listener's onAdViewEvent is called; otherwise the view may be asked to cache an online ad.
 * Accessors such as getTitle index mediaList by the player's current window, so they need a live
 * player.
 */
package com.galsavik.jioads.screensaver

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.video.VideoSize
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galsavik.jioads.adinterfaces.AdController
import com.galsavik.jioads.adinterfaces.AdEventListener
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.util.Constants
import com.galsavik.jioads.util.Logger
import com.galsavik.jioads.util.Utility
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * Video player for handling ad video playback with ExoPlayer integration.
 * 
 * This class manages ExoPlayer lifecycle, media loading, playback state tracking,
 * and ad-specific behaviors including tracking events and click-through handling.
 * Supports both single and multiple media items with looping functionality.
 */
class AdVideoPlayer(
    context: Context, frameLayout: FrameLayout, state: StateListener,
    jioAdView: JioAdView, customContainer: Int
) {

    /**
     * Null until initializePlayer accepts a list, and null again after releasePlayer; readable
     * from outside but only assigned here.
     */
    var player: SimpleExoPlayer? = null
        private set
    private var handler: Handler? = null
    private var context: Context? = null
    private var adView: View? = null
    private var container: FrameLayout? = null
    private var playerView: PlayerView? = null
    private var stateListener: StateListener? = null
    /**
     * windowIndex and position are saved by releasePlayer and passed to seekTo by the next
     * initializePlayer; both start at 0.
     */
    private var windowIndex = 0
    private var position: Long = 0
    /**
     * Never changed in this class, so every player created here is told to play as soon as it is
     * ready.
     */
    private var playWhenReady = true
    /**
     * Assigned only by a successful initializePlayer and indexed by the player's current window,
     * which lines up because buildMediaSource adds one source per item in list order.
     */
    private var mediaList: ArrayList<AdMediaItem>? = null

    /**
     * startTracking appends one TrackerStat per call and the tracking loop reads the newest via
     * getLastMediaIndex; entries are never removed.
     */
    private var trackingStats = ArrayList<JioAdVideoManager.TrackerStat>()
    private var ccbValue: String? = null
    private var trackingHandler: Handler? = null
    private var trackingRunnable: Runnable? = null
    /**
     * Lets STATE_READY start tracking only once per created player; later items are tracked
     * through onPositionDiscontinuity.
     */
    private var trackingStarted = false

    /**
     * Milestone flags for the item being tracked; each check needs the previous flag, so
     * milestones fire in order and at most once per startTracking.
     */
    private var startFired = false
    private var firstQuartileFired = false
    private var midpointFired = false
    private var thirdQuartileFired = false
    private var completeFired = false

    /**
     * Milestone thresholds in milliseconds, computed from the content duration when startTracking
     * runs.
     */
    private var firstQuartilePosition = 0.0
    private var midpointPosition = 0.0
    private var thirdQuartilePosition = 0.0
    private var completePosition = 0.0

    /**
     * Wrapping scheduleUpdate in one stable Runnable lets removeCallbacks find and cancel the
     * pending copy.
     */
    private val updateRunnable = Runnable { scheduleUpdate() }

    /**
     * Resets all tracking state flags and quartile positions.
     * Called before tracking new media and when the view is initialized.
     */
    private fun resetTrackingState() {
        startFired = false
        firstQuartileFired = false
        midpointFired = false
        thirdQuartileFired = false
        completeFired = false
        firstQuartilePosition = 0.0
        midpointPosition = 0.0
        thirdQuartilePosition = 0.0
        completePosition = 0.0
    }

    /**
     * Starts tracking ad playback progress using quartile milestones.
     * Initializes tracking handlers and schedules periodic checks for quartile events.
     * Fires the impression event once playback has started.
     */
    private fun startTracking() {
        // Clearing first keeps flags from the previous item or loop from suppressing milestones of
        // the new one.
        resetTrackingState()
        player?.let {

            // ExoPlayer reports contentDuration in milliseconds, or C.TIME_UNSET (negative) while
            // unknown, which would make every threshold negative.
            val duration = it.contentDuration.toDouble()

            Logger
                .logDebug("JIO-Quartile: player duration= $duration and currentWindowIndex ${it.currentWindowIndex}")
            mediaList?.let { list ->
                if (list.size != 0) {
                    // Window index doubles as list index because the playlist was built from this
                    // list in order.
                    val item = list[it.currentWindowIndex]
                    if (item.adJson != null && item.adJson != "")
                        Logger.logDebug("Offline: MediaObject : ${item.adJson}")
                    else {
                        Logger.logDebug("Offline: MediaObject is null")
                    }
                    // Runs on every startTracking call, so the item's tracking URLs are fired each
                    // time it begins, including each loop.
                    TrackingHelper.fireTrackingUrls(item.adJson)
                    Logger.logDebug("Offline: Tracking Events are null")
                    // The resulting value is kept in ccbValue for the impression call and paired
                    // with the item URL in the new TrackerStat.
                    ccbValue = Utility.getCcbValue(context, item.ccb)
                    trackingStats.add(
                        JioAdVideoManager.TrackerStat(
                            item.url,
                            ccbValue!!
                        )
                    )
                    // Example: a 20000 ms item gives thresholds of 5000, 10000 and 15000 ms, and
                    // completion at 19000 ms, one second before the end.
                    firstQuartilePosition = duration * 0.25
                    midpointPosition = duration * 0.5
                    thirdQuartilePosition = duration * 0.75
                    completePosition = duration * 1.0 - 1000
                    // The no-argument Handler binds to the calling thread's Looper, so the loop
                    // runs on the thread that invoked startTracking.
                    trackingHandler = Handler()
                    trackingRunnable = object : Runnable {
                        override fun run() {
                            try {
                                val position = player!!.currentPosition.toDouble()
                                // The newest stat, which is the one added by this startTracking
                                // unless another call has appended since.
                                val curStat = trackingStats[getLastMediaIndex()]
                                val logger = Logger
                                // Start needs the position to have moved past zero; it fires the
                                // item's impressions once, using the ccb value computed above.
                                if (position > 0 && !startFired) {
                                    logger.logDebug("START-${getCurrentPositionSeconds()} and Index- ${getCurrentWindowIndex()}")
                                    startFired = true
                                    TrackingHelper.fireImpressions(context, item.adJson, ccbValue)
                                    Logger
                                        .logDebug("Offline: Firing Impression URLs Completed")
                                    Logger.logDebug("Offline: Start Tracking is Null")
                                }
                                // Several milestones can fire in one tick: at 16000 ms of a 20000
                                // ms item the first, midpoint and third checks all pass in
                                // sequence.
                                if (startFired && !firstQuartileFired && position >= firstQuartilePosition) {
                                    logger.logDebug("FIRST-${getCurrentPositionSeconds()} and Index- ${getCurrentWindowIndex()}")
                                    firstQuartileFired = true
                                    Logger.logDebug("Offline: firstQuartile Tracking is Null")
                                }
                                if (firstQuartileFired && !midpointFired && position >= midpointPosition) {
                                    logger.logDebug("Midpoint-${getCurrentPositionSeconds()} and Index- ${getCurrentWindowIndex()}")
                                    midpointFired = true
                                    Logger.logDebug("Offline: Midpoint Tracking is Null")
                                }
                                if (firstQuartileFired && midpointFired && !thirdQuartileFired && position >= thirdQuartilePosition) {
                                    logger.logDebug("THIRD-${getCurrentPositionSeconds()} and Index- ${getCurrentWindowIndex()}")
                                    thirdQuartileFired = true
                                    Logger.logDebug("Offline: ThirdQuartile Tracking is Null")
                                }
                                if (firstQuartileFired && midpointFired && thirdQuartileFired && !completeFired && position >= completePosition) {
                                    logger.logDebug("Complete-${getCurrentPositionSeconds()} and Index-${getCurrentWindowIndex()}")
                                    completeFired = true
                                    Logger.logDebug("Offline: Complete Tracking is Null")
                                    // Offline: keep the stat so it can be reported later
                                    if (!Utility.isInternetAvailable(context!!)) {
                                        val gson = Gson()
                                        var tempTrackingStats = ArrayList<JioAdVideoManager.TrackerStat>()
                                        val jsonTrackingStats =
                                            TrackingHelper.getString(context!!, "trackerStats")
                                        // Stored JSON is parsed only when something was read;
                                        // otherwise a new list is started.
                                        if (jsonTrackingStats.isNotEmpty()) {
                                            tempTrackingStats = gson.fromJson(
                                                jsonTrackingStats,
                                                object : TypeToken<ArrayList<JioAdVideoManager.TrackerStat>>() {}.type
                                            )
                                        }
                                        tempTrackingStats.add(curStat)
                                        val json: String = gson.toJson(tempTrackingStats)
                                        // Writes the merged list back as JSON through
                                        // TrackingHelper.
                                        TrackingHelper.saveString(
                                            context!!,
                                            json
                                        )
                                    }
                                }
                                // The loop stops rescheduling once completion has fired; until
                                // then it checks again every 1000 ms.
                                if (firstQuartileFired && midpointFired && thirdQuartileFired && completeFired) {
                                    return
                                }
                                trackingHandler!!.postDelayed(trackingRunnable!!, 1000)
                            } catch (e: Exception) {
                                Utility.printStacktrace(e)
                            }
                        }
                    }
                    // Zero delay runs the first check as soon as the handler's looper reaches it.
                    trackingHandler!!.postDelayed(trackingRunnable!!, 0)
                }
            }
        }
    }

    /**
     * Called only from STATE_ENDED, after the player is released and the ad view removed, when the
     * online ad is ready.
     */
    interface StateListener {
        fun onPlaybackState(state: Int)
    }

    /**
     * Gets the current video playback position in seconds.
     * Converts milliseconds to seconds for tracking purposes.
     *
     * @return Current position in seconds, or 0 if player is null
     */
    private fun getCurrentPositionSeconds(): Long {
        // Truncates toward zero: 4999 ms reports as 4.
        return if (player != null) {
            TimeUnit.MILLISECONDS.toSeconds(player!!.currentPosition)
        } else {
            0
        }
    }

    /**
     * Schedules periodic updates for player state monitoring.
     * Uses handler to schedule updates at regular intervals based on playback state.
     */
    private fun scheduleUpdate() {
        // A null player only logs; the state then falls back to IDLE, so nothing is rescheduled.
        if (player == null) {
            Logger.logDebug("Offline: Player is null inside update timer")
        }
        val position = player?.currentPosition ?: 0L
        // Dropping any queued copy keeps at most one update pending.
        handler?.removeCallbacks(updateRunnable)
        val playbackState = player?.let {
            Logger.logDebug("Offline: Setting player playbackstate ${it.playbackState}")
            it.playbackState
        } ?: run {
            Logger.logDebug("Offline: Player is null hence returning state IDLE")
            Player.STATE_IDLE
        }
        // IDLE and ENDED stop the update loop; it resumes only when STATE_READY calls
        // scheduleUpdate again.
        if (playbackState != Player.STATE_IDLE && playbackState != Player.STATE_ENDED) {
            var delayMs: Long
            if (player!!.playWhenReady && playbackState == Player.STATE_READY) {
                // Aligns the next tick to the next whole second: at 4300 ms the delay is 700 ms;
                // at 4850 ms it would be 150, so 1000 is added for 1150 ms.
                delayMs = 1000 - position % 1000
                if (delayMs < 200) {
                    delayMs += 1000
                }
            } else {
                // Paused or buffering playback is polled once per second.
                delayMs = 1000
            }
            handler?.postDelayed(updateRunnable, delayMs)
        }
    }

    /**
     * Returns "" before any list is set; otherwise the player must exist, since its current window
     * selects the item.
     */
    fun getCurrentAdId(): String? {
        if (mediaList == null) {
            return ""
        }
        val index: Int = player!!.currentWindowIndex
        return mediaList!![index].adId
    }


    /**
     * && binds tighter than ||, so a non-empty brand URL alone is enough, while the CTA or
     * click-through URL counts only if an activity can handle it; videoAd must be non-null.
     */
    fun canOpenClickThrough(): Boolean {
        if (mediaList == null) {
            Logger.logDebug("Offline: Medialist is empty")
            return false
        }
        val index: Int = player!!.currentWindowIndex
        val item = mediaList!![index]
        val defaultUrl: String? =
            if (item.videoAd!!.brandUrl != null) item.videoAd!!.brandUrl else ""
        val clickThroughUrl: String? =
            if (item.videoAd!!.clickThroughUrl != null) item.videoAd!!.clickThroughUrl else ""
        val ctaUrl: String? =
            if (item.videoAd!!.ctaUrl != null) item.videoAd!!.ctaUrl else ""
        return !TextUtils.isEmpty(defaultUrl) || !TextUtils.isEmpty(ctaUrl) && Utility.isIntentActivityPresent(
            context,
            ctaUrl
        ) || (!TextUtils.isEmpty(clickThroughUrl) && Utility.isIntentActivityPresent(
            context,
            clickThroughUrl
        ))
    }

    /**
     * Reports false when no player exists.
     */
    fun isPlaying(): Boolean {
        return player?.isPlaying ?: false
    }

    /**
     * Position and window are read after stop and before release, so the next initializePlayer can
     * seek to them; nulling player makes isPlaying return false.
     */
    fun releasePlayer() {
        player?.let {
            it.playWhenReady = false
            it.stop()
            position = it.currentPosition
            windowIndex = it.currentWindowIndex
            it.release()
            player = null
        }
    }

    /**
     * The online ad view whose adState decides, in every listener callback, whether to hand off or
     * keep playing.
     */
    val jioAdView: JioAdView

    /**
     * Listener and view are stored before initView so click handling and later callbacks can use
     * them.
     */
    init {
        this.stateListener = state
        this.jioAdView = jioAdView
        initView(context, frameLayout, customContainer)
    }

    /**
     * Inflates layoutId without a parent and replaces whatever the container held.
     */
    private fun initView(context: Context, activeContainer: FrameLayout, layoutId: Int) {
        Logger.logDebug("Offline: Inside INIT")
        this.context = context
        container = activeContainer
        val adViewLayout = LayoutInflater.from(context).inflate(layoutId, null)
        this.adView = adViewLayout
        container?.let {
            it.removeAllViews()
            it.addView(adViewLayout)
        }
        // The player view is found by tag; if the layout has none, the safe calls skip attaching
        // the player and click handling.
        playerView = adView?.findViewWithTag(AdController.ViewTags.getPlayerViewTag())
        // Clicks open the URL from the current item's adJson, so they need mediaList and a live
        // player.
        playerView?.setOnClickListener {
            val item = mediaList!![player!!.currentWindowIndex]
            if (item.adJson == null) {
                Logger.logDebug("Offline: lAdData is null")
            } else {
                Logger.logDebug("Offline: lAdData is not null")
                TrackingHelper.openUrl(context, item.adJson.toString())
            }
        }
        resetTrackingState()
    }

    private fun getCurrentWindowIndex(): Int {
        return player!!.currentWindowIndex
    }

    /**
     * Gives -1 while no stat exists; the tracking loop only calls it after startTracking has
     * appended one.
     */
    private fun getLastMediaIndex(): Int {
        return trackingStats.size - 1
    }

    /**
     * Reads ads[0].meta.title from the current item's JSON; a missing level throws inside the try
     * and yields "", as does a null adJson.
     */
    fun getTitle(): String? {
        if (mediaList == null) {
            return ""
        }

        val index: Int = player!!.currentWindowIndex
        try {
            mediaList!![index].adJson?.let {
                val json = JSONObject(it)
                val adArray = json.optJSONArray("ads")
                val obj = adArray.optJSONObject(0)
                return obj.optJSONObject("meta").optString("title") ?: ""
            }

        } catch (e: Exception) {
            Logger.logErrorMessage(Utility.printStacktrace(e))
        }
        return ""
    }

    /**
     * Falls back to "Visit Advertiser" when no list is set or the item has no CTA text.
     */
    fun getCtaText(): String? {
        if (mediaList == null) {
            return "Visit Advertiser"
        }
        val index: Int = player!!.currentWindowIndex
        return if (mediaList!![index].videoAd?.ctaText != null) {
            mediaList!![index].videoAd?.ctaText
        } else {
            "Visit Advertiser"
        }
    }

    /**
     * Parses ads[0].media.duration as an integer, so "15" gives 15; a missing or non-numeric value
     * throws NumberFormatException, which is caught and yields 0.
     */
    fun getDurationSeconds(): Int {
        if (mediaList == null) {
            return 0
        }
        val index: Int = player!!.currentWindowIndex
        try {
            mediaList!![index].adJson?.let {
                val json = JSONObject(it)
                val adArray = json.optJSONArray("ads")
                val obj = adArray.optJSONObject(0)
                val duration = obj.optJSONObject("media").optString("duration")
                return duration.toInt()
            }

        } catch (e: Exception) {
            Logger.logErrorMessage(Utility.printStacktrace(e))
        }
        return 0
    }

    /**
     * One progressive source per item is concatenated in list order; with no loop count,
     * LoopingMediaSource repeats the whole playlist indefinitely, so window indices stay within
     * the list.
     */
    private fun buildMediaSource(mediaList: ArrayList<AdMediaItem>?): MediaSource {
        val concatenatedSourceOfTwoClips = ConcatenatingMediaSource()
        mediaList?.let {
            // The app's package name serves as the HTTP user agent.
            val userAgent = context!!.packageName
            val factory = DefaultDataSourceFactory(context!!, userAgent)
            for (data in it) {
                Logger.logDebug("Adding URL " + data.url + " to Player")
                val mediaItem: MediaItem = MediaItem.fromUri(Uri.parse(data.url))
                val mediaSource = ProgressiveMediaSource.Factory(factory)
                    .createMediaSource(mediaItem)
                concatenatedSourceOfTwoClips.addMediaSource(mediaSource)
            }
        } ?: Logger.logDebug("Media Player is null inside getPreparedMediaSource")

        return LoopingMediaSource(concatenatedSourceOfTwoClips)
    }

    /**
     * Does nothing unless the list is non-empty and a context exists; otherwise it creates a
     * player, loads the playlist and registers the listener that runs playback, tracking and
     * handoff.
     */
    fun initializePlayer(
        mediaList: ArrayList<AdMediaItem>?,
        param: AdEventListener
    ) {
        Logger.logDebug("Offline: Inside Intialize player")
        if (mediaList != null && mediaList.isNotEmpty() && context != null) {
            this.mediaList = mediaList
            Logger
                .logDebug("inside initializePlayer, list size " + mediaList.size)

            player = SimpleExoPlayer.Builder(context!!).build()
            // Re-arms the once-per-player tracking start in STATE_READY.
            trackingStarted = false
            playerView?.player = player
            playerView?.hideController()

            // Sets the playback position so that playback will start from windowIndex
            player?.seekTo(windowIndex, position)
            Logger
                .logDebug("Offline: Before preparing player, list size " + mediaList.size)
            // The arguments are resetPosition = true and resetState = false.
            player?.prepare(buildMediaSource(this.mediaList), true, false)
            Logger
                .logDebug("Offline: MediaFiles Loaded in Exoplayer: " + player?.mediaItemCount)
            // Handler used by scheduleUpdate, created on the calling thread.
            handler = Handler()
            player?.addListener(object : Player.Listener {
                override fun onVideoSizeChanged(videoSize: VideoSize) {

                }

                override fun onTimelineChanged(timeline: Timeline, reason: Int) {}
                // If the online ad is ready, playback stops, both loops are cancelled and control
                // passes to onAdViewEvent; otherwise the first item's JSON is reported and, unless
                // a request is already REQUESTED, the view is asked to cache a looping ad.
                override fun onTracksChanged(tracks: Tracks) {
                    Logger.logDebug(
                        "Offline onTracksChanged() called, Online Ad State = " + jioAdView
                            .adState
                    )
                    if (jioAdView.adState == JioAdView.AdState.PREPARED || jioAdView.adState == JioAdView.AdState.RECEIVED) {
                        Logger
                            .logDebug("Offline: online video is prepared, so loading online video")
                        releasePlayer()
                        handler?.removeCallbacks(updateRunnable)
                        trackingRunnable?.let { trackingHandler?.removeCallbacks(it) }
                        param.onAdViewEvent(jioAdView)
                    } else {
                        param.onMediaObjectEvent(mediaList[0].adJson)
                        if (jioAdView.adState == JioAdView.AdState.REQUESTED) {
                            return
                        }
                        if (jioAdView.adState == JioAdView.AdState.RECEIVED) {
                            return
                        } else {
                            Logger.logDebug("Offline: trying to cache online video")
                            jioAdView.adpodVariant = Constants.AdPodVariant.INFINITE_AD_DURATION_WITH_LOOP
                            jioAdView.cacheAd()
                        }
                    }
                }

                // Moving to the next item or looping back fires this, so tracking restarts for the
                // new window unless the online ad is ready.
                override fun onPositionDiscontinuity(reason: Int) {
                    Logger.logDebug(
                        "Offline: onPositionDiscontinuity(), Online Ad State = " + jioAdView
                            .adState
                    )
                    if (jioAdView.adState == JioAdView.AdState.PREPARED || jioAdView.adState == JioAdView.AdState.RECEIVED) {
                        Logger
                            .logDebug("Offline: online video is prepared, so loading online video")
                        releasePlayer()
                        param.onAdViewEvent(jioAdView)
                    } else {
                        startTracking()
                    }
                }

                // Each playback state follows the same handoff rule: PREPARED or RECEIVED means
                // release and pass control on.
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    Logger.logErrorMessage(
                        "Offline: onPlayerStateChanged() called , PlayWhenReady: " + playWhenReady +
                                " : PlaybackState: " + playbackState
                    )
                    when (playbackState) {

                        // While buffering with no online ad ready, caching is requested only when
                        // the device is online and no request is pending; the local ad keeps
                        // playing.
                        Player.STATE_BUFFERING -> {
                            Logger.logDebug("Offline: EVENT_TRACKS_CHANGED, Online Ad State = " + jioAdView.adState)
                            if (jioAdView.adState != JioAdView.AdState.PREPARED && jioAdView.adState != JioAdView.AdState.RECEIVED) {
                                if (Utility.isInternetAvailable(context!!)) {
                                    if (jioAdView.adState != JioAdView.AdState.REQUESTED && jioAdView.adState != JioAdView.AdState.RECEIVED) {
                                        Logger.logDebug("Offline: trying to cache online video")
                                        jioAdView.adpodVariant = Constants.AdPodVariant.INFINITE_AD_DURATION_WITH_LOOP
                                        jioAdView.cacheAd()
                                    }
                                }
                                return
                            }
                            Logger.logDebug("Offline: online video is prepared, so loading online video")
                            releasePlayer()
                            param.onAdViewEvent(jioAdView)
                        }
                        // Starts the update loop on every READY, but tracking only on the first
                        // READY of this player.
                        Player.STATE_READY -> {
                            Logger.logDebug("Offline: STATE_READY: onPlayerStateChanged()")
                            scheduleUpdate()
                            if (!trackingStarted) {
                                trackingStarted = true
                                startTracking()
                            }
                        }
                        // On end with an online ad ready, the player and its view are torn down
                        // before the state listener is told.
                        Player.STATE_ENDED -> {
                            Logger.logDebug("Offline: STATE_ENDED, Online Ad State = " + jioAdView.adState)
                            if (jioAdView.adState != JioAdView.AdState.PREPARED && jioAdView.adState != JioAdView.AdState.RECEIVED) {
                                if (Utility.isInternetAvailable(context!!)) {
                                    if (jioAdView.adState != JioAdView.AdState.REQUESTED && jioAdView.adState != JioAdView.AdState.RECEIVED) {
                                        Logger.logDebug("Offline: trying to cache online video")
                                        jioAdView.adpodVariant = Constants.AdPodVariant.INFINITE_AD_DURATION_WITH_LOOP
                                        jioAdView.cacheAd()
                                    }
                                }
                                return
                            }
                            releasePlayer()
                            container?.removeView(adView)
                            stateListener!!.onPlaybackState(playbackState)
                        }
                    }
                }

                // Retries with the same source on any playback error, without a retry limit.
                override fun onPlayerError(error: PlaybackException) {
                    player?.let { player ->
                        player.retry()
                    }
                }
            })
            // Uses playWhenReady, true unless changed, so playback starts once the first item is
            // ready.
            player?.setPlayWhenReady(playWhenReady)
        }
    }

}
