/*
 * An ad video view that renders one android MediaPlayer onto this TextureView and exposes it
 * through the MediaController and InstreamPlayer interfaces. setVideoURI parses the address and
 * calls prepareMedia, which creates the player, or resets and reuses it, and attaches five
 * MediaPlayer callbacks. playerState holds what the player is actually doing, while targetState
 * holds what callers last asked for. start, pause and seekTo act at once only when the player is
 * in a playback state; otherwise the prepared callback applies them later. A handler polls
 * progress each second, and the buffering callback watches for a stalled position. cleanup clears
 * the callbacks and context, then releases the player.
 */
package com.galsavik.jioads.instreamads

import android.app.AlertDialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.SurfaceTexture
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.view.MotionEvent
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.MediaController

import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.cdnlogging.ErrorLogFlags
import com.galsavik.jioads.common.listeners.VideoEventListener
import com.galsavik.jioads.controller.VastErrorReporter
import com.galsavik.jioads.util.Logger
import com.galsavik.jioads.util.Utility

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The non-null assertion on mContext makes construction throw when no context is given. The view
 * is its own SurfaceTextureListener, so the TextureView surface callbacks below arrive here.
 */
internal open class JioInstreamMediaPlayer(mContext: Context?, mJioAdView: JioAdView?) : TextureView(mContext!!),
        TextureView.SurfaceTextureListener, MediaController.MediaPlayerControl, InstreamPlayer {

    /**
     * Posted on handler by updateProgress. cleanup sets it to null, which turns updateProgress
     * into a no-op.
     */
    private var progressRunnable: Runnable? = Runnable { this.updateProgress() }

    /**
     * Runs when prepareAsync finishes. playerState is set to PREPARED first, so the later seekTo
     * and start calls pass isInPlaybackState.
     */
    private var preparedListener: MediaPlayer.OnPreparedListener? = MediaPlayer.OnPreparedListener { mp ->
        playerState = STATE_PREPARED

        // Get the capabilities of the player for this stream
        val duration = mp.duration
        // Cached so that getDuration can answer without querying the player again.
        this.duration = duration
        Logger.logDebug("OnPreparedListener: Media Duration $duration")

        try {

            seekForwardable = true
            seekBackwardable = true
            pausable = true

            if (listener != null)
                listener!!.onMediaPrepared()

            videoWidth = mp.videoWidth
            videoHeight = mp.videoHeight

            // seekPosition is nonzero only if a seek was requested before preparation finished.
            // Example: seekTo(5000) while preparing stores 5000; here seekTo(5000) seeks and
            // resets it to 0.
            if (seekPosition != 0) {
                seekTo(seekPosition)
            }

            // start() called during preparation only recorded targetState = PLAYING; playback
            // begins here. A pause() in between would have changed targetState to PAUSED.
            if (targetState == STATE_PLAYING) {
                mp.duration
                start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.logDebug("Video Media player exception")

            // The VAST error report fires only with a non-empty error URL and with context and
            // metaData still set. cleanup nulls both. The local copies let them smart-cast to
            // non-null.
            if (null != vastErrorUrl && !TextUtils.isEmpty(vastErrorUrl)) {
                val ctx = context
                val map = metaData
                if (ctx != null && map != null) {
                    VastErrorReporter(ctx, getVolleyEnabled()).fireError401(
                        vastErrorUrl, adspotId, advertisingId, subscriberId, map, packageName, cid, null
                    )
                }
            }
        }
    }

    /**
     * Both states become COMPLETED, which also stops updateProgress from posting itself again.
     */
    private var completionListener: MediaPlayer.OnCompletionListener? = MediaPlayer.OnCompletionListener {
        Logger.logDebug("Media player $objectNo OnComplete listener")
        surface?.let { it.release() }
        playerState = STATE_PLAYBACK_COMPLETED
        targetState = STATE_PLAYBACK_COMPLETED

        if (null != listener)
            listener!!.onMediaCompleted()
    }

    /**
     * Returning true marks the error as handled, so MediaPlayer does not go on to call the
     * completion listener.
     */
    private var errorListener: MediaPlayer.OnErrorListener? = object : MediaPlayer.OnErrorListener {

        override fun onError(mp: MediaPlayer, framework_err: Int, impl_err: Int): Boolean {
            Logger.logDebug("Error: $framework_err,$impl_err")
            playerState = STATE_ERROR
            targetState = STATE_ERROR

            /* Otherwise, pop up an error dialog so the user knows that
          * something bad has happened. Only try and pop up the dialog
          * if we're attached to a window. When we're going away and no
          * longer have a window, don't bother showing the user an error.
          */
            if (null != listener) {
                listener?.onMediaError()
                return true
            }

            // Reached only when no listener is set. The dialog appears only while the view is
            // attached to a window, which is when windowToken is non-null.
            if (windowToken != null && context != null) {
                context!!.resources
                val dialogBuilder = AlertDialog.Builder(context)
                        .setTitle("Video")
                        .setMessage("error message")
                dialogBuilder.setPositiveButton("OK", { dialog, which ->
                    if (null != listener) {
                        listener?.onMediaCompleted()
                    }
                }).setCancelable(false)
                        .show()
            }
            return true
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the view.
     */
    private var bufferHandler: Handler = Handler()
    /**
     * Runs 3000 ms after the buffering callback saw a frozen position with the stream fully
     * buffered. Example: lastPosition 12000 and currentPosition still 12000 means the listener is
     * asked to restart preparation. Otherwise the new position is recorded.
     */
    private val bufferRunnable: Runnable = Runnable {
        bufferCheckPending = false
        if (mediaPlayer != null) {
            if (lastPosition != 0 && mediaPlayer!!.currentPosition != 0
                && lastPosition == mediaPlayer!!.currentPosition) {
                if (listener != null) {
                    Logger.logDebug(
                        "After 3 Seconds, the video is still stuck. Going for onStartPrepare"
                    )
                    listener?.onStartPrepare(false, null, null)
                }
            } else {
                lastPosition = mediaPlayer!!.currentPosition
                bufferCheckPending = false
            }
        } else {
            Logger.logDebug("MediaPlayer is empty inside Runnable")
        }
    }

    /**
     * A position of zero never counts as stalled, so a fresh start is not flagged. A check is
     * scheduled only at 100 percent and only when none is pending; the flag keeps posts from
     * stacking. Any movement cancels the pending check.
     */
    private var bufferingListener: MediaPlayer.OnBufferingUpdateListener? = MediaPlayer.OnBufferingUpdateListener { mp, percent ->
        bufferPercentage = percent

        if (lastPosition != 0 && mp.currentPosition != 0 && lastPosition == mp.currentPosition) {
            Logger.logDebug(
                "Media Player " + objectNo + " OnBufferingUpdateListener(), Percent = "
                    + percent + ", Position = " + mp.currentPosition
            )
            Logger.logDebug("Stucked Video !!!")
            if (percent == 100 && !bufferCheckPending) {
                bufferCheckPending = true
                bufferHandler.postDelayed(bufferRunnable, 3000)
            } else {
                Logger.logDebug("Handler is already initiated or buffer percent is not 100")
            }
        } else {
            lastPosition = mp.currentPosition
            bufferHandler.removeCallbacks(bufferRunnable)
            bufferCheckPending = false
        }
    }

    /**
     * Stores the new size for onMeasure without requesting a new layout.
     */
    private var videoSizeListener: MediaPlayer.OnVideoSizeChangedListener? = MediaPlayer.OnVideoSizeChangedListener { mp, width, height ->
        Logger.logDebug("Media Player " + objectNo + " OnVideoSizeChangedListener() " +
            width + ", " + height)
        videoWidth = mp.videoWidth
        videoHeight = mp.videoHeight
    }

    private var context: Context? = mContext
    private var adView: JioAdView? = mJioAdView

    /**
     * Used here only in log messages and by getObjectNo.
     */
    private var objectNo: Int = 1

    private var executor: ExecutorService? = null
    private var videoUri: Uri? = null
    private var duration: Int = 0

    /**
     * Both hold the STATE_ constants below. targetState is the requested state that the prepared
     * callback honours.
     */
    private var playerState: Int = 0
    private var targetState: Int = 0

    private var mediaPlayer: MediaPlayer? = null
    private var bufferPercentage: Int = 0
    private var listener: VideoEventListener? = null
    /**
     * Pending seek in milliseconds, applied once the player is prepared.
     */
    private var seekPosition: Int = 0
    /**
     * Last observed playback position in milliseconds, used for stall detection. Zero means
     * nothing has been observed yet.
     */
    private var lastPosition: Int = 0
    private var bufferCheckPending: Boolean = false
    private var pausable: Boolean = false
    private var seekBackwardable: Boolean = false
    private var seekForwardable: Boolean = false
    private var videoWidth: Int = 0
    private var videoHeight: Int = 0
    private var surface: Surface? = null
    private var fullScreen: Boolean = false
    private var surfaceTexture: SurfaceTexture? = null

    private var metaData: Map<String, String>? = null
    private var advertisingId: String? = null
    private var subscriberId: String? = null
    private var volleyEnabled: Boolean? = false

    private var vastErrorUrl: String? = null

    private var adspotId: String? = null
    private var adId: String? = null
    private var errorFlags: ErrorLogFlags? = null
    private var handler: Handler? = null
    private var packageName: String? = null
    private var cid: String? = null

    /**
     * init sets both states to IDLE and creates the progress handler on the constructing thread.
     */
    init {
        init(context!!)
        surfaceTextureListener = this
    }

    /**
     * True only while a player exists and its state is not error, idle or preparing. Prepared,
     * playing, paused and completed all count.
     */
    private fun isInPlaybackState(): Boolean {
        return (mediaPlayer != null && playerState != STATE_ERROR
            && playerState != STATE_IDLE && playerState != STATE_PREPARING)
    }

    /**
     * The first call creates and prepares the player on the calling thread. Later calls reuse it:
     * reset, then setDataSource and prepareAsync on a one-thread executor. Exceptions thrown
     * inside the submitted task are caught there and reported through the handler, so the catch
     * below only sees reset() and submission failures.
     */
    private fun prepareMedia() {

        try {
            // A null context, as left by cleanup, reports an error at once.
            if (context == null) {
                playerState = STATE_ERROR
                targetState = STATE_ERROR
                if(null != listener) {
                    listener?.onMediaError()
                }
                return
            }

            Logger.logDebug("prepareMedia MediaPlayer =  " + objectNo)

            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer()
                // -1 marks the duration as unknown until the prepared callback stores the real
                // one.
                duration = -1
                bufferPercentage = 0

                // Callbacks are attached before prepareAsync, so neither the prepared nor the
                // error callback can be missed.
                attachListeners()

                try {
                    mediaPlayer?.setDataSource(context!!, videoUri!!)
                    mediaPlayer?.prepareAsync()
                }    catch (e: Exception) {
                    Logger.logDebug("prepareMedia error " + e.message)
                    e.printStackTrace()
                    playerState = STATE_ERROR
                    targetState = STATE_ERROR
                    if(null != listener) {
                        listener?.onMediaError()
                    }
                    return
                }

                // Set only after prepareAsync returned without throwing; the prepared callback
                // later moves the state to PREPARED.
                playerState = STATE_PREPARING
            } else {
                try {
                    // Clearing targetState drops any start request made before this URI was set.
                    playerState = STATE_IDLE
                    targetState = STATE_IDLE
                    mediaPlayer?.reset()

                    // A single thread runs successive re-prepares in submission order.
                    if (executor == null) executor = Executors.newFixedThreadPool(1)
                    executor!!.submit(Runnable {
                        try {
                            mediaPlayer?.setDataSource(context!!, videoUri!!)
                            mediaPlayer?.prepareAsync()
                        } catch (e: Exception) {
                            Logger.logDebug("prepareMedia error " + e.message)
                            e.printStackTrace()
                            // Moves the state change and the error callback back to the handler's
                            // thread.
                            handler?.post {
                                playerState = STATE_ERROR
                                targetState = STATE_ERROR
                                listener?.onMediaError()
                            }
                        }
                    })
                }
                catch (e: Exception) {
                    Logger.logDebug("prepareMedia error " + e.message)
                    e.printStackTrace()
                    playerState = STATE_ERROR
                    targetState = STATE_ERROR
                    if(null != listener) {
                        listener?.onMediaError()
                    }
                    return
                }

                // Set right after submission, possibly before the background task has run.
                playerState = STATE_PREPARING
            }
        } catch (ex: Exception) {
            Logger.logDebug("prepareMedia Exception")
            ex.printStackTrace()
            playerState = STATE_ERROR
            targetState = STATE_ERROR
        }
    }

    /**
     * Does nothing when no player exists. The callbacks are detached before reset and release, so
     * no callback reaches this view during teardown. The surface is detached before release.
     * shutdown lets queued tasks finish but accepts no new ones.
     */
    private fun releasePlayer() {
        Logger.logDebug("Inside JioInstreamMediaPlayer release")
        if (mediaPlayer != null) {
            adView = null
            executor?.shutdown()
            executor = null
            listener = null
            clearListeners()
            mediaPlayer?.reset()
            mediaPlayer?.setSurface(null)
            mediaPlayer?.release()
            mediaPlayer = null
            playerState = STATE_IDLE
            targetState = STATE_IDLE
        }
    }

    private fun clearListeners() {
        mediaPlayer?.setOnCompletionListener(null)
        mediaPlayer?.setOnBufferingUpdateListener(null)
        mediaPlayer?.setOnPreparedListener(null)
        mediaPlayer?.setOnErrorListener(null)
        mediaPlayer?.setOnVideoSizeChangedListener(null)
    }

    private fun attachListeners() {
        mediaPlayer?.setOnPreparedListener(preparedListener)
        mediaPlayer?.setOnCompletionListener(completionListener)
        mediaPlayer?.setOnErrorListener(errorListener)
        mediaPlayer?.setOnBufferingUpdateListener(bufferingListener)
        mediaPlayer?.setOnVideoSizeChangedListener(videoSizeListener)
    }

    /**
     * start() calls this first; after that it reposts itself every 1000 ms while the player is
     * playing. Removing the earlier post before reposting keeps at most one queued. When the
     * listener or player is missing, any pending post is removed.
     */
    private fun updateProgress() {
        if (progressRunnable != null) {
            if (listener != null && mediaPlayer != null) {
                if (mediaPlayer!!.isPlaying) {
                    val duration = if (mediaPlayer == null) 0L else this.duration.toLong()

                    val current = (mediaPlayer?.currentPosition ?: 0).toLong()

                    listener?.onProgressUpdate(duration, current)

                    handler?.removeCallbacks(progressRunnable!!)

                    // Yields the playerState field when a player exists, and IDLE otherwise.
                    val state = (mediaPlayer?.run { playerState }) ?: STATE_IDLE

                    // Keep polling until completed
                    if (state != STATE_IDLE
                        && state != STATE_PLAYBACK_COMPLETED) {
                        handler?.postDelayed(progressRunnable!!, 1000)
                    }
                }
                return
            }
            handler?.removeCallbacks(progressRunnable!!)
        }
    }

    override fun canPause(): Boolean {
        return pausable
    }

    override fun canSeekBackward(): Boolean {
        return seekBackwardable
    }

    override fun canSeekForward(): Boolean {
        return seekForwardable
    }

    override fun seekToStart() {
        seekTo(0)
    }

    fun getVolleyEnabled(): Boolean? {
        return volleyEnabled
    }

    /**
     * The last percentage from the buffering callback, or 0 when no player exists.
     */
    override fun getBufferPercentage(): Int {
        return if (mediaPlayer != null) {
            bufferPercentage
        } else {
            0
        }
    }

    fun getBufferRunnable(): Runnable {
        return bufferRunnable
    }

    /**
     * Returns 0 outside the playback states and whenever the player throws IllegalStateException.
     */
    override fun getCurrentPosition(): Int {
        if (isInPlaybackState()) {
            try {
                if (mediaPlayer != null) {
                    return mediaPlayer!!.currentPosition
                }
            } catch (e : IllegalStateException) {
                e.printStackTrace()
            }
        }
        return 0
    }

    /**
     * A positive cached value is returned as is. A value of zero or less is read again from the
     * player. Outside the playback states the cache is set to -1, so during PREPARING the result
     * is -1.
     */
    override fun getDuration(): Int {
        if (isInPlaybackState()) {
            if (duration > 0) {
                return duration
            }
            mediaPlayer?.let {
                duration = it.duration
            }
            return duration
        }
        duration = -1
        return duration
    }

    open fun getObjectNo(): Int {
        return objectNo
    }

    override fun getPlayerState(): Int {
        return playerState
    }

    fun getSurfaceTexture1(): SurfaceTexture? {
        return this.surfaceTexture
    }

    /**
     * Reads the device's music stream volume index through the View's own context, not the gain
     * given to setVolume. Any failure returns 0.
     */
    override fun getVolume(): Int? {
        try {
            val audioManager = getContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
            return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        } catch (e: Exception) {
            return 0
        }
    }

    override fun isPlaying(): Boolean {
        return isInPlaybackState() && mediaPlayer?.isPlaying == true
    }

    /**
     * In picture-in-picture mode, and in portrait full screen, the video is fitted to its aspect
     * ratio. In portrait mode that is not full screen, a landscape or square video passes the
     * incoming specs through, and a portrait video uses its pixel size. In landscape, a landscape
     * video takes the parent's measured size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (Utility.isInPIPMode(context)) {
            var width = getDefaultSize(videoWidth, widthMeasureSpec)
            var height = getDefaultSize(videoHeight, heightMeasureSpec)
            if (videoWidth > 0 && videoHeight > 0) {
                // for compatibility, we adjust size based on aspect ratio
                if (videoWidth * height > width * videoHeight) {
                    height = width * videoHeight / videoWidth
                } else if (videoWidth * height < width * videoHeight) {
                    width = height * videoWidth / videoHeight
                }
            }
            setMeasuredDimension(width, height)
        }else{
            if (context?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT && !fullScreen) {

                if (videoWidth >= videoHeight) {
                    setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
                }else{
                    setMeasuredDimension(videoWidth, videoHeight);
                }


            } else {
                if (context?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    var width = getDefaultSize(videoWidth, widthMeasureSpec)
                    var height = getDefaultSize(videoHeight, heightMeasureSpec)
                    if (videoWidth > 0 && videoHeight > 0) {
                        // for compatibility, we adjust size based on aspect ratio
                        if (videoWidth * height > width * videoHeight) {
                            height = width * videoHeight / videoWidth
                        } else if (videoWidth * height < width * videoHeight) {
                            width = height * videoWidth / videoHeight
                        }
                    }
                    setMeasuredDimension(width, height)
                }else{
                    if (videoWidth >= videoHeight) {
                        // The parent must be a View, or the cast throws.
                        setMeasuredDimension((parent as View).getMeasuredWidth(), (parent as View).getMeasuredHeight());
                    } else {
                        setMeasuredDimension(videoWidth, videoHeight);
                    }

                }
            }
        }
    }

    /**
     * Wraps the view's SurfaceTexture in a Surface and hands it to an existing player. A failure
     * marks both states as error.
     */
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        Logger.logDebug("Inside onSurfaceTextureAvailable")
        try {
            if (mediaPlayer != null) {
                this.surface = Surface(getSurfaceTexture())
                mediaPlayer!!.setSurface(this.surface)
                this.surface?.let {
                    it.release()
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            playerState = STATE_ERROR
            targetState = STATE_ERROR
        }
    }

    /**
     * Returning false tells TextureView that the listener will release the SurfaceTexture itself.
     * The player is detached so it stops drawing to the destroyed texture.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        Logger.logDebug("Inside onSurfaceTextureDestroyed")
        this.surface?.let {
            it.release()
        }
        mediaPlayer?.setSurface(null)
        return false
    }

    /**
     * Rebuilds the Surface wrapper for the resized texture without passing it to the player.
     */
    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        this.surface = Surface(surface)
        Logger.logDebug("onSurfaceTextureSizeChanged && hashcode = " + surface.hashCode())
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
        // A new wrapper is made only when the current one is missing or no longer valid.
        if (this.surface?.isValid != true) this.surface = Surface(surface)
    }

    override fun onTrackballEvent(ev: MotionEvent): Boolean {
        return false
    }

    /**
     * The state becomes PAUSED only if the player was actually playing. targetState is always set,
     * so a pause during preparation stops the prepared callback from starting playback.
     */
    override fun pause() {
        if (isInPlaybackState()) {
            if (mediaPlayer != null && mediaPlayer?.isPlaying == true) {
                Logger.logDebug("mediaplayer pause")
                mediaPlayer?.pause()

                playerState = STATE_PAUSED
            }
        }
        targetState = STATE_PAUSED
    }

    /**
     * On API 26 and above, SEEK_CLOSEST seeks to the nearest frame rather than a sync frame.
     * Outside the playback states the value is kept in seekPosition for the prepared callback.
     * After an immediate seek it is cleared to 0.
     */
    override fun seekTo(msec: Int) {
        var newMsec = msec
        if (isInPlaybackState()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mediaPlayer?.seekTo(newMsec.toLong(), MediaPlayer.SEEK_CLOSEST)
            } else {
                mediaPlayer?.seekTo(newMsec)
            }
            newMsec = 0
        }
        seekPosition = newMsec
    }

    override fun setFullScreen(isFullscreen: Boolean) {
        fullScreen = isFullscreen
    }

    override fun setJioVastViewListener(jioVastViewListener: VideoEventListener?) {
        listener = jioVastViewListener
    }

    override fun setObjectNo(objectNo: Int) {
        this.objectNo = objectNo
    }

    fun setSurfaceTexture1(surfaceTexture: SurfaceTexture?) {
        this.surfaceTexture = surfaceTexture
    }

    /**
     * Clears any pending seek, requests a new layout and starts preparation.
     */
    override fun setVideoURI(url: String?) {
        videoUri = Uri.parse(url)
        seekPosition = 0
        invalidate()
        requestLayout()
        prepareMedia()
    }

    override fun setVideoURIs(adUrl: ArrayList<String>?) {
    }

    fun setVolleyEnabled(volleyEnabled: Boolean?) {
        this.volleyEnabled = volleyEnabled
    }

    /**
     * Applies the same gain to both channels; without a player this does nothing.
     */
    override fun setVolume(volume: Float) {
        mediaPlayer?.setVolume(volume, volume)
    }

    /**
     * Outside the playback states only targetState is recorded, and the prepared callback starts
     * playback later. Otherwise progress polling starts at once.
     */
    override fun start() {
        if (isInPlaybackState()) {
            invalidate()
            requestLayout()
            mediaPlayer?.start()
            Logger.logDebug("default mediaplayer started")
            playerState = STATE_PLAYING

            updateProgress()

        }
        targetState = STATE_PLAYING
    }

    /**
     * The surface is released first. Then the callbacks, context, handler and listener are nulled
     * and the player is released. Afterwards prepareMedia finds no context and reports an error
     * instead of preparing.
     */
    override fun cleanup() {
        Logger.logDebug("Inside JioInstreamMediaPlayer cleanup")
        if(null != surface) {
            surface?.let {
                it.release()
            }
            surface = null
            playerState = STATE_IDLE
        }
        adView = null
        surfaceTextureListener = null
        surface = null
        bufferingListener = null
        preparedListener = null
        completionListener = null
        errorListener = null
        videoSizeListener = null
        context = null
        metaData = null
        listener = null
        progressRunnable = null
        handler = null
        releasePlayer()
    }

    /**
     * Leaves the player in its idle state. The next prepareMedia calls reset again before
     * setDataSource.
     */
    override fun stopPlayback() {
        mediaPlayer?.stop()
        mediaPlayer?.reset()
    }

    /**
     * Acts only in a playback state. playerState is set to RELEASED after releasePlayer has reset
     * it to IDLE, so getPlayerState reports 8.
     */
    override fun release() {
        if (isInPlaybackState()) {
            releasePlayer()
            playerState = STATE_MEDIA_PLAYER_RELEASED
            Logger.logDebug("Released MediaPlayer $objectNo")
        }
    }

    /**
     * Unlike seekTo, seekPosition keeps the requested value even after an immediate seek. The Long
     * is narrowed with toInt.
     */
    override fun seekToMillis(msec: Long) {
        if (isInPlaybackState()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mediaPlayer?.seekTo(msec, MediaPlayer.SEEK_CLOSEST)
            } else {
                mediaPlayer?.seekTo(msec.toInt())
            }

        }
        seekPosition = msec.toInt()
    }

    override fun getAudioSessionId(): Int {
        return 0
    }

    override fun setVideoUrlList(videoUrlList: ArrayList<String>?) {

    }

    /**
     * This handler runs progress polling and receives error posts from the executor thread.
     */
    private fun init(context: Context) {
        videoWidth = 0
        videoHeight = 0
        playerState = STATE_IDLE
        targetState = STATE_IDLE
        this.context = context
        handler = Handler()
    }

    /**
     * The player is stopped only if it is playing, then released. Exceptions are logged and not
     * rethrown, and nothing happens without a player.
     */
    override fun stopAndRelease() {
        try {
            mediaPlayer?.let {
                if (it.isPlaying) {
                    it.stop()
                }
                releasePlayer()
            }
        } catch (e: Exception) {
            Logger.logErrorMessage("Error while releasing media player: " + Utility.printStacktrace(e))
        }
    }

    /**
     * vastErrorUrl, adspotId, advertisingId, subscriberId, metaData, packageName, cid and
     * usingVolley feed the VAST error report in the prepared callback.
     */
    override fun setAdData(
        vastErrorUrl: String?,
        adspotId: String?,
        advertisingId: String?,
        subscriberId: String?,
        metaData: Map<String, String>?,
        usingVolley: Boolean?,
        adId: String?,
        errorFlags: ErrorLogFlags?,
        packageName: String?,
        cid: String?
    ) {
        this.vastErrorUrl = vastErrorUrl
        this.adspotId = adspotId
        this.advertisingId = advertisingId
        this.subscriberId = subscriberId
        this.metaData = metaData
        volleyEnabled = usingVolley
        this.adId = adId
        this.errorFlags = errorFlags
        this.packageName = packageName
        this.cid = cid
    }

    companion object {

        /**
         * Player states
         */
        private const val STATE_ERROR = -1

        private const val STATE_IDLE = 0

        private const val STATE_PREPARING = 1

        private const val STATE_PREPARED = 2

        private const val STATE_PLAYING = 3

        private const val STATE_PAUSED = 4

        private const val STATE_PLAYBACK_COMPLETED = 5

        /**
         * Set only by release(), after releasePlayer has reset the state to IDLE.
         */
        private const val STATE_MEDIA_PLAYER_RELEASED = 8
    }
}
