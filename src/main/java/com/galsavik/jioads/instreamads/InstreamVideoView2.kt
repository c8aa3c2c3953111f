/*
 * Plays a list of ad video URLs through one ExoPlayer that renders into this TextureView, and
 * reports playback progress, completion, media-index changes and errors to a VideoEventListener.
 * The caller sets a URL list, which prepareMedia turns into one ConcatenatingMediaSource with
 * playback held, then calls start to attach the surface, begin playback and begin the
 * once-a-second progress loop. The player listener and the public methods share playerState (the
 * companion STATE_ constants), the cached duration and currentIndex. release or suspendPlayback
 * tears down the player, handler and runnable, after which the view cannot play again.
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
import android.view.TextureView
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
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.video.VideoSize
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.cdnlogging.ErrorLogFlags
import com.galsavik.jioads.common.listeners.VideoEventListener
import com.galsavik.jioads.controller.VastErrorReporter
import com.galsavik.jioads.util.Logger
import com.galsavik.jioads.util.Utility

/**
 * Both the TextureView constructor and init dereference mContext with !!, so a null context throws
 * during construction.
 */
class InstreamVideoView2(mContext: Context?, mJioAdView: JioAdView?) : TextureView(mContext!!),InstreamPlayer {

    private var context: Context? = mContext
    private var mediaUrls : ArrayList<String>? = null
    private var playerListener: Player.Listener? = null
    private var player: SimpleExoPlayer? = null
    private var playerView: PlayerView? = null
    /**
     * Last seek position requested through seekTo, in milliseconds; setVideoURIs sets it back to
     * 0.
     */
    var mSeekWhenPrepared = 0
    /**
     * Counts track changes since construction and is passed to the listener as the media index; it
     * is not reset when a new URL list is set.
     */
    private var currentIndex = 0
    private var adView: JioAdView? = mJioAdView
    private var mVideoHeight = 0
    private var mVideoWidth = 0
    private var fullScreen = false
    private var concatSource: ConcatenatingMediaSource? = null
    private var vastViewListener: VideoEventListener? = null
    /**
     * Self-rescheduling progress tick; releasePlayer sets it to null, which stops updateProgress
     * from posting it again.
     */
    private var  progressRunnable : Runnable?= Runnable{
        updateProgress()
    }

    /**
     * Cached player duration; -1 means unknown and makes getDuration ask the player again.
     */
    private var duration: Long = 0 //duration
    private var playerState = 0 //player state
    /**
     * Created in init with the no-argument Handler constructor, so progress ticks run on the
     * looper of the thread that constructs the view.
     */
    private var handler: Handler? = null

    private var vastErrorUrl: String? = null
    private var adspotId: String? = null
    private var advertisingId: String? = null
    private var subscriberId: String? = null
    private var metaData: Map<String, String?>? = null
    private var usingVolley: Boolean? = false
    private var adId: String? = null
    private var errorFlags: ErrorLogFlags? = null

    private var contentId: String? = null
    /**
     * Never changed in this class, so it stays 0 and the bound in onTracksChanged is just the URL
     * count.
     */
    private var offset: Int = 0
    private var displayMetrics: DisplayMetrics? = null //display metrics of device

    private var packageName: String? = null

    init {
        init(context!!)
    }

    private fun init(context: Context) {
        val displayMetrics = Resources.getSystem().displayMetrics
        this.displayMetrics = displayMetrics
        if (displayMetrics != null) {
            // These start from the screen size, with height and width crossed, and hold until
            // onVideoSizeChanged reports the real video size.
            mVideoWidth = displayMetrics.heightPixels
            mVideoHeight = displayMetrics.widthPixels
        }
        playerView = PlayerView(context)
        playerState = STATE_IDLE
        this.context = context
        playerView?.setBackground(ColorDrawable(Color.BLACK))
        playerView?.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL)
        // Decoder fallback lets the renderer try another decoder when the first one fails to
        // initialise.
        player = SimpleExoPlayer.Builder(
            context,
            DefaultRenderersFactory(context).setEnableDecoderFallback(true)
        ).build()
        playerView?.player = player
        playerView?.useController= false

        handler = Handler()

