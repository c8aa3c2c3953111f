/*
 * Plays one IMA SDK video ad behind the VmaxAdHelper interface. prepare parses the JSON markup
 * into a VmaxAdNetwork, fills the macros in its ad tag URL and builds a FrameLayout holding a
 * PlayerView driven by VmaxGamAdExoPlayerAdapterNew. It then creates an AdsLoader on the main
 * thread, which requests the ad; the AdsManager it returns sends its events to onAdEvent. A timer
 * of mediaLoadTimeout seconds reports prepare failure unless LOADED or a load error comes first,
 * and the flags isPrepared, isError and isPrepareTimedOut make late loader results quiet once that
 * timer has fired. show attaches the view, starts the manager and starts a 10-second rendition
 * timer, which STARTED cancels.
 */
package com.dorvero.vmaxgamvideohelper

import android.content.Context
import android.media.AudioManager
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.media3.ui.PlayerView

import com.google.ads.interactivemedia.v3.api.Ad
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer
import com.google.ads.interactivemedia.v3.api.AdError
import com.google.ads.interactivemedia.v3.api.AdError.AdErrorCode
import com.google.ads.interactivemedia.v3.api.AdError.AdErrorType
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent
import com.google.ads.interactivemedia.v3.api.CompanionAd
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import com.google.gson.Gson
import com.dorvero.ng.core.VmaxManager
import com.dorvero.ng.error.VmaxMediationError
import com.dorvero.ng.interfaces.VmaxAd
import com.dorvero.ng.interfaces.VmaxAdHelper
import com.dorvero.ng.interfaces.VmaxAdHelperListener
import com.dorvero.ng.interfaces.VmaxMediaAdEventListener
import com.dorvero.ng.model.VmaxAdInfo
import com.dorvero.ng.utilities.NetworkUtil
import com.dorvero.ng.utilities.Utility
import com.dorvero.ng.utilities.VmaxLogger
import com.dorvero.vmaxgamvideohelper.model.VmaxAdNetwork

import java.util.ArrayList

class VmaxAdHelperGam : VmaxAdHelper, AdEvent.AdEventListener {
    /**
     * Preparation timeout. requestAds starts it; LOADED, a mapped prepare failure or close cancels
     * it.
     */
    private var adCacheLimitTimer: CountDownTimer? = null
    /**
     * Rendition timeout. show starts it; STARTED, AD_BREAK_FETCH_ERROR or close cancels it.
     */
    private var adRenditionStartTimer: CountDownTimer? = null
    private var vmaxAdNetwork: VmaxAdNetwork? = null
    /**
     * LOADED sets this, and the preparation timer stays silent once it is true.
     */
    private var isPrepared: Boolean = false
    /**
     * A load error or break fetch error sets this, which also keeps the preparation timer from
     * reporting a second failure.
     */
    private var isError: Boolean = false
    private var context: Context? = null
    private var adsLoader: AdsLoader? = null
    private var adsManager: AdsManager? = null
    private var gamAd: Ad? = null
    private var sdkFactory: ImaSdkFactory? = null
    private var vastAdTagUri: String? = null
    private var mediaAdEventListener: VmaxMediaAdEventListener? = null
    private var vmaxAdHelperListener: VmaxAdHelperListener? = null
    /**
     * Set when the preparation timer fires first; loader and manager load errors and a late LOADED
     * are then ignored.
     */
    private var isPrepareTimedOut: Boolean = false
    private var isAdSkipped: Boolean = false

    /**
     * Whole seconds, turned into milliseconds by startCachePrepareTimer, so the default 8 gives
     * 8000 ms.
     */
    private var mediaLoadTimeout: Int = 8
    private var adMarkup: String? = null

    private var adPlayerContainer: ViewGroup? = null
    private var playerView: PlayerView? = null
    private var gamAdPlayerAdapter: VmaxGamAdExoPlayerAdapterNew? = null
    /**
     * init creates this and passes it to IMA as the display container; show adds it to the
     * caller's container and clearContainer detaches it and drops the reference.
     */
    private var childAdPlayerContainer: FrameLayout? = null


