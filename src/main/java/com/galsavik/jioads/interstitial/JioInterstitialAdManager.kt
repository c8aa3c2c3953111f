/*
 * Shows a full-screen interstitial ad by placing shared state in the AdControllerHolder singleton
 * and then starting one of two activities with intent extras. The caller constructs the manager
 * and calls setJioAdView. For video ads, and for native ads that need a player, that call creates
 * the player, sets its source and starts a timeout timer. showAd or showVideoAd then launches the
 * activity. Player callbacks are forwarded to the video listener and the ad view listener, while a
 * timeout or preparation error reports through the VAST controller and runs cleanUp. The launched
 * activities register themselves through the setAlive methods, so forceCloseAd2 can finish them
 * before another ad is shown.
 */
package com.galsavik.jioads.interstitial

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.MutableContextWrapper
import android.os.CountDownTimer
import android.text.TextUtils
import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.adinterfaces.JioAdError.JioAdErrorType
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.adinterfaces.JioAdView.AD_TYPE
import com.galsavik.jioads.common.listeners.AdViewEventListener
import com.galsavik.jioads.common.listeners.VideoEventListener
import com.galsavik.jioads.common.listeners.VideoProgressListener
import com.galsavik.jioads.controller.AdControllerHolder
import com.galsavik.jioads.controller.JioAdViewController
import com.galsavik.jioads.controller.JioVastAdController
import com.galsavik.jioads.controller.VastErrorReporter
import com.galsavik.jioads.instreamads.InstreamPlayer
import com.galsavik.jioads.instreamads.InstreamVideoView2
import com.galsavik.jioads.instreamads.JioInstreamMediaPlayer
import com.galsavik.jioads.util.Constants
import com.galsavik.jioads.util.Logger
import java.io.Serializable

/**
 * One instance serves one ad spot. Its fields are filled step by step through setJioAdView, showAd
 * or showVideoAd, and are emptied by cleanUp.
 */
internal class JioInterstitialAdManager {

    /**
     * Both intent construction and startActivity use this context. Each intent carries
     * FLAG_ACTIVITY_NEW_TASK, so the context may be an application or wrapper context rather than
     * an Activity.
     */
    private val context: Context
    private var adSpotId: String?
    private var jioAdView: JioAdView? = null
    /**
     * Chooses which init path setJioAdView, showAd and showVideoAd take. It can be replaced later
     * through setInterstitialType.
     */
    private var interstitialType: InterstitialType?
    private var adData: Any? = null
    private var jioAdViewController: JioAdViewController?
    private var jioAdViewListener: AdViewEventListener?
    private var videoView: InstreamPlayer? = null
    /**
     * Only one of exoPlayerView and mediaPlayerView is created by initVastPlayer, depending on
     * isExoPlayer. videoView points at whichever one exists.
     */
    private var exoPlayerView: InstreamVideoView2? = null
    private var mediaPlayerView: JioInstreamMediaPlayer? = null
    private var isExoPlayer = false
    private var jioVastAdController: JioVastAdController? = null
    /**
     * Set only by the second constructor. initVideoView will not launch when it is null or empty,
     * and otherwise passes the whole list as a Serializable extra.
     */
    private var videoUrlList: List<Array<Any>>? = null
    private var videoListener: VideoProgressListener? = null
    /**
     * Set on completion, so the timeout timer's onFinish does not report a timeout for a video
     * that already finished.
     */
    private var videoFinished = false
    private var timeoutTimer: CountDownTimer? = null
    /**
     * Holds the last value reported through onShouldDisplayChanged.
     */
    private var shouldDisplay = true
    /**
     * Both layout ids stay -1 until showVideoAd stores them for a VIDEO ad, and they are only sent
     * by initVideoView.
     */
    private var vastPortraitLayoutId:Int = -1
    private var vastLandscapeLayoutId:Int = -1
    private  var ccbString:String
    /**
     * Defaults to 0. It is forwarded only when the controller reports a non-null rewardedDuration.
     */
    private var rewardAmount: Long? = 0
    /**
     * The two activities register themselves here, and forceCloseAd2 casts these values back to
     * those activity types to finish them.
     */
    private var aliveInterstitialActivityContext: Context? = null
    private var aliveVastActivityContext: Context? = null


