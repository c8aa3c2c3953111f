/*
 * Holds the per-view state of an ad spot and derives request, trust, logging and playback
 * decisions from it. createAdRequest gathers values from the listener and the view into one
 * AdRequestModel. The shared response headers feed isTrustedApp and cslFlags, and the multi-ad
 * flag switches several methods between single-ad and multi-ad behaviour. Video work runs through
 * startBackgroundTask on a one-thread executor, while downloadNextVideo walks the qualified media
 * list by advancing adIndex. onDestroy cancels timers and network work, shuts the executor down
 * and clears references, after which hasPodcastAd and blockRemainingTime throw on the forced
 * unwrap of context or adView.
 */
package com.galsavik.jioads.controller

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.ViewGroup
import com.galsavik.jioads.adinterfaces.AdController
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.cdnlogging.ErrorLogFlags
import com.galsavik.jioads.common.listeners.AdViewEventListener
import com.galsavik.jioads.common.listeners.DataCallback
import com.galsavik.jioads.common.listeners.TaskCallback
import com.galsavik.jioads.instreamads.InstreamAd
import com.galsavik.jioads.instreamads.audioad.AudioAdController
import com.galsavik.jioads.instreamads.vastparser.VastAdController
import com.galsavik.jioads.instreamads.vastparser.model.MediaFileSelector
import com.galsavik.jioads.interstitial.JioInterstitialAdManager
import com.galsavik.jioads.mediation.MediationController
import com.galsavik.jioads.multiad.MultiAdManager
import com.galsavik.jioads.nativeads.NativeAd
import com.galsavik.jioads.nativeads.NativeAdController
import com.galsavik.jioads.nativeads.parser.NativeAdParser
import com.galsavik.jioads.network.AdRequestModel
import com.galsavik.jioads.network.NetworkClient
import com.galsavik.jioads.util.Constants
import com.galsavik.jioads.util.DisplayUtils
import com.galsavik.jioads.util.Logger
import com.galsavik.jioads.util.PrefsStore
import com.galsavik.jioads.util.Utility
import com.galsavik.jioads.webviewhandler.WebViewHandler
import org.json.JSONArray
import org.json.JSONObject
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class JioAdViewController {
    /**
     * Only downloadNextVideo reads this, and only when it holds a MediaFileSelector; any other
     * value, including null, makes that method do nothing.
     */
    private var vastModel: Any? = null
    private var vastAdController: VastAdController? = null
    private var instreamAd: InstreamAd? = null
    private var timeoutTimer: CountDownTimer? = null
    private var mediationController: MediationController? = null
    private var adListener: AdViewEventListener? = null
    private var nativeAdHolder: NativeAd? = null
    private var adMarkup: String? = null
    private var adContainer: ViewGroup? = null
    private var isAdLoaded : Boolean = false
    private var isAdLoaded2 : Boolean = false
    private var webViewHandler: WebViewHandler? = null
    /**
     * When false, createAdRequest sends min and max durations and isTrustedApp reads the response
     * header. When true, durations stay null, trust comes from MultiAdManager, and
     * prepareVideoPlayback is allowed to run.
     */
    private var isMultiAdEnabled : Boolean = false
    private var audioAdController: AudioAdController? = null
    private var placeholderDrawable: Drawable? = null
    private var endIcon: Drawable? = null
    private var pendingAdId: String? = null
    private var adPodArray: JSONArray? = null
    private var refreshTimer: CountDownTimer? = null
    /**
     * Created on demand by startBackgroundTask; onDestroy shuts it down and sets it to null, so a
     * later submission gets a fresh pool.
     */
    private var executor: ExecutorService? = null
    private var isAdPaused = false
    /**
     * Position in the qualified media list. downloadNextVideo only increments it, so entries are
     * visited once each, front to back.
     */
    private var adIndex = 0
    private var adIndex2 = 0
    private var countDownTimer: CountDownTimer? = null
    private var networkClient: NetworkClient? = null
    private var eventListener: DataCallback? = null
    private var nativeAd: NativeAdController? = null
    private var adController: AdController? = null
    private var secondNativeAdView: NativeAdController? = null
    private var nativeAdParser: NativeAdParser? = null
    private var adController2: AdController? = null
    /**
     * Read by isAdExpired, isTrustedApp and cslFlags; a null map counts as every header being
     * absent.
     */
    private var responseHeaders: Map<String, String>? = null
    private var interstitialCallback: JioInterstitialAdManager.InterstitialType? = null
    private var interstitialAd: JioInterstitialAdManager? = null
    private var adView: JioAdView? = null
    private var context: Context? = null
    private var adType: JioAdView.AD_TYPE? = null
    private var ccbValue: String? = null
    private var adCount = 0
    private var durationMillis: Long? = null
    private var dynamicDisplaySizes: List<Constants.DynamicDisplaySize>? = null
    private var adHeaders: HashMap<String, String>? = null
    private var adMetaInfo: DisplayUtils.DisplayConfig? = null
    private var playerListener: TaskCallback? = null

    /**
     * Moves to the next qualified media file and either caches it or hands off to
     * startBackgroundTask2. The same instance is usually passed in, but all state is read through
     * the parameter.
     */
    private fun downloadNextVideo(adViewController: JioAdViewController) {
        Logger.logDebug("Inside downloadNextVideo")
        val currentVastModel = adViewController.vastModel
        if(currentVastModel is MediaFileSelector) {
            val mediaFileSelector = currentVastModel
            val qualifiedList: List<Array<Any?>>? =
                mediaFileSelector.buildQualifiedList(adViewController.context, adViewController.adView)

            // With adIndex 0 and a three-entry list, 0 + 1 < 3 holds and the index becomes 1. At
            // adIndex 2, 3 < 3 fails and nothing happens. A null list also ends the method.
            if (qualifiedList != null && adViewController.adIndex + 1 < qualifiedList.size) {
                adViewController.adIndex++
                val videoUrlNext =
                    qualifiedList[adViewController.adIndex][0]!!.toString()
                // Slots read from each entry: 0 is the URL, 1 the streaming marker, 2 the ad id, 7
                // the orientation and 8 a codec override; a null in any of them throws.
                val checkStreamingNext =
                    qualifiedList[adViewController.adIndex][1]!!.toString()
                val adIdNext = qualifiedList[adViewController.adIndex][2]!!.toString()
                val videoOrientationNext =
                    qualifiedList[adViewController.adIndex][7]!!.toString()

                // The default cache key joins ad id and orientation, so id A with orientation P
                // gives A_P. A non-empty slot 8 replaces it below.
                var codecNext = adIdNext + "_" + videoOrientationNext
                val optCodecNext = qualifiedList.get(adViewController.adIndex).get(8)!!.toString()

                Logger.logDebug(
                    adViewController.adView?.getAdSpotId() + ": downloading videoUrl: " + videoUrlNext
                )
                Logger.logDebug(
                    adViewController.adView?.getAdSpotId() + ": " + "adId " + adIdNext
                )

                if (!TextUtils.isEmpty(optCodecNext)) {
                    codecNext = optCodecNext
                } else if (TextUtils.isEmpty(codecNext)) {
                    codecNext = ""
                }

                var isVideoCachedNext = false
                // When the selector reports streaming at this index, the cache lookup is skipped
                // and isVideoCachedNext stays false.
                if (mediaFileSelector.getUrlAt(adViewController.adIndex) != "streaming") {
                    isVideoCachedNext =
                        adViewController.isVideoCached(videoUrlNext, adIdNext, codecNext)
                    Logger.logDebug("isVideoCached already from downloadNextVideo= $isVideoCachedNext")
                }
                val canStoreMediaFile = Utility.canStoreMediaFile(
                    adViewController.context,
                    JioAds.MediaType.VIDEO
                )
                // Caching needs four things at once: media type VIDEO or ALL, storage permitted,
                // not yet cached, and slot 1 not streaming. With no listener the media type
                // compares as null, so the else branch runs.
                if ((adViewController.adListener?.getMediaType() == JioAds.MediaType.VIDEO || adViewController.adListener?.getMediaType() == JioAds.MediaType.ALL)
                    && canStoreMediaFile && (!isVideoCachedNext) && checkStreamingNext != "streaming"
                ) {
                    adViewController.cacheVideo(videoUrlNext, adIdNext, codecNext)
                }else{
                    adViewController.startBackgroundTask2()
                }
            }
        }
    }

    /**
     * Reloads only when a listener exists and it reports that reload is not blocked.
     */
    private fun reloadAdIfNeeded(adViewController: JioAdViewController) {
        if (adViewController.adListener != null && adViewController.adListener!!.isReloadBlocked() == false) {
            adViewController.adView?.loadAd()
        }
    }

    /**
     * Builds the request from the view and listener as they are now; every nullable source passes
     * null through, except adPosition, which falls back to 0.
     */
    fun createAdRequest(): AdRequestModel {
        var minDuration: Int? = null
        var maxDuration: Int? = null
        if (!isMultiAdEnabled) {
            adListener?.getAdPosition()
            minDuration = adListener?.getMinDuration()
            maxDuration = adListener?.getMaxDuration()
        }
        
        // A display size of [320, 50] gives 320x50. A null size, or an array too short to index,
        // gives null instead of failing the request.
        val headerSize = try {
            val displaySize = adListener?.getDisplaySize()
            if (displaySize != null) {
                displaySize[0].toString() + "x" + displaySize[1]
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
        
        return AdRequestModel(
            context = context,
            adSpotId = adView?.getAdSpotId(),
            adMetaData = buildAdMetaData(),
            removeMetaHeaders = adView?.getRemoveMetaKeys(),
            orientation = adView?.getOrientationType(),
            isDynamicAdEnabled = adListener?.isDynamicAllowed(),
            appPackageName = adView?.getPackageName(),
            adMetaKeys = adView?.getMetaData(),
            campaignId = adListener?.getCampaignId(),
            requestedPublisherId = adListener?.getPublisherId(),
            requestTimeout = adView?.getRequestTimeout(),
            localStore = getLocalStore(),
            isVideoAd = adListener?.isVideoEnabled(),
            adType = adView?.getAdType(),
            dynamicDisplaySizes = dynamicDisplaySizes,
            adPosition = adListener?.getAdPosition() ?: 0,
            minDuration = minDuration,
            maxDuration = maxDuration,
            isTrustedApp = adView?.isSetAsSystemApp(),
            headerAdsizes = headerSize
        )
    }

    /**
     * False when no parser is set, otherwise the parser decides for the view's ad type.
     */
    fun isNativeAdSupported(): Boolean {
        return nativeAdParser != null && nativeAdParser?.supportsAdType(adView?.getAdType()) == true
    }
    /**
     * A null package name is searched as an empty string. A null context or adView throws rather
     * than returning false.
     */
    fun hasPodcastAd(): Boolean {
        return MultiAdManager.findAdData(context!!, adView!!.getAdSpotId(), getAppPackageName() ?: "","podc") != null
    }

    fun isAdExpired(): Boolean {
        if (responseHeaders != null && responseHeaders!!.isNotEmpty() && responseHeaders!!.containsKey(
                Constants.ResponseHeaderKeys.PGM_EXPIRY.responseHeader)) {
            try {
                val nowMs = Calendar.getInstance().timeInMillis
                val expiryMs = responseHeaders!![Constants.ResponseHeaderKeys.PGM_EXPIRY.responseHeader]!!.toLong()
                return expiryMs > nowMs
            } catch (e: Exception) {
                return true
            }
        }
        return true
    }

    /**
     * For a dynamic display ad whose listener reports display type 1, the listener's permission
     * decides. Every other case falls back to the isAdLoaded flag.
     */
    fun isDynamicDisplayEnabled(): Boolean {
        return if (adType == JioAdView.AD_TYPE.DYNAMIC_DISPLAY && adListener != null && adListener?.getDisplayType() == 1) {
            adListener?.isDynamicAllowed()!!
        } else {
            isAdLoaded
        }
    }


    val currentTimeMs: Long
        get() {
            return adIndex2.toLong()
        }

    val audioPosition: Int
        get() {
            audioAdController?.getCurrentPosition()
            return  0
        }

    /**
     * With both view and context present, single-ad mode or an empty package name reads the
     * trusted-app header, which must equal 1. Multi-ad mode with a package name asks
     * MultiAdManager instead.
     */
    fun isTrustedApp(): Boolean {

        return if(adView != null  && context!=null) {
            if (TextUtils.isEmpty(adView?.getPackageName()) || !isMultiAdEnabled) {
                return responseHeaders != null && responseHeaders!!.containsKey(Constants.ResponseHeaderKeys.Jio_TRUSTED_APP.responseHeader) &&
                        "1" == responseHeaders!![Constants.ResponseHeaderKeys.Jio_TRUSTED_APP.responseHeader].also { Logger.logDebug(adView?.getAdSpotId()+": inside isTrustedApp single ad $it") }
            } else {
                val       istrustedApp=MultiAdManager.isTrustedPackage(context!!)
                Logger.logDebug(adView?.getAdSpotId()+": inside isTrustedApp MultiEnabled $istrustedApp")
                return  istrustedApp
            }
        }else{
            // Without a view or context only the header counts: 1 means trusted, and any other
            // value or an absent header means false.
            if(responseHeaders !=null && responseHeaders!!.containsKey(Constants.ResponseHeaderKeys.Jio_TRUSTED_APP.responseHeader)) {
                val responseHeadersRes =   responseHeaders!![Constants.ResponseHeaderKeys.Jio_TRUSTED_APP.responseHeader];
                Logger.logDebug(adView?.getAdSpotId()+": inside isTrustedApp single ad $responseHeadersRes")
                return "1" == responseHeadersRes
            }else {
                return false
            }
        }
    }

    val audioDuration: Int
        get() {
            audioAdController?.getDuration()
            return  0
        }

    /**
     * Reads a stored epoch time keyed by spot id plus the block header name, with -1 as the
     * default when nothing is stored.
     */
    val blockRemainingTime: Long
        get() {
            val `val` = PrefsStore.getStoredValue(
                context!!,
                3,
                "ad_seq_and_blk_pref",
                adView?.getAdSpotId().toString() + Constants.ResponseHeaderKeys.Jio_BLOCK.responseHeader,
                -1L
            ) as Long
            // A stored time 10000 ms after now returns 10000. A time already passed returns a
            // negative gap, and a non-positive stored value returns -1.
            return if (`val` > 0) {
                `val` - Calendar.getInstance(Locale.ENGLISH).timeInMillis
            } else {
                -1
            }
        }

    /**
     * Flags stay all false unless the error-logging header is JSON with csl equal to 1. A parse
     * error is logged and the flags are returned as they stood when it happened.
     */
    val cslFlags: ErrorLogFlags
        get() {
            val errorLogFlags = ErrorLogFlags()
            try {
                if (responseHeaders != null && responseHeaders!!.containsKey(Constants.ResponseHeaderKeys.Jio_ERROR_LOGGING.responseHeader) && !TextUtils.isEmpty(
                        responseHeaders!![Constants.ResponseHeaderKeys.Jio_ERROR_LOGGING.responseHeader]
                    )
                ) {
                    val cslFlag =
                        JSONObject(responseHeaders!![Constants.ResponseHeaderKeys.Jio_ERROR_LOGGING.responseHeader]!!)
                    if ("1" == cslFlag.optString("csl")) {
                        val severities = cslFlag.optString("sev")
                        if (TextUtils.isEmpty(severities)) {
                            errorLogFlags.setGeneral(true)
                        } else {
                            val sevList =
                                severities.split(",")
                                    .toTypedArray()
                            val sevList1 = sevList.toMutableList()
                            // Because && binds tighter than ||, general is set when 1 is listed or
                            // when 2, 3 and 4 are all listed. For sev 2,3 only low and medium are
                            // set.
                            if (sevList1.contains("1") || sevList1.contains("2") && sevList1.contains(
                                    "3"
                                ) && sevList1.contains("4")
                            ) {
                                errorLogFlags.setGeneral(true)
                            } else {
                                if (sevList1.contains("2")) {
                                    errorLogFlags.setLow(true)
                                }
                                if (sevList1.contains("3")) {
                                    errorLogFlags.setMedium(true)
                                }
                                if (sevList1.contains("4")) {
                                    errorLogFlags.setHigh(true)
                                }
                            }
                        }
                    }
                } else {
                    Logger.logErrorMessage("CSL flag is not available")
                }
            } catch (e: Exception) {
                Logger.logErrorMessage("Exception in setting CSL")
                Logger.logErrorMessage(Utility.printStacktrace(e))
            }
            return errorLogFlags
        }

    /**
     * Pending work is stopped first, so no timer, network callback or executor task runs against
     * the references cleared afterwards.
     */
    fun onDestroy() {
        Logger.logDebug("Inside onDestroy of JioAdViewController")
        cancelNetworkRequest()
        cancelViewableTimer()
        refreshTimer?.cancel()
        refreshTimer = null
        timeoutTimer?.cancel()
        // shutdownNow also interrupts a running prepareNextVideoAd task and drops queued ones.
        executor?.let {
            if (!it.isShutdown) {
                it.shutdownNow()
            }
        }
        executor = null
        context = null
        adType = null
        // Views are removed while the reference still exists; after the next line the view cannot
        // be reached here.
        adView?.removeAllViews()
        adView = null
        adHeaders = null
        interstitialCallback = null
        adController?.release()
        adController = null
        nativeAd?.onDestroy()
        nativeAd = null
        adController2?.release()
        adController2 = null
        secondNativeAdView?.onDestroy()
        secondNativeAdView = null
        networkClient?.cancelAll()
        networkClient = null
        responseHeaders = null
        nativeAdParser = null
        vastModel = null
        vastAdController = null
        adContainer = null
        instreamAd = null
        adListener = null
        nativeAdHolder = null
        interstitialAd = null
        webViewHandler = null
        timeoutTimer?.cancel()
        timeoutTimer = null
        isAdPaused = false
        playerListener = null
        // Must run before adMetaInfo is cleared, otherwise null would be passed and the registered
        // listener would stay.
        DisplayUtils.getInstance()?.removeConfigListener(adMetaInfo)
        adMetaInfo = null
       adPodArray=null
    }

    fun releaseAudioAd() {
        audioAdController?.release()
    }

    fun getAdId(): String? {
        return ccbValue
    }

    /**
     * A refresh interval of -1 becomes null, any other value, null included, passes through, and a
     * missing listener gives null.
     */
    fun getAdRepeatCount(): Int? {
        if (adListener != null) {
            val refreshInterval = adListener!!.getRefreshInterval()
            if (refreshInterval == null || refreshInterval != -1) {
                return adListener!!.getRefreshInterval()
            }
        }
        return null
    }

    /**
     * Each call runs prepareNextVideoAd on the shared single-thread pool, off the calling thread.
     */
    fun startBackgroundTask() {

        // Runs again after onDestroy or any shutdown, so tasks submitted later still run, in
        // submission order.
        if (executor == null || executor!!.isShutdown) {
            executor = Executors.newFixedThreadPool(1)
        }
        val executorService = executor!!
        // The returned Future is discarded, so an exception thrown by prepareNextVideoAd is held
        // in it and never reaches this caller.
        executorService.submit {
            prepareNextVideoAd(this)
        }
    }

    fun getSecondaryDrawable(): Drawable? {
        return endIcon
    }

    fun getPrimaryDrawable(): Drawable? {
        return placeholderDrawable
    }

    /**
     * Chooses a playback range from the instream video list that fits the listener's duration
     * bounds and stores it with setVideoRange. Returns true once a range has been stored.
     */
    fun prepareVideoPlayback(): Boolean {
        var lastValidStart = -1
        var lastValidEnd = 0
        var playbackDuration = false
        try {

            // Runs only in multi-ad mode with both a listener and an instream ad; otherwise it
            // reports false without touching the range.
            if(adListener == null || !isMultiAdEnabled || instreamAd == null)  return false;

            val videoUrlList: MutableList<Array<Any?>?>? = instreamAd!!.getVideoUrlList()
            // An unset maximum allows any length, and an unset minimum becomes 0, so the lower
            // test below accepts any duration from 1 upward.
            val rangeEnd = adListener!!.getMaxDuration() ?: Int.MAX_VALUE
            val rangeStart = adListener!!.getMinDuration() ?: 0
            if (videoUrlList == null || videoUrlList.isEmpty()) return false

            for (item in videoUrlList) {
                // Entries need at least 15 slots: slot 14 holds the duration and slot 12 the flag.
                // A non-numeric duration throws and ends in false.
                if (item!!.size < 15) continue

                val durationMs = item[14].toString().toInt()
                val isLastAd = item[12].toString().toBoolean()

                // Flagged entries are accumulated into one combined range
                if (isLastAd) {
                    lastValidStart++
                    lastValidEnd += durationMs
                    continue
                }

                // Accept the first entry whose duration, or the accumulated duration, fits the range
                if (lastValidStart == -1) {
                    // The lower bound is exclusive: with min 10 and max 30, a 10 is skipped, while
                    // 11 or 30 give the range 0 to that duration.
                    if (!(rangeStart + 1 <= durationMs && durationMs <= rangeEnd)) continue
                    instreamAd!!.setVideoRange(0, durationMs)
                } else {
                    // Once a flagged entry has been seen, the first unflagged entry is judged by
                    // the running sum, not by its own duration. Example: with min 10 and max 30,
                    // flagged 8 and 15 and then an unflagged 40 give start 1 and end 23, so the
                    // range becomes 1 to 23.
                    if (!(rangeStart + 1 <= lastValidEnd && lastValidEnd <= rangeEnd)) continue
                    instreamAd!!.setVideoRange(lastValidStart, lastValidEnd)
                }
                playbackDuration = true
                break
            }
            if (playbackDuration) return true
            // If no entry was accepted, the accumulated flagged total gets a last check against
            // the bounds. With no flagged entries the total is 0, which fails whenever min is 0 or
            // more.
            if (!(rangeStart + 1 <= lastValidEnd && lastValidEnd <= rangeEnd)) return false
        } catch (e: Exception) {
            return false
        }
        // If storing the final range throws, playbackDuration is still false at this point, so
        // false is returned.
        return try {
            instreamAd!!.setVideoRange(lastValidStart, lastValidEnd)
            true
        } catch (e: Exception) {
            playbackDuration
        }
    }

}