    override fun setVmaxAdAssetListener(vmaxAdHelperListener: VmaxAdHelperListener?) {
        this.vmaxAdHelperListener = vmaxAdHelperListener
    }

    /**
     * Reads from gamAd, the ad of the most recent non-progress event, so it expects onAdEvent to
     * have run. CTA availability is always reported as true. Companion URLs are set only when the
     * list is non-empty, one resource value per companion in list order.
     */
    override fun populateAdditionalMeta(vmaxAdInfo: VmaxAdInfo): VmaxAdInfo {
        vmaxAdInfo.setAdTitle(gamAd!!.title)
        vmaxAdInfo.setAdDescription(gamAd!!.description)
        vmaxAdInfo.setAdSystem(gamAd!!.adSystem)
        vmaxAdInfo.setSkipOffset(gamAd!!.skipTimeOffset.toLong())
        vmaxAdInfo.setCTAAvailable(true)
        vmaxAdInfo.setAdDuration(gamAd!!.duration.toLong())
        VmaxLogger.showDebugLog("companionAds :: " + gamAd!!.companionAds.toString())
        val companionAds: List<CompanionAd>? = gamAd!!.companionAds
        if (companionAds != null && !companionAds.isEmpty()) {
            val list: ArrayList<String> = ArrayList<String>()
            for (companionAd: CompanionAd in gamAd!!.companionAds!!) {
                val url: String = companionAd.getResourceValue()
                list.add(url)
            }
            vmaxAdInfo.setCompanionResourceUrls(list)
        }
        return vmaxAdInfo
    }

    override fun getAdAssetView(): ViewGroup? {
        return null
    }

    /**
     * Steps run in order: parse the markup, substitute macros in the tag URL, then build the views
     * and loader in init. An empty or missing URL reports 6003 and returns before any view or
     * loader is created.
     */
    override fun prepare(context: Context?, adData: String?) {
        this.context = context
        this.adMarkup = adData
        this.parseJson()

        this.vastAdTagUri = vmaxAdNetwork?.getAdnetwork_params()?.getAd_tag_url()
        if (TextUtils.isEmpty(vastAdTagUri)) {

            val vmaxMediationError: VmaxMediationError = VmaxMediationError(6003, "The adTagUrl is empty or null")
            if (null != vmaxAdHelperListener) vmaxAdHelperListener!!.onPrepareFailed(vmaxMediationError)
            return
        }

        // Both macro spellings get the same generated value, so every occurrence in one URL
        // matches.
        if (this.vastAdTagUri!!.contains("[ccb]") || this.vastAdTagUri!!.contains("[random.ccb]")) {
            val ccb = Utility.generateCcb()
            this.vastAdTagUri = this.vastAdTagUri!!.replace("[ccb]", ccb)
            this.vastAdTagUri = this.vastAdTagUri!!.replace("[random.ccb]", ccb)
        }

        // When there is no manager instance or no advertising id, the macro becomes an empty
        // string.
        if (this.vastAdTagUri!!.contains("[device.ifa]")) vastAdTagUri = vastAdTagUri!!.replace(
            "[device.ifa]", VmaxManager.getInstance()
                ?.getAdvertisingId() ?: ""
        )

        if (this.vastAdTagUri!!.contains("[demand.partner.sdkversion]")) {
            val versionName = "3.34.0"
            this.vastAdTagUri = vastAdTagUri!!.replace("[demand.partner.sdkversion]", versionName)
        }

        VmaxLogger.showErrorLog("IMA adTagUrl : $vastAdTagUri")

        this.init()
    }

    /**
     * Replaces only vmaxAdNetwork. The tag URL already built and the request already sent stay
     * unchanged; fireClickUrl reads the click URLs from the new markup.
     */
    fun reparseMarkup(adData: String) {
        this.adMarkup = adData
        this.parseJson()
    }