    /**
     * Constructor for non-video ads. It leaves jioVastAdController null, so the safe reportError
     * calls in initNativeView and initWebView do nothing for ads built this way.
     */
    constructor(
        context: Context,
        adspotId: String?,
        interstitialType: InterstitialType?,
        jioAdViewController: JioAdViewController,
        jioAdViewListener: AdViewEventListener?,
        ccbString: String
    ) {
        this.context = context
        this.adSpotId = adspotId
        this.interstitialType = interstitialType
        this.jioAdViewController = jioAdViewController
        this.jioAdViewListener = jioAdViewListener
        this.ccbString = ccbString
    }

    /**
     * Constructor for VAST video ads. It supplies the controller that resolves URLs and reports
     * errors, the playlist and the reward amount.
     */
    constructor(
        context: Context,
        adspotId: String?,
        interstitialType: InterstitialType?,
        jioAdViewController: JioAdViewController,
        jioAdViewListener: AdViewEventListener?,
        jioVastAdController: JioVastAdController?,
        videoUrlList: List<Array<Any>>?,
        rewardAmount: Long?,
        ccbString: String
    ) {
        this.context = context
        this.adSpotId = adspotId
        this.interstitialType = interstitialType
        this.jioAdViewController = jioAdViewController
        this.jioAdViewListener = jioAdViewListener
        this.jioVastAdController = jioVastAdController
        this.videoUrlList = videoUrlList
        this.rewardAmount = rewardAmount
        this.ccbString = ccbString
    }

    /**
     * Publishes the controller, view, listener and this manager to the holder before
     * startActivity, so the native activity finds them in place when it starts.
     */
    private fun initNativeView() {
        try {
            val controllerHolder = AdControllerHolder.instance
            controllerHolder?.setAdViewController(jioAdViewController)
            controllerHolder?.setJioAdView(jioAdView)
            controllerHolder?.setAdEventListener(jioAdViewListener)
            controllerHolder?.setInterstitialAdManager(this)

            val intent = Intent(context, JioInterstitalAdActivity::class.java).apply {
                putExtra("adType", "native")
                putExtra("adSpotId", adSpotId)
                putExtra("ccbString", ccbString)
                putExtra(
                    "screen_orientation",
                    jioAdViewController?.getResponseHeaderValue(Constants.ResponseHeaderKeys.Jio_AD_ORIENTATION)
                )
                putExtra(
                    "close_delay",
                    jioAdViewController?.getIntHeader(Constants.ResponseHeaderKeys.Jio_SKIP_DURATION)
                )
                // NEW_TASK allows launching from a non-Activity context. REORDER_TO_FRONT brings
                // an existing instance of the activity forward instead of stacking another one.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)

            }
            context.startActivity(intent)

            // onAdDisplayed fires here only for native ads without player support. Otherwise the
            // player created in setJioAdView is handed to the holder and onAdDisplayed is not
            // called from this method.
            if(jioAdViewListener != null && jioAdViewController != null && !jioAdViewController!!.isNativeAdSupported()){
                jioAdViewListener?.onAdDisplayed()
            }else{
                if(jioAdViewController != null && jioAdViewController!!.isNativeAdSupported()){
                    if (isExoPlayer)
                        controllerHolder?.setInstreamController(exoPlayerView)
                    else controllerHolder?.setInstreamMediaPlayer(mediaPlayerView)
                }
            }

            // Turns off the launch animation. A MutableContextWrapper is unwrapped first, because
            // only an Activity has overridePendingTransition.
            if (context is MutableContextWrapper && context.baseContext is Activity) {
                (context.baseContext as Activity).overridePendingTransition(0, 0)
            } else if (context is Activity) {
                context.overridePendingTransition(0, 0)
            }
        } catch (e: Exception) {
            val jioAdError = JioAdError.fromType(JioAdErrorType.ERROR_RENDITION_ERROR)
            jioAdError.errorDescription = "Interstitial native Ad Error"
            jioVastAdController?.reportError(jioAdError,"Exception inside InitNativeView")
        }
    }