        //Initialize Listeners
        playerListener = object : Player.Listener {


            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                when (playbackState) {
                    Player.STATE_IDLE -> {
                        playerState = STATE_IDLE
                    }
                    Player.STATE_BUFFERING -> {
                        //do nothing
                    }
                    Player.STATE_READY -> {
                        // onPrepared fires once per preparation: only a change from IDLE or
                        // PREPARING counts, so returning to READY after buffering or a seek while
                        // playing does not fire it again.
                        if (vastViewListener != null && (playerState == STATE_IDLE || playerState == STATE_PREPARING)) {
                            playerState = STATE_PREPARED
                            vastViewListener?.onPrepared()
                        }
                    }
                    Player.STATE_ENDED -> {
                        // With REPEAT_MODE_ONE set by setLooping the player does not reach ENDED,
                        // so this fires only for non-looping playback.
                        playerState = STATE_COMPLETED
                        vastViewListener?.onCompletion()
                    }
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                Logger.instance.logDebug("Exoplayer Error")
                // onError reaches the listener for every failure; the four decoder and file codes
                // below also get extra handling, and any other code gets nothing more.
                playerState = STATE_ERROR
                error.printStackTrace()
                vastViewListener?.onError()
                when(error.errorCode){
                    // When the error URL, ad spot id and advertising id are all set, the failure
                    // is reported, then playback skips to the next item in the concatenation, or
                    // completes if the failed item was the last one. The three decoder codes below
                    // use the same steps.
                    PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND ->{
                        // Without the reporting parameters from setAdParams the failure is only
                        // recorded as STATE_ERROR, with no skip and no completion.
                        if (vastErrorUrl != null && !TextUtils.isEmpty(vastErrorUrl) && advertisingId != null && adspotId != null) {
                            VastErrorReporter(this@InstreamVideoView2.context!!, usingVolley).fireError401(
                                vastErrorUrl, adspotId, advertisingId, subscriberId,
                                metaData,packageName , contentId, adView
                            )
                            player?.run {
                                val nextWindowIndex = nextWindowIndex
                                if (nextWindowIndex != C.INDEX_UNSET) {
                                    seekTo(nextWindowIndex, C.TIME_UNSET)
                                } else {
                                    playerState = STATE_COMPLETED
                                    vastViewListener?.onCompletion()
                                }
                            }
                        } else {
                            playerState = STATE_ERROR
                            error.printStackTrace()
                        }
                    }
                    PlaybackException.ERROR_CODE_DECODING_FAILED ->{
                        if (vastErrorUrl != null && !TextUtils.isEmpty(vastErrorUrl) && advertisingId != null && adspotId != null) {
                            VastErrorReporter(this@InstreamVideoView2.context!!, usingVolley).fireError401(
                                vastErrorUrl, adspotId, advertisingId, subscriberId,
                                metaData,packageName , contentId, adView
                            )
                            player?.run {
                                val nextWindowIndex = nextWindowIndex
                                if (nextWindowIndex != C.INDEX_UNSET) {
                                    seekTo(nextWindowIndex, C.TIME_UNSET)
                                } else {
                                    playerState = STATE_COMPLETED
                                    vastViewListener?.onCompletion()
                                }
                            }
                        } else {
                            playerState = STATE_ERROR
                            error.printStackTrace()
                        }
                    }
                    PlaybackException.ERROR_CODE_DECODER_INIT_FAILED ->{
                        if (vastErrorUrl != null && !TextUtils.isEmpty(vastErrorUrl) && advertisingId != null && adspotId != null) {
                            VastErrorReporter(this@InstreamVideoView2.context!!, usingVolley).fireError401(
                                vastErrorUrl, adspotId, advertisingId, subscriberId,
                                metaData,packageName , contentId, adView
                            )
                            player?.run {
                                val nextWindowIndex = nextWindowIndex
                                if (nextWindowIndex != C.INDEX_UNSET) {
                                    seekTo(nextWindowIndex, C.TIME_UNSET)
                                } else {
                                    playerState = STATE_COMPLETED
                                    vastViewListener?.onCompletion()
                                }
                            }
                        } else {
                            playerState = STATE_ERROR
                            error.printStackTrace()
                        }
                    }
                    PlaybackException.ERROR_CODE_DECODER_QUERY_FAILED ->{
                        if (vastErrorUrl != null && !TextUtils.isEmpty(vastErrorUrl) && advertisingId != null && adspotId != null) {
                            VastErrorReporter(this@InstreamVideoView2.context!!, usingVolley).fireError401(
                                vastErrorUrl, adspotId, advertisingId, subscriberId,
                                metaData,packageName , contentId, adView
                            )
                            player?.run {
                                val nextWindowIndex = nextWindowIndex
                                if (nextWindowIndex != C.INDEX_UNSET) {
                                    seekTo(nextWindowIndex, C.TIME_UNSET)
                                } else {
                                    playerState = STATE_COMPLETED
                                    vastViewListener?.onCompletion()
                                }
                            }
                        } else {
                            playerState = STATE_ERROR
                            error.printStackTrace()
                        }
                    }
                    else ->{
                    }
                }
            }

            override fun onTracksChanged(tracks: Tracks) {
                // Resetting the cache makes the next getDuration call read the new item's length.
                duration = -1
                if (mediaUrls != null) {
                    Logger.instance.logDebug("onTracksChanged $currentIndex")
                    if (vastViewListener?.getAdType() == JioAdView.AD_TYPE.INSTREAM_VIDEO) {
                        // Worked case with three URLs: the first change has index 0 and fires no
                        // "complete"; the second and third have indexes 1 and 2 and each fire
                        // "complete" for the item before; a fourth change would have index 3,
                        // which is not below 3.
                        if (currentIndex > 0 && currentIndex < mediaUrls!!.size + offset) {
                            vastViewListener?.onTrackingEvent("complete")
                        }
                        vastViewListener?.onMediaIndexChanged(currentIndex)
                        currentIndex++
                    } else if (vastViewListener?.getAdType() == JioAdView.AD_TYPE.CONTENT_STREAM ||
                        vastViewListener?.getAdType() == JioAdView.AD_TYPE.CUSTOM_NATIVE
                    ) {
                        vastViewListener?.onMediaIndexChanged(currentIndex)
                        currentIndex++
                    }
                }
            }

            override fun onVideoSizeChanged(videoSize: VideoSize) {
                // These values drive the aspect-ratio fit in onMeasure and replace the
                // screen-based defaults set in init.
                mVideoHeight = videoSize.height
                mVideoWidth = videoSize.width
                Logger.instance.logDebug("mVideoHeight in exo size change $mVideoHeight")
                Logger.instance.logDebug("mVideoWidth in exo size change $mVideoWidth")
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {}

            override fun onLoadingChanged(isLoading: Boolean) {}

            override fun onTimelineChanged(timeline: Timeline, reason: Int) {}
        }
        player?.addListener(playerListener!!)
    }