    /**
     * Calls adsManager.start() on a non-null container, so onAdsManagerLoaded must already have
     * run. A null container is reported as a render failure and nothing starts.
     */
    override fun show(adContainer: ViewGroup?, adLayoutId: Int) {
        if (adContainer != null) {
            this.adPlayerContainer = adContainer
            this.adPlayerContainer!!.addView(this.childAdPlayerContainer)
            adsManager!!.start()
            this.startRenditionTimer()
        } else handleRenditionError("Ad Container is null")
    }

    fun setMediaAdEventListener(mediaAdEventListener: VmaxMediaAdEventListener?) {
        this.mediaAdEventListener = mediaAdEventListener
    }

    override fun handleAdClick() {

    }

    override fun pause() {
        if (adsManager != null) adsManager!!.pause()
    }

    override fun resume() {
        if (adsManager != null) adsManager!!.resume()
    }

    /**
     * The listener gets onClosed and is then dropped, so a later ALL_ADS_COMPLETED cannot report
     * the close a second time. The timers are cancelled before the manager is destroyed, so
     * neither can fire afterwards.
     */
    override fun close() {

        clearContainer()
        if (vmaxAdHelperListener != null) {
            vmaxAdHelperListener!!.onClosed()
        }
        vmaxAdHelperListener = null
        cancelCachePrepareTimer()
        cancelRenditionStartTimer()
        if (adsManager != null) adsManager!!.destroy()
    }

    override fun onOrientationChanged(requestedOrientation: VmaxAd.RequestedOrientation) {
    }

    /**
     * A null argument brings back the 8-second default.
     */
    fun setMediaLoadTimeout(loadTimeout: Int?) {
        mediaLoadTimeout = loadTimeout ?: 8
    }

    /**
     * If parsing throws, the error is only logged and vmaxAdNetwork keeps its previous value.
     */
    private fun parseJson() {
        try {
            val gson = Gson()
            this.vmaxAdNetwork = gson.fromJson(this.adMarkup, VmaxAdNetwork::class.java)
        } catch (e: Exception) {
            VmaxLogger.showErrorLog("Error parsing Ad network param json : " + e.message)
            e.printStackTrace()
        }
    }