    /**
     * Launches the VAST activity. The player must already exist from setJioAdView, because the
     * holder is given exoPlayerView or mediaPlayerView here.
     */
    private fun initVideoView() {
        try {
            Logger.instance.logDebug("Inside initVideoView")
            if (videoUrlList != null && videoUrlList!!.isNotEmpty()) {
                val controllerHolder = AdControllerHolder.instance
                controllerHolder?.setAdEventListener(jioAdViewListener)
                controllerHolder?.setJioAdView(jioAdView)
                controllerHolder?.setInterstitialAdManager(this)
                if (isExoPlayer) {
                    controllerHolder?.setInstreamController(exoPlayerView)
                } else {
                    controllerHolder?.setInstreamMediaPlayer(mediaPlayerView)
                }

                val intent =
                    Intent(context, JioVastInterstitialActivity::class.java).apply {
                        // Only the first playlist entry is sent as the primary URL. The full list
                        // follows in "videoUrlList".
                        putExtra(
                            "video_url",
                            jioVastAdController?.getVideoUrl(0)
                        )
                        putExtra(
                            "adSpotId",
                            jioAdView?.adSpotId
                        )
                        putExtra(
                            "close_delay",
                            jioAdViewController?.getIntHeader(Constants.ResponseHeaderKeys.Jio_SKIP_DURATION)
                        )
                        putExtra("videoUrlList", videoUrlList as Serializable)
                        putExtra("vastPortraitLayoutId", vastPortraitLayoutId)
                        putExtra("vastLandscapeLayoutId", vastLandscapeLayoutId)
                        // Records the orientation in effect at launch, alongside the orientation
                        // requested by the ad.
                        putExtra("prevOrientation", context.resources.configuration.orientation)
                        // This path reads the orientation header through getIntHeader, while the
                        // native and html paths send it through getResponseHeaderValue.
                        putExtra(
                            "screen_orientation",
                            jioAdViewController?.getIntHeader(Constants.ResponseHeaderKeys.Jio_AD_ORIENTATION)
                        )

                        // When rewardedDuration is null the "rewardAmount" extra is left out
                        // completely, not sent as 0.
                        if (jioAdViewController?.rewardedDuration != null) {
                            putExtra("rewardAmount", rewardAmount)
                        }

                        putExtra(
                            "ccbString",
                            ccbString
                        )

                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    }
                context.startActivity(intent)
                Logger.instance.logDebug(adSpotId + " startActivity fired")

                if (context is MutableContextWrapper && context.baseContext is Activity) {
                    (context.baseContext as Activity).overridePendingTransition(0, 0)
                } else if (context is Activity) {
                    context.overridePendingTransition(0, 0)
                }
            } else {
                // No activity is started. The failure is reported as
                // ERROR_PLAYER_PREPARATION_FAILED through the VAST controller.
                Logger.instance.logErrorMessage("$adSpotId: Video list empty")
                val jioAdError = JioAdError.fromType(JioAdErrorType.ERROR_PLAYER_PREPARATION_FAILED)
                jioVastAdController?.reportError(jioAdError,"Video list is empty inside interstitial Ad")
            }
        } catch (e: Exception) {
            val jioAdError = JioAdError.fromType(JioAdErrorType.ERROR_RENDITION_ERROR)
            jioAdError.errorDescription = "Interstitial Video Ad Error"
            jioVastAdController?.reportError(jioAdError,"Exception while init")
        }
    }

    /**
     * Launches the HTML interstitial, which is used for both STATIC and COMPANION ads. The ad
     * markup comes from adData stored by showAd.
     */
    private fun initWebView() {
        try {
            Logger.instance.logDebug("Inside initWebview")
            val controllerHolder = AdControllerHolder.instance
            controllerHolder?.setAdViewController(jioAdViewController)
            controllerHolder?.setJioAdView(jioAdView)
            controllerHolder?.setAdEventListener(jioAdViewListener)
            controllerHolder?.setInterstitialAdManager(this)

            val intent = Intent(context, JioInterstitalAdActivity::class.java).apply {
                putExtra("adType", "html")
                putExtra("adData", adData.toString())
                // True only for COMPANION, so the activity can tell an end card apart from a
                // standalone static ad.
                putExtra("isEndCard", interstitialType == InterstitialType.COMPANION)
                putExtra(
                    "ccbString",
                    ccbString
                )
                putExtra(
                    "close_delay",
                    jioAdViewController?.getIntHeader(Constants.ResponseHeaderKeys.Jio_SKIP_DURATION)
                )
                putExtra(
                    "screen_orientation",
                    jioAdViewController?.getResponseHeaderValue(Constants.ResponseHeaderKeys.Jio_AD_ORIENTATION)
                )
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                
            }
            context.startActivity(intent)
            Logger.instance.logDebug(adSpotId + " startActivity fired")
            if (context is MutableContextWrapper && context.baseContext is Activity) {
                (context.baseContext as Activity).overridePendingTransition(0, 0)
            } else if (context is Activity) {
                context.overridePendingTransition(0, 0)
            }
        } catch (e: Exception) {
            val jioAdError = JioAdError.fromType(JioAdErrorType.ERROR_RENDITION_ERROR)
            jioAdError.errorDescription = "Interstitial HTML Ad Error"
            jioVastAdController?.reportError(jioAdError,"Exception occured in initWebView")
        }
    }

