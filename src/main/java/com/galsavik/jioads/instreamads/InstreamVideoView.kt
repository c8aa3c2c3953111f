/*
 * Wraps an ExoPlayer instance in a SurfaceView to play a queue of video URLs as one concatenated
 * playlist and to report playback to a VideoEventListener. Callers set URLs, which builds and
 * prepares the playlist, and then start, pause, seek or release it. A Player.Listener created at
 * construction maps ExoPlayer callbacks onto private playerState codes and onto listener events
 * such as onStart, onComplete, onError and per-item index changes. A handler loop reports progress
 * once a second while the player is neither idle nor ended. On certain file and decoder errors it
 * sends a VAST error report, using the data stored by setAdInfo, and then skips to the next item.
 */
package com.galsavik.jioads.instreamads

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.SurfaceView
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.video.VideoSize
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.cdnlogging.ErrorLogFlags
import com.galsavik.jioads.common.listeners.VideoEventListener
import com.galsavik.jioads.controller.VastErrorReporter
import com.galsavik.jioads.util.Logger
import com.galsavik.jioads.util.Utility

/**
 * Both the SurfaceView super call and the init block force the context to be non-null. The player,
 * PlayerView and listener are built during construction, so setVideoURI can be called right away.
 */
internal class InstreamVideoView @JvmOverloads constructor(
    mContext: Context?,
    mJioAdView: JioAdView?
) : SurfaceView(mContext!!), InstreamPlayer {
    /**
     * Offset in milliseconds, truncated to Int. Every seekTo call records it and setVideoURIs
     * resets it to 0.
     */
    var mSeekWhenPrepared: Int = 0

    /**
     * Playlist handed to ExoPlayer. Each prepareMedia rebuilds it from mediaUrls and
     * updateMediaList appends to it, so its items stay in the same order as mediaUrls.
     */
    private var concatenatedSource: ConcatenatingMediaSource? = null
    private var mediaUrls: ArrayList<String>? = null
    /**
     * Cached duration in milliseconds. A value of -1 means unknown and makes getDuration read the
     * player again; prepareMedia and onTracksChanged reset it to -1.
     */
    private var duration: Long = 0
    /**
     * Holds one of the companion codes, not an ExoPlayer state. Both the public control methods
     * and the player listener change it.
     */
    private var playerState: Int = 0
    private var player: SimpleExoPlayer? = null
    private var mVideoHeight: Int = 0
    private var mVideoWidth: Int = 0
    /**
     * Counts the track changes seen so far; onTracksChanged uses it as the index of the item that
     * just began.
     */
    private var currentIndex: Int = 0
    private var isFullScreen = false
    private var usingVolley: Boolean? = false
    /**
     * Created in initPlayer with the no-argument constructor, so progress ticks run on the looper
     * of the thread that built the view.
     */
    private var mHandler: Handler? = null
    private var jioVastViewListener: VideoEventListener? = null
    private var playerView: PlayerView? = null
    private var vastError401Urls: String? = null
    private var adspotId: String? = null
    private var advertisingId: String? = null
    private var subscriberId: String? = null
    private var vastErrorMetaData: Map<String, String>? = null
    private var adId: String? = null
    private var errorFlags: ErrorLogFlags? = null
    private var playerListener: Player.Listener? = null
    private var dm: DisplayMetrics? = null
    private var packageNameReceived: String? = null
    private var cidReceived: String? = null

    private var context: Context? = mContext
    private var jioAdView: JioAdView? = mJioAdView


    /**
     * Position in milliseconds, truncated to Int. Returns 0 while idle, buffering or in error, and
     * after the player was released.
     */
    override fun getCurrentPosition(): Int {
        return if (isPlayerActive() && player != null) {
            player!!.currentPosition.toInt()
        } else {
            0
        }
    }

    /**
     * Example: once a 30-second item is ready, the first call reads 30000 from the player and
     * caches it. Later calls return the cache until a new preparation or track change sets it back
     * to -1. While inactive it stores and returns -1.
     */
    override fun getDuration(): Int {
        if (isPlayerActive() && duration > 0) {
            return duration.toInt()
        }
        if (isPlayerActive() && player != null) {
            duration = player!!.duration
            return duration.toInt()
        }
        duration = -1
        return duration.toInt()
    }

    override fun getPlayerState(): Int {
        return playerState
    }


    override fun getVolume(): Int? {
        return if (player != null) {
            player!!.volume.toInt()
        } else 0
    }

    val videoHeight: Int
        get() = mVideoHeight

    val videoWidth: Int
        get() = mVideoWidth

    /**
     * Returns false until the listener has moved playerState out of buffering, even if ExoPlayer
     * is already playing.
     */
    override fun isPlaying(): Boolean {
        return if (isPlayerActive() && player != null) {
            player!!.isPlaying
        } else false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    /**
     * In picture-in-picture, or in portrait while full screen, one side is shrunk to keep the
     * video's aspect ratio. Example: a 1920x1080 video in a 1080x1920 space gives 1920*1920 >
     * 1080*1080, so height becomes 1080*1080/1920 = 607 by integer division and width stays 1080.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (Utility.isInPIPMode(context)) {
            var width = getDefaultSize(mVideoWidth, widthMeasureSpec)
            var height = getDefaultSize(mVideoHeight, heightMeasureSpec)

            // Skipped while either size is 0, which avoids dividing by zero and keeps the default
            // sizes.
            if (mVideoWidth > 0 && mVideoHeight > 0) {
                if (mVideoWidth * height > width * mVideoHeight) {
                    height = width * mVideoHeight / mVideoWidth
                } else if (mVideoWidth * height < width * mVideoHeight) {
                    width = height * mVideoWidth / mVideoHeight
                }
            }
            setMeasuredDimension(width, height)
        } else if (context?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT
            && isFullScreen
        ) {
            var width = getDefaultSize(mVideoWidth, widthMeasureSpec)
            var height = getDefaultSize(mVideoHeight, heightMeasureSpec)

            if (mVideoWidth > 0 && mVideoHeight > 0) {
                if (mVideoWidth * height > width * mVideoHeight) {

                    height = width * mVideoHeight / mVideoWidth
                } else if (mVideoWidth * height < width * mVideoHeight) {

                    width = height * mVideoWidth / mVideoHeight
                }
            }
            setMeasuredDimension(width, height)
        } else {
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun reset() {

    }

    override fun pause() {
        if (player != null) {
            // The state changes to PAUSE only when the player was playing or set to play. While
            // still buffering after prepare it stays BUFFERING, so READY still reports onStart.
            if (player!!.isPlaying || player!!.playWhenReady) {
                Logger.logDebug("exoplayer pause ")
                player!!.playWhenReady = false
                if (playerState != STATE_BUFFERING) playerState = PAUSE
            }
        }
    }

    /**
     * Read only by onMeasure, and only in portrait outside picture-in-picture.
     */
    override fun setFullScreen(isFullScreen: Boolean) {
        this.isFullScreen = isFullScreen
    }

    override fun setJioVastViewListener(jioVastViewListener: VideoEventListener?) {
        this.jioVastViewListener = jioVastViewListener
    }

    /**
     * Always reads 1; writes are ignored.
     */
    override var objectNo: Int
        get() = 1
        set(value) {}

    /**
     * A null url leaves an empty list, so an empty playlist is prepared. Unlike setVideoURIs, this
     * keeps the recorded seek offset.
     */
    override fun setVideoURI(url: String?) {
        mediaUrls = ArrayList()
        url?.let { mediaUrls!!.add(it) }
        invalidate()
        requestLayout()
        prepareMedia()
    }

    /**
     * Replaces the whole queue. The URLs are added to a new list, so later changes to urls do not
     * reach the player, and prepareMedia restarts from the first item.
     */
    override fun setVideoURIs(urls: ArrayList<String>?) {
        mSeekWhenPrepared = 0
        mediaUrls = ArrayList()
        if (urls != null) {
            mediaUrls!!.addAll(urls)
        }
        invalidate()
        requestLayout()
        prepareMedia()
    }

    override fun setVolume(percentVolume: Float) {
        if (player != null) {
            player!!.volume = percentVolume
        }
    }

    /**
     * May run before the player reaches READY. With playWhenReady set, ExoPlayer starts by itself
     * once ready, and the listener then moves playerState from BUFFERING to PLAY and calls
     * onStart. postProgressUpdate starts the one-second progress loop.
     */
    override fun start() {
        Logger.logDebug("exoplayer start ")
        playerView?.player = player
        invalidate()
        requestLayout()
        player?.setVideoSurfaceView(this)
        player?.playWhenReady = true
        if (playerState != STATE_BUFFERING) playerState = PLAY
        Logger.logDebug("mVideoHeight: $mVideoHeight")
        Logger.logDebug("mVideoWidth: $mVideoWidth")

        postProgressUpdate()
    }


    /**
     * Always creates a fresh playlist. If context or mediaUrls is null, the playlist stays empty
     * rather than failing.
     */
    private fun buildConcatenatedSource() {
        concatenatedSource = ConcatenatingMediaSource()
        if (context != null && mediaUrls != null) {
            for (url in mediaUrls!!) {
                concatenatedSource!!.addMediaSource(createMediaSource(url))
            }
        }
    }

    /**
     * Needs a player and a state other than error, idle or buffering, so position, duration and
     * seeks are served only after the listener has seen READY.
     */
    private fun isPlayerActive(): Boolean {
        return (player != null && playerState != STATE_ERROR &&
                playerState != STATE_IDLE
                && playerState != STATE_BUFFERING)
    }

    /**
     * @description :creating mediaSource(ConcatenatingMediaSource) Called while setting VideoViews URI
     * @param : no parameter
     **/
    private fun prepareMedia() {
        // Calling prepare with resetPosition true and resetState false starts the new playlist at
        // its first item from position zero. Any exception sets STATE_ERROR. Does nothing once the
        // player was released, so playerState keeps its previous value.
        try {
            Logger.logDebug("prepareMedia")
            if (player != null) {
                // Clearing playWhenReady first makes the new items wait for start before playing.
                duration = -1
                player!!.playWhenReady = false
                buildConcatenatedSource()
                player!!.prepare(concatenatedSource!!, true, false)
                playerState = STATE_BUFFERING
            }
        } catch (e: Exception) {
            Logger.logDebug("prepareMedia Exception")
            e.printStackTrace()
            playerState = STATE_ERROR
        }
    }

    /**
     * Nulling progressRunnable is what stops the progress loop: a tick still queued on the handler
     * calls postProgressUpdate, which returns at once when the runnable is null. Dropping the
     * listener and views stops further events from reaching the caller.
     */
    private fun releasePlayer() {
        if (player != null) {
            player?.setVideoTextureView(null)
            jioVastViewListener = null
            player?.stop()
            player?.release()
            concatenatedSource?.clear()
            concatenatedSource = null
            playerListener = null
            player = null
            playerState = STATE_IDLE
            progressRunnable = null
            mHandler = null
            playerView = null
        }
    }


    /**
     * @description : Progress update to global runnable.
     **/
    private fun postProgressUpdate() {
        // Each tick sends the player's duration and position in milliseconds, then schedules the
        // next tick one second later. Removing pending callbacks first keeps at most one tick
        // queued, even when start is called repeatedly. The loop ends when the player is idle or
        // ended or when no listener is set; pausing alone keeps it running.
        if (progressRunnable != null) {
            if (jioVastViewListener != null) {
                // Without a player, both values fall back to 0.
                val totalDuration = player?.duration ?: 0L
                val currentPosition = player?.currentPosition ?: 0L
                jioVastViewListener?.onProgress(
                    totalDuration, currentPosition
                )
                mHandler?.removeCallbacks(progressRunnable!!)
                val playbackState = player?.playbackState ?: Player.STATE_IDLE
                if (playbackState != Player.STATE_IDLE && playbackState != Player.STATE_ENDED) {
                    mHandler?.postDelayed(progressRunnable!!, 1000)
                }
            } else {
                mHandler?.removeCallbacks(progressRunnable!!)
            }
        }
    }


    /**
     * Only an active player is released. releasePlayer leaves STATE_IDLE, which is then replaced
     * by STATE_SUSPENDED. No player remains afterwards, because initPlayer runs only at
     * construction.
     */
    override fun suspend() {
        if (isPlayerActive()) {
            releasePlayer()
            playerState = STATE_SUSPENDED
            Logger.logDebug("Unable to suspend video. Release Exo Player.")
        }
    }

    /**
     * Each run performs one progress tick, and postProgressUpdate queues it again.
     */
    private var progressRunnable: Runnable? = Runnable {
        postProgressUpdate()
    }

    /**
     * Strips the query, takes the last path segment and compares its final dot-separated part with
     * m3u8. Example: "a/b/master.m3u8?t=1" gives "master.m3u8", then "m3u8", so true; "a/b/stream"
     * has no dot and gives false. The match is case-sensitive.
     */
    private fun isHlsUrl(url: String): Boolean {
        if (!TextUtils.isEmpty(url)) {
            val hlsExtensions =
                arrayListOf("m3u8")
            val res = url.split("\\?".toRegex()).toTypedArray()[0]
            val i = res.split("/".toRegex()).toTypedArray()
            val j = i[i.size - 1].split("\\.".toRegex()).toTypedArray()
            return if (j.size > 1) hlsExtensions.contains(j[j.size - 1]) else false
        }
        return false
    }

    /**
     * Drops references only and does not stop the player. Afterwards setVideoURI prepares an empty
     * playlist and updateMediaList adds no sources, because both depend on context.
     */
    override fun clearReferences() {
        dm = null
        mediaUrls = null
        vastErrorMetaData = null
        context = null
        jioAdView = null
    }

    /**
     * Repeat mode ONE replays the current item without end, so for these three ad types normal
     * playback does not reach STATE_ENDED or onComplete. Other types keep the player's current
     * repeat mode.
     */
    override fun applyLooping() {
        if (jioVastViewListener?.getAdType() == JioAdView.AD_TYPE.CUSTOM_NATIVE
            || jioVastViewListener?.getAdType() == JioAdView.AD_TYPE.CONTENT_STREAM
            || jioVastViewListener?.getAdType() == JioAdView.AD_TYPE.DYNAMIC_DISPLAY
        ) {
            Logger.logDebug("setLooping of ExoPlayer is called")
            player?.repeatMode = Player.REPEAT_MODE_ONE
        }
    }

    /**
     * Both branches load through a DefaultDataSource.Factory built from context, so context must
     * still be set.
     */
    private fun createMediaSource(mediaUrl: String): MediaSource {
        val mediaItem = MediaItem.fromUri(Uri.parse(mediaUrl))
        return if (isHlsUrl(mediaUrl)) {
            HlsMediaSource.Factory(DefaultDataSource.Factory(context!!))
                .createMediaSource(mediaItem)
        } else {
            ProgressiveMediaSource.Factory(DefaultDataSource.Factory(context!!))
                .createMediaSource(mediaItem)
        }
    }

    /**
     * The video size is seeded from the system display metrics and replaced by onVideoSizeChanged
     * once the frame size is known. Decoder fallback lets ExoPlayer try another decoder when the
     * preferred one fails to initialise.
     */
    private fun initPlayer(mContext: Context) {
        dm = Resources.getSystem().displayMetrics
        if (dm != null) {
            mVideoWidth = dm!!.heightPixels
            mVideoHeight = dm!!.widthPixels
        }
        playerView = PlayerView(mContext)
        // 0 is STATE_IDLE.
        playerState = 0
        context = mContext
        playerView!!.background = ColorDrawable(Color.BLACK)
        playerView!!.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
        // create exo player instance
        player = SimpleExoPlayer.Builder(
            mContext,
            DefaultRenderersFactory(mContext).setEnableDecoderFallback(
                true
            )

        ).build()

        playerView!!.player = player
        playerView!!.useController = false
        mHandler = Handler()
        playerListener = object : Player.Listener {
            // Every playback error sets STATE_ERROR and calls onError. Only a missing file or a
            // decoder init, query or decoding failure goes further, and only when an error URL is
            // set and context and mediaUrls remain.
            override fun onPlayerError(error: PlaybackException) {
                Logger.logDebug("Exoplayer Error")
                playerState = STATE_ERROR
                error.printStackTrace()
                jioVastViewListener?.onError()
                when (error.errorCode) {
                    PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND,
                    PlaybackException.ERROR_CODE_DECODER_INIT_FAILED,
                    PlaybackException.ERROR_CODE_DECODER_QUERY_FAILED,
                    PlaybackException.ERROR_CODE_DECODING_FAILED -> {
                        if (vastError401Urls != null && !TextUtils.isEmpty(
                                vastError401Urls
                            ) && context != null && mediaUrls != null
                        ) {
                            // The report is sent only when metadata was supplied; skipping to the
                            // next item happens either way.
                            vastErrorMetaData?.let { metaData ->
                                VastErrorReporter(
                                    context!!,
                                    usingVolley
                                ).fireError401(
                                    vastError401Urls,
                                    adspotId,
                                    advertisingId,
                                    subscriberId,
                                    metaData,
                                    packageNameReceived,
                                    cidReceived,
                                    jioAdView
                                )
                            }

                            // Example: with three items and a failure on the second,
                            // nextWindowIndex is 2, so playback seeks to the third item's default
                            // position and prepares again. A failure on the last item ends the ad
                            // with onComplete instead.
                            if (player != null) {
                                val nextIndex = player!!.nextWindowIndex
                                Logger.logDebug("Playing next track :$nextIndex")
                                if (nextIndex != C.INDEX_UNSET) {
                                    player!!.seekTo(nextIndex, C.TIME_UNSET)
                                    player!!.prepare()
                                } else { // complete the ad..
                                    playerState = STATE_ENDED
                                    if (jioVastViewListener != null) {
                                        jioVastViewListener?.onComplete()
                                    }
                                }
                            }

                        } else { // If no error url found
                            playerState = STATE_ERROR
                            error.printStackTrace()
                        }
                    }
                    else -> {}
                }
            }

            // Each track change is taken as the start of the next item. For instream video, every
            // change after the first also reports "complete" for the item before it. Example with
            // three URLs: the first change reports index 0, the second reports "complete" then
            // index 1, and the third reports "complete" then index 2. Content stream and custom
            // native only report the index; other ad types only clear the cached duration.
            override fun onTracksChanged(tracks: Tracks) {
                duration = -1
                if (mediaUrls != null) {
                    Logger.logDebug("onTracksChanged $currentIndex")
                    if (jioVastViewListener?.getAdType() == JioAdView.AD_TYPE.INSTREAM_VIDEO) { // instream Video
                        if (currentIndex > 0 && currentIndex < mediaUrls!!.size) {
                            // for tracking check
                            jioVastViewListener?.onEvent("complete")
                        }
                        jioVastViewListener?.onProgressIndex(
                            currentIndex
                        )
                        ++currentIndex
                    } else if (jioVastViewListener?.getAdType() == JioAdView.AD_TYPE.CONTENT_STREAM || jioVastViewListener?.getAdType() == JioAdView.AD_TYPE.CUSTOM_NATIVE) { // Content Stream
                        // Content Video
                        jioVastViewListener?.onProgressIndex(
                            currentIndex
                        )
                        ++currentIndex
                    }
                }
            }

            // READY calls onStart only when coming from idle or buffering with a listener set, so
            // later rebuffering, pausing and resuming do not repeat it. The new state is PLAY or
            // PREPARED, depending on playWhenReady. If no listener is set at READY, playerState
            // keeps its previous value.
            override fun onPlayerStateChanged(
                playWhenReady: Boolean,
                playbackState: Int
            ) {
                when (playbackState) {
                    Player.STATE_READY -> {
                        if (jioVastViewListener != null &&
                            (playerState == STATE_IDLE || playerState == STATE_BUFFERING)
                        ) {
                            playerState = if (playWhenReady) PLAY else PREPARED
                            jioVastViewListener?.onStart()
                        }
                    }
                    Player.STATE_IDLE -> {
                        playerState = STATE_IDLE
                    }
                    Player.STATE_BUFFERING -> {
                    }
                    Player.STATE_ENDED -> {
                        playerState = STATE_ENDED
                        if (jioVastViewListener != null) {
                            jioVastViewListener?.onComplete()
                        }
                    }
                }
            }

            // The new size takes effect only on the next measure pass; no layout is requested
            // here.
            override fun onVideoSizeChanged(videoSize: VideoSize) {
                mVideoHeight = videoSize.height
                mVideoWidth = videoSize.width
                Logger.logDebug("mVideoHeight in exo size change $videoHeight")
                Logger.logDebug("mVideoWidth in exo size change $videoWidth")
            }

            override fun onTimelineChanged(timeline: Timeline, reason: Int) {

            }

            override fun onLoadingChanged(isLoading: Boolean) {

            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {

            }

        }

        // The player was just built, so the listener is attached before any media is prepared.
        if (player != null) {
            player!!.addListener(playerListener!!)
        }
    }

    // For setting all metadata for Error 401 capuring.
    override fun setAdInfo(
        vastErrorUrl: String?,
        adspotId: String?,
        advertisingId: String?,
        subscriberId: String?,
        vastMetaData: Map<String, String>?,
        usingVolley: Boolean?,
        adId: String?,
        errorFlags: ErrorLogFlags?,
        packageName: String?,
        cid: String?
    ) {
        // The error URL, ids, metadata, usingVolley, package name and cid are passed to
        // VastErrorReporter when a qualifying playback error occurs.
        this.vastError401Urls = vastErrorUrl
        this.adspotId = adspotId
        this.advertisingId = advertisingId
        this.subscriberId = subscriberId
        this.vastErrorMetaData = vastMetaData
        this.usingVolley = usingVolley
        this.adId = adId
        this.errorFlags = errorFlags
        this.packageNameReceived = packageName
        this.cidReceived = cid
    }

    /**
     * Runs after all property initializers declared above, so context already holds the
     * constructor argument and progressRunnable is set.
     */
    init {
        initPlayer(context!!)
    }

    /**
     * Stops playback first if it is playing, then frees the player. With no player it does
     * nothing, and any exception is only logged.
     */
    override fun release() {
        try {
            player?.let {
                if (it.isPlaying) {
                    player!!.stop()
                }
                releasePlayer()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.logDebug("Error while releasing exo player")
        }
    }

    override fun seekTo(timeInMilliSeconds: Long) {
        if (isPlayerActive()) {
            // A seek to the current position is skipped. The position is recorded
            // even when the player is inactive; setVideoURIs resets it to 0.
            if (getCurrentPosition() != timeInMilliSeconds.toInt()) player?.seekTo(
                timeInMilliSeconds
            )
        }
        mSeekWhenPrepared = timeInMilliSeconds.toInt()
    }

    /**
     * Only appends. Items whose position lies past the current list's end are added to both the
     * playlist and mediaUrls, which assumes the new list starts with the existing URLs. Example:
     * two existing URLs and a new list of four add the third and fourth; a list of equal or
     * smaller size adds nothing. Runs only with a live player and a changed size, and errors are
     * printed rather than thrown.
     */
    override fun updateMediaList(videoUrlsList: ArrayList<String>?) {
        Logger.logDebug(
            "Inside update media. existing list size: ${mediaUrls?.size} " +
                    "updated list size: ${videoUrlsList?.size}"
        )

        videoUrlsList?.let { updatedUrlList ->
            try {
                if (player != null && (mediaUrls == null || mediaUrls!!.size != updatedUrlList.size)) {
                    var index = 0;
                    updatedUrlList.forEach { videoUrl ->
                        mediaUrls?.let {
                            if (index >= mediaUrls!!.size) {
                                concatenatedSource!!.addMediaSource(
                                    createMediaSource(videoUrl)
                                )
                                mediaUrls!!.add(videoUrl)
                            }
                        } ?: run {
                            mediaUrls = ArrayList()
                            concatenatedSource!!.addMediaSource(
                                createMediaSource(videoUrl)
                            )
                            mediaUrls!!.add(videoUrl)
                        }

                        index++
                    }
                }
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Returning false leaves trackball events unhandled.
     */
    override fun onTrackballEvent(ev: MotionEvent): Boolean {
        return false
    }

    /**
     * Private codes stored in playerState; they are not ExoPlayer's Player.STATE_* values.
     */
    companion object {
        private const val STATE_ERROR: Int = -1
        private const val STATE_IDLE: Int = 0
        private const val STATE_BUFFERING: Int = 1
        private const val PREPARED: Int = 2
        private const val PLAY: Int = 3
        private const val PAUSE: Int = 4
        private const val STATE_ENDED: Int = 5
        private const val STATE_SUSPENDED: Int = 8
    }
}