    /**
     * The stored values are read by onPlayerError, which reports a failure only when vastErrorUrl,
     * adspotId and advertisingId are set, so call this before playback starts.
     */
    override fun setAdParams(vastErrorUrl: String?,
                    adspotId: String?,
                    advertisingId: String?,
                    subscriberId: String?,
                    metaData: Map<String, String?>?,
                    usingVolley: Boolean?,
                    adId: String?,
                    errorFlags: ErrorLogFlags?,
                    packageName: String?,
                    cid: String?) {
        this.vastErrorUrl = vastErrorUrl
        this.adspotId = adspotId
        this.advertisingId = advertisingId
        this.subscriberId = subscriberId
        this.metaData = metaData
        this.usingVolley = usingVolley
        this.adId = adId
        this.errorFlags = errorFlags
        this.packageName = packageName
        this.contentId = cid
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Returning false leaves every trackball event unhandled by this view.
     */
    public override fun onTrackballEvent(ev: MotionEvent): Boolean {
        return false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // In picture-in-picture mode, and in portrait full screen below, the view shrinks one side
        // so the video keeps its aspect ratio. Example: video 1920x1080 in a 1080x1920 space gives
        // 1920*1920 > 1080*1080, so height becomes 1080*1080/1920 = 607 and the view is 1080x607.
        if (Utility.isInPIPMode(context)) {
            var width = getDefaultSize(mVideoWidth, widthMeasureSpec)
            var height = getDefaultSize(mVideoHeight, heightMeasureSpec)
            if (mVideoWidth > 0 && mVideoHeight > 0) {
                // Cross-multiplying compares the two aspect ratios in integers; when they are
                // equal neither branch runs and the full space is kept.
                if (mVideoWidth * height > width * mVideoHeight) {
                    height = width * mVideoHeight / mVideoWidth
                } else if (mVideoWidth * height < width * mVideoHeight) {
                    width = height * mVideoWidth / mVideoHeight
                }
            }
            setMeasuredDimension(width, height)
        } else {
            val orientation = context?.resources?.configuration?.orientation
            val isPortrait =
                context != null && orientation != null && orientation == Configuration.ORIENTATION_PORTRAIT
            if (isPortrait && fullScreen) {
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
    }

    fun getVideoWidth() = mVideoWidth

    fun getVideoHeight() = mVideoHeight

    override fun setFullScreen(fullScreen: Boolean) {
        this.fullScreen = fullScreen
    }

    /**
     * Fixed at 1, and setObjectNo below ignores its argument, so the value never changes.
     */
    fun getObjectNo(): Int {
        return 1
    }

    override fun setObjectNo(objectNo: Int) {
        //do nothing
    }

    override fun setJioVastViewListener(jioVastViewListener: VideoEventListener?) {
        vastViewListener = jioVastViewListener
    }

    //pause if playing
    override fun pause() {
        // Only a playing player is paused, so the state stays unchanged when this is called while
        // buffering, prepared or already paused.
        player?.run {
            if (isPlaying) {
                Logger.instance.logDebug("exoplayer pause ")
                playWhenReady = false
                playerState = STATE_PAUSED
            }
        }
    }

    /***
     * This method sets the list of video urls
     */
    override fun setVideoURIs(adUrl: ArrayList<String>?) {
        // The incoming list is copied into a new ArrayList, so later changes to the caller's list
        // do not reach the player; a null list gives an empty list and an empty concatenation.
        mSeekWhenPrepared = 0
        mediaUrls = ArrayList()
        adUrl?.run {
            mediaUrls!!.addAll(adUrl)
        }
        invalidate()
        requestLayout()
        prepareMedia()
    }

    /**
     * Unlike setVideoURIs this leaves mSeekWhenPrepared as it was.
     */
    override fun setVideoURI(adUrl: String?) {
        mediaUrls = ArrayList()
        adUrl?.run {
            mediaUrls!!.add(adUrl)
        }
        invalidate()
        requestLayout()
        prepareMedia()
    }

    /***
     * This method prepares the media
     */
    private fun prepareMedia() {
        try {
            Logger.instance.logDebug("prepareMedia")
            player?.run {
                this@InstreamVideoView2.duration = -1
                // Holding playback means preparation only loads the media; playback begins when
                // start sets playWhenReady.
                playWhenReady = false
                buildMediaSource()
                // The player is prepared with resetPosition true and resetState false, so playback
                // starts at the first item's beginning.
                prepare(concatSource!!, true, false)
                // Set after prepare returns; the listener moves it to PREPARED when the player
                // reports READY.
                playerState = STATE_PREPARING
            }
        } catch (e: Exception) {
            Logger.instance.logDebug("prepareMedia Exception")
            e.printStackTrace()
            // A failure in building the source or preparing leaves the view in STATE_ERROR, which
            // isActive treats as inactive.
            playerState = STATE_ERROR
        }
    }

    private fun buildMediaSource() {
        concatSource = ConcatenatingMediaSource()
        // With no context, after reset, no sources are added and the player is prepared with an
        // empty concatenation.
        if(context != null){
            mediaUrls?.let {
                it.forEach {
                    concatSource!!.addMediaSource(createMediaSource3(it))
                }
            }
        }

    }

    /**
     * Start attaches this view as the video surface each time it is called, then turns on playback
     * and begins the progress loop.
     */
    override fun start() {
        Logger.instance.logDebug("exoplayer start ")
        playerView?.player = player
        invalidate()
        requestLayout()
        player?.setVideoTextureView(this)
        player?.playWhenReady = true
        playerState = STATE_PLAYING
        Logger.instance.logDebug("mVideoHeight: $mVideoHeight")
        Logger.instance.logDebug("mVideoWidth: $mVideoWidth")
        updateProgress()
    }

    private fun updateProgress() {
        // This is Kotlin's run scope function on the runnable, so it works as a null check: once
        // releasePlayer clears progressRunnable, nothing happens.
        progressRunnable?.run {
            if (vastViewListener != null) {
                val duration = player?.duration ?: 0
                val currentPosition = player?.currentPosition ?: 0
                vastViewListener?.onProgressUpdate(duration, currentPosition)
                // Removing any pending tick before posting keeps only one tick queued when start
                // is called several times.
                handler?.removeCallbacks(progressRunnable!!)

                val pc = player?.playbackState ?: Player.STATE_IDLE
                // The loop ends itself once the player is idle or ended; buffering, ready and
                // paused keep it ticking.
                if (pc != Player.STATE_IDLE && pc != Player.STATE_ENDED) {
                    // Check again after 1 second
                    handler?.postDelayed(progressRunnable!!, 1000)
                }
            } else {
                // Without a listener pending ticks are cancelled, so the loop stops until start
                // runs it again.
                handler?.removeCallbacks(progressRunnable!!)
            }
        }
    }

    override fun setVolume(level: Float) {
        player?.volume = level
    }

    override fun getVolume(): Int? {
        // The player volume is a Float; toInt truncates, so 0.5 gives 0 and 1.0 gives 1.
        return player?.volume?.toInt()?:0
    }

    private fun createMediaSource3(mediaUrl: String): MediaSource {
        val uri = Uri.parse(mediaUrl)
        val mediaItem = MediaItem.fromUri(uri)
        val mediaSrc: MediaSource
        // Both branches use a DefaultDataSourceFactory with the app's package name as the user
        // agent; only HLS URLs get an HLS source, and everything else is loaded as a single
        // progressive file.
        if (isHlsUrl(mediaUrl)) {
            val dataSourceFactory = DefaultDataSourceFactory(context!!, context!!.packageName)
            mediaSrc = HlsMediaSource.Factory(dataSourceFactory)
                .createMediaSource(mediaItem)
        } else {
            val dataSourceFactory = DefaultDataSourceFactory(context!!, context!!.packageName)
            mediaSrc = ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(mediaItem)
        }
        return mediaSrc
    }


    /**
     * Decides, from the URL text alone, whether createMediaSource3 builds an HLS source; an empty
     * URL is not HLS.
     */
    private fun isHlsUrl(url: String): Boolean {
        if (TextUtils.isEmpty(url)) {
            return false
        }
        val supportedExtensions = listOf("m3u8")
        // The query is dropped, then the text after the last dot of the last path segment is
        // compared. "a/v.m3u8?x=1" gives "m3u8", which is true. "v.hd.m3u8" gives "m3u8", which is
        // true. The match is case-sensitive.
        val    pathSegments: List<String?> = url.split(Regex("\\?")).first().split(Regex("/"))
        // A URL ending in "/" gives an empty last segment, which has no dot, so it counts as not
        // HLS.
        val    lastSegment = pathSegments[pathSegments.size - 1]
        val    extension: List<String> = lastSegment!!.split(Regex("\\."))
        return if(extension.size >1) {
            supportedExtensions.contains(extension[extension.size - 1])
        }else false
    }

    /**
     * Seeks to the given position if the player is active and it differs from the last requested one.
     */
    override fun seekTo(seekTo: Long) {
        // Seeks on an inactive player, for example while preparing, are stored but not applied
        // here; a repeat of the last requested position is skipped.
        val msec = seekTo.toInt()
        if (isActive()) {
            if (mSeekWhenPrepared != msec) {
                player?.seekTo(seekTo)
            }
        }
        mSeekWhenPrepared = msec
    }

    override fun isPlaying(): Boolean {
        if (isActive()) {
            player?.run {
                if (isPlaying) {
                    return true
                }
            }
        }
        return false
    }

    override fun getCurrentPosition(): Int {
        if (isActive()) {
            player?.run {
                return currentPosition.toInt()
            }
        }
        return 0
    }

    /**
     * The player's duration is read only when the cache is not positive; an inactive player resets
     * the cache and returns -1.
     */
    override fun getDuration(): Int {
        if (isActive()) {
            if (duration > 0) {
                return duration.toInt()
            }
            player?.run {
                this@InstreamVideoView2.duration = getDuration()
                return this@InstreamVideoView2.duration.toInt()
            }
        }
        duration = -1
        return duration.toInt()
    }
    /**
     * PREPARED, PLAYING, PAUSED, COMPLETED and SUSPENDED count as active; SUSPENDED has no effect
     * in practice because suspendPlayback has already set player to null.
     */
    private fun isActive() = (
            player != null &&
                    STATE_ERROR != playerState &&
                    STATE_IDLE != playerState &&
                    STATE_PREPARING != playerState)

    override fun getPlayerState(): Int {
        return playerState
    }

    /**
     * A playing player is stopped first, then releasePlayer clears everything; exceptions during
     * teardown are only logged.
     */
    override fun release() {
        try {
            player?.run {
                if (isPlaying) {
                    stop()
                }
                releasePlayer()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.instance.logDebug("Error while releasing exo player")
        }

    }

    override fun onStop() {
    }

    /**
     * Releases the player and all media-related resources.
     */
    private fun releasePlayer() {
        // After this the player, listener, handler, progress runnable and player view are all
        // null, so start, seekTo and updateMediaList do nothing or are caught, and only a new
        // instance can play again.
        player?.run {
            setVideoTextureView(null)
            // Clearing the listener before stop means the teardown sends no completion or progress
            // callbacks.
            vastViewListener = null
            stop()
            release()
            concatSource?.run {
                clear()
            }
            concatSource = null
            playerListener = null
            player = null
            // Set to IDLE here; suspendPlayback overwrites it with SUSPENDED right after.
            playerState = STATE_IDLE
            progressRunnable = null
            handler = null
            playerView = null
        }
    }

    /**
     * Only an active player is suspended, so calling this while preparing or after an error
     * changes nothing.
     */
    override fun suspendPlayback() {
        if (isActive()) {
            releasePlayer()
            playerState = STATE_SUSPENDED
            Logger.instance.logDebug("Unable to suspend video. Release Exo Player.")
        }
    }

    override fun updateMediaList(videoUrlList: ArrayList<String>?) {
        Logger.instance.logDebug("Inside update media. existing list size: ${mediaUrls?.size} updated list size: ${videoUrlList?.size}")
        videoUrlList?.run {
            try {
                if (player != null) {
                    // Only a change in length counts: a list of equal length with different URLs
                    // is ignored, and a shorter list adds nothing.
                    if (mediaUrls == null || mediaUrls!!.size != this@run.size) {
                        for (i in this@run.indices) {
                            val url = this@run[i]
                            if (mediaUrls != null) {
                                // Existing entries are kept and only the tail is appended.
                                // Example: 2 current URLs and a new list of 4 append items 2 and 3
                                // to both the concatenation and mediaUrls, so they play without
                                // preparing again.
                                if (i >= mediaUrls!!.size) {
                                    // concatSource is null if prepareMedia never ran or the player
                                    // was released; the resulting exception is caught and printed
                                    // below.
                                    concatSource!!.addMediaSource(createMediaSource3(url))
                                    mediaUrls?.add(url)
                                }
                            } else {
                                mediaUrls = ArrayList()
                                concatSource!!.addMediaSource(createMediaSource3(url))
                                mediaUrls?.add(url)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Only references are cleared; the player stays alive, but with context null, later URL lists
     * build empty sources and the error handler's context!! throws.
     */
    override fun reset() {
        displayMetrics = null
        mediaUrls = null
        metaData = null
        context = null
        adView = null
    }

    override fun setLooping() {
        val adType: JioAdView.AD_TYPE? = vastViewListener?.getAdType()
        // Looping repeats only the current item; instream video ads never loop.
        if (adType == JioAdView.AD_TYPE.CUSTOM_NATIVE || adType == JioAdView.AD_TYPE.CONTENT_STREAM || adType == JioAdView.AD_TYPE.DYNAMIC_DISPLAY) {
            Logger.instance.logDebug("setLooping of ExoPlayer is called")
            player?.setRepeatMode(Player.REPEAT_MODE_ONE)
        }
    }

    /**
     * Values returned by getPlayerState; SUSPENDED is set only by suspendPlayback.
     */
    companion object {
        private const val STATE_ERROR = -1
        private const val STATE_IDLE = 0
        private const val STATE_PREPARING = 1
        private const val STATE_PREPARED = 2
        private const val STATE_PLAYING = 3
        private const val STATE_PAUSED = 4
        private const val STATE_COMPLETED = 5
        private const val STATE_SUSPENDED = 8
    }

}