    /**
     * Prepares playback ahead of display: it picks the player type, installs the callback bridge,
     * sets the source and starts the timeout timer. isExoPlayer falls back to false when the
     * listener is null.
     */
    private fun initVastPlayer() {
        isExoPlayer = jioAdViewListener?.isExoPlayerEnabled() ?: false
        if (isExoPlayer) {
            exoPlayerView = InstreamVideoView2(context, jioAdView)
            videoView = exoPlayerView
        } else {
            mediaPlayerView = JioInstreamMediaPlayer(context, jioAdView)
            videoView = mediaPlayerView
        }
        videoView?.run {
            // Every callback that does work first returns early when the listener is null or
            // destroyed. After cleanUp has nulled the listener, late player events are therefore
            // ignored.
            setJioVastViewListener(object : VideoEventListener {
                override fun onVideoStart() {
                    videoListener?.onVideoStart()
                }

                // An error before playback has started counts as a preparation failure: the timer
                // is stopped, the error is reported and everything is released. Once playback is
                // underway, the error is only forwarded to videoListener.
                override fun onVideoError() {
                    if (jioAdViewListener == null || jioAdViewListener!!.isDestroyed)
                        return

                    videoListener?.onVideoError()

                    if (jioAdViewListener != null && !jioAdViewListener!!.isVideoPlaying) {
                        timeoutTimer?.cancel()
                        timeoutTimer = null
                        if (jioVastAdController != null) {
                            Logger.instance.logDebug("prepareVideo error")
                            val jioAdError = JioAdError.fromType(JioAdErrorType.ERROR_PLAYER_PREPARATION_FAILED)
                            jioAdError.errorDescription = "Player preparation failed"
                            jioVastAdController?.reportError(jioAdError,"Player preparation failed for Interstitial Ad")
                        }
                        cleanUp()
                    }
                }

                override fun onEvent(eventClose: String) {}

                // videoFinished is set before onFinish is called directly. onFinish then sees a
                // finished video and skips the timeout report, after which the timer is cancelled
                // so it cannot fire again.
                override fun onVideoComplete() {
                    if (jioAdViewListener == null || jioAdViewListener!!.isDestroyed)
                        return

                    videoFinished = true
                    timeoutTimer?.onFinish()
                    timeoutTimer?.cancel()
                    timeoutTimer = null
                    jioAdViewListener?.onAdCompleted()
                }

                override fun onVideoSkipped() {

                }

                override fun onVideoProgress(totalDuration: Long, progress: Long) {
                    if (jioAdViewListener == null || jioAdViewListener!!.isDestroyed)
                        return

                    videoListener?.onVideoProgress(totalDuration, progress)
                }

                override fun onShouldDisplayChanged(shouldDisplay: Boolean) {
                    if (jioAdViewListener == null || jioAdViewListener!!.isDestroyed)
                        return

                    videoListener?.onShouldDisplayChanged(shouldDisplay)
                    // The label is needed because the parameter has the same name as the field.
                    this@JioInterstitialAdManager.shouldDisplay = shouldDisplay
                }

                override fun onBlackListed(
                    shouldBlackListed: Boolean,
                    videoUrl: String,
                    adId: String
                ) {

                }

                override fun onTrackChanged(trackNumber: Int) {
                }

                override fun onVideoPaused() {
                }

                override fun onVideoResumed() {
                }

                override fun getAdType(): AD_TYPE {
                    return AD_TYPE.INTERSTITIAL
                }

            })
            // A null or empty URL leaves the player without a source, although the timeout timer
            // still starts. The trim removes every character up to and including a space, which
            // covers whitespace and control characters.
            val cachedFilePath = jioVastAdController?.getVideoUrl(0)
            Logger.instance.logDebug("$adSpotId: JioInterstitialAdView caching with $cachedFilePath")
            if (!TextUtils.isEmpty(cachedFilePath)) {
                setVideoURI(cachedFilePath.toString().trim { it <= ' ' })
            }
        }
        startTimeoutTimer()
    }