    /**
     * Hits every configured click URL in order. Any exception stops the remaining hits and is
     * swallowed, so a click never fails toward the caller.
     */
    private fun fireClickUrl() {
        try {
            if (vmaxAdNetwork != null && vmaxAdNetwork!!.getAdnetwork_params() != null) {
                val clickUrls = vmaxAdNetwork!!.getAdnetwork_params()!!.getClickUrl()
                if (clickUrls != null && clickUrls.isNotEmpty()) {
                    for (clickUrl in clickUrls) {
                        VmaxLogger.showDebugLog("Click Url : $clickUrl")
                        NetworkUtil.hitUrl(clickUrl!!)
                    }
                }
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * The error listener and this event listener are registered before init, so events raised
     * during initialisation reach onAdEvent. Preloading is turned on in the rendering settings.
     */
    private fun onAdsManagerLoaded(adsManagerLoadedEvent: AdsManagerLoadedEvent) {
        adsManager = adsManagerLoadedEvent.adsManager
        if (adsManager != null) {
            adsManager!!.addAdErrorListener { adErrorEvent -> onManagerAdError(adErrorEvent) }
        }
        if (adsManager != null) {
            adsManager!!.addAdEventListener(this)
        }
        val adsRenderingSettings = ImaSdkFactory.getInstance().createAdsRenderingSettings()
        adsRenderingSettings.setEnablePreloading(true)
        if (adsManager != null) {
            adsManager!!.init(adsRenderingSettings)
        }
    }

    /**
     * Cancels the preparation timer first, so a timeout cannot report a second failure.
     * INTERNAL_ERROR maps to 6004, INVALID_ARGUMENTS to 6002 and every other code to 6003; the
     * message is the error code's enum name.
     */
    private fun returnOnPrepareFailed(adError: AdError) {
        cancelCachePrepareTimer()
        var vmaxMediationError: VmaxMediationError?
        when (adError.errorCode) {
            AdErrorCode.INTERNAL_ERROR -> {
                vmaxMediationError = VmaxMediationError(6004, if (adError.errorCode.name != null) adError.errorCode.name else "Internal Error")
                vmaxAdHelperListener?.onPrepareFailed(vmaxMediationError)
            }

            AdErrorCode.INVALID_ARGUMENTS -> {
                vmaxMediationError =
                    VmaxMediationError(6002, if (adError.errorCode.name != null) adError.errorCode.name else "Invalid argument exception")
                vmaxAdHelperListener?.onPrepareFailed(vmaxMediationError)
            }

            else -> {
                vmaxMediationError =
                    VmaxMediationError(6003, if (adError.errorCode.name != null) adError.errorCode.name else "IMA Error in requesting ad")
                vmaxAdHelperListener?.onPrepareFailed(vmaxMediationError)
            }
        }
    }

    /**
     * Only LOAD-type errors count. Setting isError keeps the preparation timer silent, and nothing
     * is reported after a timeout.
     */
    private fun onLoaderAdError(adErrorEvent: AdErrorEvent) {
        if (isPrepareTimedOut) {
            return
        }
        if (adErrorEvent.error.errorType == AdErrorType.LOAD) {
            isError = true
            VmaxLogger.showErrorLog("Ad_Error: " + adErrorEvent.error.message)
            if (vmaxAdHelperListener != null) {
                returnOnPrepareFailed(adErrorEvent.error)
            }
        }
    }

    /**
     * The preparation timer starts right after the request is handed to the loader, so the timeout
     * covers the loading of the ad.
     */
    private fun requestAds() {
        // Create an ad request object and specify the ad tag URI.
        val request = sdkFactory!!.createAdsRequest()
        request.adTagUrl = vastAdTagUri!!

        // Provide the player's current playback position and total duration.
        request.setContentProgressProvider { this.thisVideoProgressUpdate }
        adsLoader!!.requestAds(request)
        startCachePrepareTimer()
    }

    /**
     * Reports not-ready until the adapter knows a positive duration; for example, position 3000
     * with duration 15000 gives VideoProgressUpdate(3000, 15000).
     */
    private val thisVideoProgressUpdate: VideoProgressUpdate
        get() {
            if (gamAdPlayerAdapter!!.duration <= 0) return VideoProgressUpdate.VIDEO_TIME_NOT_READY
            return VideoProgressUpdate(gamAdPlayerAdapter!!.currentPosition, gamAdPlayerAdapter!!.duration)
        }

    /**
     * Runs for mediaLoadTimeout × 1000 ms and ignores its ticks. At the end, if neither LOADED nor
     * a load error was seen, it marks the timeout both here and in the adapter and reports 6003.
     */
    private fun startCachePrepareTimer() {
        VmaxLogger.showDebugLog("IMA : Starting preparation timeout of " + mediaLoadTimeout + " seconds")
        val adRequestTimer: CountDownTimer = object : CountDownTimer((mediaLoadTimeout * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                if (!isPrepared && !isError) {
                    VmaxLogger.showDebugLog("IMA ad request Timed out ")
                    isPrepareTimedOut = true
                    gamAdPlayerAdapter!!.isPreparationTimedOut = true
                    val vmaxMediationError: VmaxMediationError = VmaxMediationError(6003, "Ad request time out")
                    if (null != vmaxAdHelperListener) vmaxAdHelperListener!!.onPrepareFailed(vmaxMediationError)
                }
            }
        }

        adRequestTimer.start()
        this.adCacheLimitTimer = adRequestTimer
    }

    /**
     * Fires 10 s after show. If the adapter's playback position is still under 1000 ms, for
     * example 400, the ad is treated as not rendered; at 2500 nothing happens.
     */
    private fun startRenditionTimer() {
        val adRenditionStartTimer: CountDownTimer = object : CountDownTimer(10000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                if (gamAdPlayerAdapter != null) {
                    if (gamAdPlayerAdapter!!.currentPosition < 1000) {
                        handleRenditionError("Video rendition timeout")
                    }
                }
            }
        }

        adRenditionStartTimer.start()
        this.adRenditionStartTimer = adRenditionStartTimer
    }

    /**
     * Resetting to null makes a repeated cancel a no-op.
     */
    private fun cancelCachePrepareTimer() {
        if (this.adCacheLimitTimer != null) {
            this.adCacheLimitTimer!!.cancel()
            this.adCacheLimitTimer = null
        }
    }

    private fun cancelRenditionStartTimer() {
        if (this.adRenditionStartTimer != null) {
            this.adRenditionStartTimer!!.cancel()
            this.adRenditionStartTimer = null
        }
    }

    /**
     * The child is emptied, then removed from the caller's container, then both references are
     * cleared; the later null checks make a second call harmless.
     */
    private fun clearContainer() {
        if (this.childAdPlayerContainer != null) {
            this.childAdPlayerContainer!!.removeAllViews()
        }
        if (this.adPlayerContainer != null) {
            this.adPlayerContainer!!.removeView(this.childAdPlayerContainer)
        }
        this.childAdPlayerContainer = null
        this.adPlayerContainer = null
    }

    /**
     * Destroys the manager before reporting 6005 through onRenderFailed. Exceptions here are
     * swallowed.
     */
    private fun handleRenditionError(msg: String) {
        try {
            adsManager?.destroy()
            val vmaxMediationError: VmaxMediationError = VmaxMediationError(6005, msg)
            if (null != vmaxAdHelperListener) vmaxAdHelperListener!!.onRenderFailed(vmaxMediationError)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Builds a full-size, centred FrameLayout with a PlayerView filling it. The adapter receives
     * the listener that is set at this moment, so setVmaxAdAssetListener must be called before
     * prepare for the adapter to see it.
     */
    private fun init() {
        this.childAdPlayerContainer = FrameLayout(context!!)
        val layoutParams = FrameLayout.LayoutParams(-1, -1)
        layoutParams.gravity = Gravity.CENTER
        this.childAdPlayerContainer!!.layoutParams = layoutParams
        this.playerView = PlayerView(context!!)
        this.childAdPlayerContainer!!.addView(this.playerView, layoutParams)
        val audioManager: AudioManager = this.context!!.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        this.gamAdPlayerAdapter = VmaxGamAdExoPlayerAdapterNew(this.context!!, this.playerView!!, audioManager)
        this.gamAdPlayerAdapter!!.setVmaxAdHelperListener(this.vmaxAdHelperListener)
        sdkFactory = ImaSdkFactory.getInstance()
        val displayContainer: AdDisplayContainer = ImaSdkFactory.createAdDisplayContainer(this.childAdPlayerContainer!!, gamAdPlayerAdapter!!)
        val imaSdkSettings = sdkFactory?.createImaSdkSettings()
        // Set up the ads loader on the main thread.
        Handler(Looper.getMainLooper()).post { setUpAdsLoader(imaSdkSettings, displayContainer) }

    }

    /**
     * adsLoader stays null when sdkFactory is null, and requestAds is still called.
     */
    private fun setUpAdsLoader(imaSdkSettings: ImaSdkSettings?, adDisplayContainer: AdDisplayContainer) {
        // Create an AdsLoader.
        adsLoader = if (sdkFactory != null) sdkFactory!!.createAdsLoader(context!!, imaSdkSettings!!, adDisplayContainer) else null
        if (adsLoader != null) {
            adsLoader!!.addAdErrorListener { adErrorEvent -> onLoaderAdError(adErrorEvent) }
        }
        if (adsLoader != null) {
            adsLoader!!.addAdsLoadedListener { adsManagerLoadedEvent: AdsManagerLoadedEvent? ->
                this.onAdsManagerLoaded(
                    adsManagerLoadedEvent!!
                )
            }
        }
        this.requestAds()
    }

    /**
     * AD_PROGRESS returns before gamAd is replaced or anything is logged. Every other event sets
     * gamAd to its ad before being handled.
     */
    override fun onAdEvent(adEvent: AdEvent) {

        if (adEvent.type == AdEventType.AD_PROGRESS) {
            return
        }

        VmaxLogger.showDebugLog("AD Event: " + adEvent.type)

        gamAd = adEvent.ad

        when (adEvent.type) {
            // Cancels the rendition timer, so this failure is reported only once through
            // handleRenditionError.
            AdEventType.AD_BREAK_FETCH_ERROR -> {
                isError = true
                cancelRenditionStartTimer()
                handleRenditionError("IMA Ad ::AD_BREAK_FETCH_ERROR ")
            }

            // A LOADED that arrives after the timeout changes nothing; otherwise it ends the
            // preparation timeout.
            AdEventType.LOADED -> {
                if (isPrepareTimedOut) {
                    return
                }
                isPrepared = true
                this.cancelCachePrepareTimer()
            }

            // Cancels the rendition timer, then notifies the media listener before the helper
            // listener.
            AdEventType.STARTED -> {

                this.cancelRenditionStartTimer()
                mediaAdEventListener?.onStart()
                vmaxAdHelperListener?.onRendered()
            }

            AdEventType.FIRST_QUARTILE -> {
                mediaAdEventListener?.onFirstQuartile()

            }

            AdEventType.MIDPOINT -> {
                mediaAdEventListener?.onMidPoint()
            }

            AdEventType.THIRD_QUARTILE -> {
                mediaAdEventListener?.onThirdQuartile()
            }

            AdEventType.COMPLETED -> {
                mediaAdEventListener?.onComplete()
            }

            AdEventType.PAUSED -> {
                mediaAdEventListener?.onPause()
            }

            AdEventType.RESUMED -> {
                mediaAdEventListener?.onResume()
            }

            AdEventType.SKIPPABLE_STATE_CHANGED -> {
                mediaAdEventListener?.onSkippableStateChange()
            }

            // Reports the skip position taken from the adapter's ad progress.
            AdEventType.SKIPPED -> {
                isAdSkipped = true
                mediaAdEventListener?.onAdSkipped(gamAdPlayerAdapter!!.adProgress.currentTimeMs)
            }

            // onClosed is sent only if the adapter says the ad started, and the listener is then
            // cleared so close() stays quiet. Nulling adsManager turns later pause and resume
            // calls into no-ops.
            AdEventType.ALL_ADS_COMPLETED -> {

                this.clearContainer()
                if (gamAdPlayerAdapter != null && gamAdPlayerAdapter!!.adStarted) {
                    vmaxAdHelperListener?.onClosed()
                    vmaxAdHelperListener = null
                }
                adsManager!!.destroy()
                adsManager = null

            }

            // The listener is told first, then the click tracker URLs are hit.
            AdEventType.CLICKED -> {
                vmaxAdHelperListener?.onClicked()
                fireClickUrl()
            }

            else -> return
        }
    }

    /**
     * Like onLoaderAdError, but it also discards the manager's ad break before reporting the
     * prepare failure.
     */
    private fun onManagerAdError(adErrorEvent: AdErrorEvent) {
        if (isPrepareTimedOut) {
            return
        }
        if (adErrorEvent.error.errorType == AdErrorType.LOAD) {
            isError = true
            VmaxLogger.showErrorLog("Ad Error: " + adErrorEvent.error.message)

            if (adsManager != null) adsManager!!.discardAdBreak()
            if (vmaxAdHelperListener != null) {
                returnOnPrepareFailed(adErrorEvent.error)
            }
        }
    }
}