    /**
     * Builds a timer only when both the ad view and its mediaTimeout are present; otherwise no
     * timeout applies. jioAdView must therefore already be set, which setJioAdView does before
     * calling initVastPlayer.
     */
    private fun startTimeoutTimer() {
        val adView = jioAdView
        if (adView != null) {
            val adTimeOutInSeconds = adView.mediaTimeout
            if (adTimeOutInSeconds != null) {
                Logger.instance.logInfo("Ad timeout in seconds : $adTimeOutInSeconds")
                // The value is converted from seconds to milliseconds. For example, a mediaTimeout
                // of 15 gives a 15000 ms countdown with a tick every 1000 ms, and the ticks only
                // log.
                val timeout = (adTimeOutInSeconds * 1000).toLong()
                timeoutTimer = object : CountDownTimer(timeout, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        if (isExoPlayer) Logger.instance.logDebug("$adSpotId: JioInterstitialAdView ExoPlayer is getting prepared...") else Logger.instance.logDebug(
                            "JioInterstitialAdView MediaPlayer is getting prepared..."
                        )
                    }

                    // When the countdown ends without completion, a 402 error is fired for the
                    // cached first URL if there is one, and cancelVideoPreparing then reports
                    // ERROR_TIMEOUT and cleans up.
                    override fun onFinish() {
                        if (jioAdViewListener == null || jioAdViewListener!!.isDestroyed)
                            return

                        if (!videoFinished) {
                            Logger.instance.logDebug(adSpotId + ": JioInterstitialAdView Video Timed out" )
                            val videoUrl = jioVastAdController?.getCachedVideoUrl(0)
                            if (videoUrl != null) {
                                val obj = VastErrorReporter(context, jioAdViewListener?.isVolleyEnabled)
                                obj.fireError402(
                                    videoUrl,
                                    adSpotId,
                                    jioAdViewListener?.campaignId,
                                    jioAdViewListener?.creativeId,
                                    jioAdView?.metaData,
                                    jioAdView?.packageName,
                                    jioAdViewListener?.getSecondaryAdId(null),
                                    jioAdView
                                )
                            }
                            cancelVideoPreparing()
                        }
                    }
                }
                timeoutTimer?.start()
            }
        }
    }

/**
 * Finishes any live interstitial or VAST activity that has registered itself, then forgets that
 * activity. An activity that reports itself active but never registered a context is left open.
 */
fun forceCloseAd2() {
    Logger.instance.logDebug(jioAdView?.adSpotId + " : inside forceCloseAd()")
    if (JioInterstitalAdActivity.isActive()) {
        if (aliveInterstitialActivityContext != null) {
            (aliveInterstitialActivityContext as JioInterstitalAdActivity).finishActivity()
            aliveInterstitialActivityContext = null
        }
    }
    if (JioVastInterstitialActivity.isActive()) {
        if (aliveVastActivityContext != null) {
            (aliveVastActivityContext as JioVastInterstitialActivity).finishAd()
            aliveVastActivityContext = null;
        }
    }
    }

    fun getVideoListener(): VideoProgressListener? {
        return videoListener
    }

    /**
     * clean up of all internal members
     */
    fun cleanUp() {
        // Clearing the alive contexts first means a later forceCloseAd2 has nothing to finish.
        // Nulling the listener further down makes every guarded player callback return early from
        // then on.
        Logger.instance.logDebug("$adSpotId: JioInterstitialAdView cleanUp")
        try {
            aliveVastActivityContext=null;
            aliveInterstitialActivityContext=null;
            if (timeoutTimer != null) {
                timeoutTimer!!.cancel()
                timeoutTimer = null
            }
            // videoView points at one of the two concrete players, so that player is released here
            // and again in its own block below before its field is nulled.
            if (videoView != null) {
                videoView!!.release()
                videoView!!.suspendPlayback()
            }
            jioVastAdController = null
            videoView = null
            if (exoPlayerView != null) {
                exoPlayerView!!.release()
                exoPlayerView!!.suspendPlayback()
                exoPlayerView = null
            }
            if (mediaPlayerView != null) {
                mediaPlayerView!!.release()
                mediaPlayerView!!.suspendPlayback()
                mediaPlayerView = null
            }
            jioAdViewController = null
            if (jioAdView != null) {
                // The key listener is detached from the ad view before the reference to it is
                // dropped.
                jioAdView!!.setOnKeyListener(null)
            }
            jioAdView = null
            videoUrlList = null
            jioAdViewListener = null
            videoListener = null
        } catch (ex: Exception) {
            Logger.instance.logErrorMessage(
                "Exception while doing cleanUp.Error: " + ex.stackTrace
            )
        }
    }

    /**
     * Must come before showVideoAd for video ads, because player creation and the timeout start
     * happen here. VIDEO always prepares a player, NATIVE only when the controller supports native
     * ads, and every other type just stores the view.
     */
    fun setJioAdView(jioAdView: JioAdView?) {
        this.jioAdView = jioAdView
        when (interstitialType) {
            InterstitialType.VIDEO -> {
                initVastPlayer()
                return
            }

            InterstitialType.NATIVE -> {
                if (jioAdViewController!=null && jioAdViewController!!.isNativeAdSupported()) {
                    initVastPlayer()
                }
                return
            }

            else -> {
                return
            }
        }
    }

    /**
     * Closes any live interstitial before showing the new one. STATIC and COMPANION go to the HTML
     * activity and NATIVE to the native one, while VIDEO and AUDIO do nothing here.
     */
    fun showAd(adData: Any?) {
        this.adData = adData
        if(JioInterstitalAdActivity.isActive() || JioVastInterstitialActivity.isActive())
        {
            forceCloseAd2();
        }
        when (interstitialType) {
            InterstitialType.STATIC -> {
                initWebView()
                return
            }
            InterstitialType.COMPANION -> {
                initWebView()
                return
            }

            InterstitialType.NATIVE -> {
                initNativeView()
                return
            }

            else -> return
        }
    }

    /**
     * An open interstitial is closed even when the type is not VIDEO. The layout ids are stored
     * and the activity launched only for VIDEO.
     */
    fun showVideoAd(vastPortraitLayoutId:Int, vastLandscapeLayoutId:Int) {

        if (JioInterstitalAdActivity.isActive() || JioVastInterstitialActivity.isActive()) {
            forceCloseAd2()
        }
            if (interstitialType == InterstitialType.VIDEO) {
                this.vastPortraitLayoutId=vastPortraitLayoutId
                this.vastLandscapeLayoutId=vastLandscapeLayoutId

                initVideoView()
            }
    }


    /**
     * Changing the type after setJioAdView does not re-run the player preparation that
     * setJioAdView chose.
     */
    fun setInterstitialType(interstitialType: InterstitialType) {
        this.interstitialType = interstitialType
    }

    /**
     * Receives start, error, progress and display-state events forwarded from the player callbacks
     * in initVastPlayer.
     */
    fun setVideoListener(
        jioInterstitialVideoListener: VideoProgressListener
    ) {
        videoListener = jioInterstitialVideoListener
    }

    /**
     * Called only from the timeout timer. ERROR_TIMEOUT is reported only when a VAST controller is
     * present, and cleanUp runs either way. Exceptions are discarded silently.
     */
    private fun cancelVideoPreparing() {
        Logger.instance.logDebug("$adSpotId: JioInterstitialAdView cancelVideoPreparing")
        try {
            if (jioVastAdController != null) {
                val jioAdError = JioAdError.fromType(JioAdErrorType.ERROR_TIMEOUT)
                jioAdError.errorDescription = "Video Ad Timeout Error"
                jioVastAdController?.reportError(jioAdError,"Player failed to prepare because of timeout for Interstitial ads")
            }
            cleanUp()
        } catch (ex: Exception) {
        }
    }

    /**
     * Called by the HTML or native activity so that forceCloseAd2 can finish it later.
     */
    fun setAliveInterstitialActivityContext(context: Context) {
        Logger.instance.logDebug("$adSpotId: setting aliveInterstitialActivityContext")
        this.aliveInterstitialActivityContext = context
    }




    /**
     * Called by the VAST activity so that forceCloseAd2 can finish it through finishAd.
     */
    fun setAliveVastActivityContext(context: Context) {
        Logger.instance.logDebug("$adSpotId: setting aliveVastActivityContext")
        this.aliveVastActivityContext = context
    }

    /**
     * AUDIO takes no branch in setJioAdView, showAd or showVideoAd.
     */
    enum class InterstitialType {
        NATIVE, STATIC, VIDEO, COMPANION, AUDIO
    }


}
