/*
 * Holds the per-view state for loading and showing one ad slot. The constructor keeps the view,
 * context and type, subscribes to SDK-wide events so a "release" event cancels network work, and
 * builds a callback that reloads the ad once a UID fetch finishes. prepareNextVideoAd asks
 * MultiAdManager for a locally held production ad, falls back to a backup ad when none is
 * returned, and hands whichever arrives to parseAdJson. prepareWebView renders the HTML response
 * and turns its loaded or failed callback into listener state, while the viewability and
 * block-time helpers read the stored response headers. Nearly every path first checks that
 * adEventListener exists and is not destroyed, so late callbacks after teardown do nothing.
 */
package com.galsavik.jioads.controller

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.ViewGroup
import android.view.animation.Animation
import com.galsavik.jioads.adinterfaces.AdController
import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.cdnlogging.ErrorLogger
import com.galsavik.jioads.common.listeners.AdViewEventListener
import com.galsavik.jioads.common.listeners.DataCallback
import com.galsavik.jioads.common.listeners.TaskCallback
import com.galsavik.jioads.instreamads.InstreamAdController
import com.galsavik.jioads.instreamads.audioad.AudioAdController
import com.galsavik.jioads.instreamads.vastparser.VastAdController
import com.galsavik.jioads.interstitial.InterstitialAdController
import com.galsavik.jioads.mediation.MediationController
import com.galsavik.jioads.multiad.MultiAdHandler
import com.galsavik.jioads.multiad.MultiAdManager
import com.galsavik.jioads.nativeads.NativeAdController
import com.galsavik.jioads.nativeads.NativeAdLoader
import com.galsavik.jioads.nativeads.parser.NativeAdParser
import com.galsavik.jioads.network.NetworkClient
import com.galsavik.jioads.util.Constants
import com.galsavik.jioads.util.Logger
import com.galsavik.jioads.util.PrefsStore
import com.galsavik.jioads.util.SDKEventManager
import com.galsavik.jioads.util.Utility
import com.galsavik.jioads.webviewhandler.WebViewHandler
import com.galsavik.jioads.xrayview.controller.JioXrayAdViewController
import com.galsavik.jioads.xrayview.models.XrayAdModel
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.json.JSONArray
import org.json.JSONObject

internal class JioAdViewController {
    private var adResponse: Any? = null
    private var vastAdController: VastAdController? = null
    private var instreamAdController: InstreamAdController? = null
    private var refreshTimer: CountDownTimer? = null
    private var mediationController: MediationController? = null
    private var adEventListener: AdViewEventListener? = null
    private var nativeAdLoader: NativeAdLoader? = null
    private var adMarkup: String? = null
    private var adContainer: ViewGroup? = null
    private var isAdRequested = false
    private var isAdPrepared = false
    private var webViewHandler: WebViewHandler? = null
    private var currentIndex = 0
    private var mediationHeader: String? = null
    private var isVastAd = false
    private var audioAdController: AudioAdController? = null
    private var companionContainer: ViewGroup? = null
    private var adUrl: String? = null
    private var clickUrl: String? = null
    private var placeholder: Drawable? = null
    private var videoEndIcon: Drawable? = null
    private var isMediationAd = false
    private var selectedAdId: String? = null
    private var adsArray: JSONArray? = null
    private var isAdClicked = false
    private var adPodTimer: CountDownTimer? = null
    private var isAdExpired = false
    private var executorService: ExecutorService? = null
    private var isPrismAd = false
    private var xrayAdViewController: JioXrayAdViewController? = null
    private var isAdLoading = false
    private var xrayAdModel: XrayAdModel? = null
    private var adPodIndex = 0
    private var adPodCount = 0
    private var countDownTimer: CountDownTimer? = null
    private var isAdPaused = false
    private var adLoadHandler: AdLoadHandler? = null
    private var isAdCompleted = false
    private var networkClient: NetworkClient? = null
    private var enterAnimation: Animation? = null
    private var dataCallback: DataCallback? = null
    private var exitAnimation: Animation? = null
    private var adPrimaryNativeAdView: NativeAdController? = null
    var adController: AdController? = null
    private var adSecondaryNativeAdView: NativeAdController? = null
    private var nativeAdParser: NativeAdParser? = null
    private var adController2: AdController? = null
    /**
     * Response headers of the last ad call; saveAdBlockTime reads the block entry from this map.
     */
    private var responseHeaders: Map<String, String>? = null
    private var interstitialListener: InterstitialAdController.InterstitialListener? = null
    private var interstitialAdController: InterstitialAdController? = null
    private var adView: JioAdView? = null
    private var context: Context? = null
    private var adType: JioAdView.AD_TYPE? = null
    /**
     * These four sizes start at -1, and the constructor sets them to -1 again.
     */
    private var containerWidth = -1
    private var containerHeight = -1
    private var adWidth = -1
    private var adHeight = -1
    private var isLoopAds = true
    /**
     * Sent unchanged to both the production and the backup fetch in prepareNextVideoAd.
     */
    private var ccbValue: String = ""
    private var requestInterval: Int = 3000
    private var adDuration: Long? = 0L
    private var dynamicAdSizeList: List<Constants.DynamicDisplaySize>? = null
    private var customHeaders: HashMap<String, String> = HashMap()
    private var sdkEventListener: SDKEventManager.EventListener? = null
    private var uidFetchListener: TaskCallback? = null

    /**
     * The body sets every default a second time, reads the view's dynamic sizes, and wires two
     * listeners: one for SDK events and one for the UID task.
     */
    constructor(
        adView: JioAdView?,
        context: Context?,
        adType: JioAdView.AD_TYPE?
    ) {
        this.adView = adView
        this.context = context
        this.adType = adType
        containerWidth = -1
        containerHeight = -1
        adWidth = -1
        adHeight = -1
        isLoopAds = true
        ccbValue = ""
        requestInterval = 3000
        adDuration = 0L
        // Read once here, so this holds whatever list the view had when the controller was built.
        dynamicAdSizeList = this.adView?.dynamicDisplayAdSizes
        customHeaders = HashMap()
        sdkEventListener = object : SDKEventManager.EventListener {
            override fun onEvent(event: String?) {
                // A null listener makes the comparison false, so the cancel happens only while a
                // live, non-destroyed listener is attached and the event name equals "release" in
                // any letter case.
                if (adEventListener?.isDestroyed() == false && event.equals("release", ignoreCase = true)) {
                    cancelNetworkRequest()
                }
            }
        }
        val eventManager = SDKEventManager.getInstance()
        // getInstance can return null, and then this controller gets no SDK events at all.
        if (eventManager != null) {
            eventManager.addEventListener(sdkEventListener as SDKEventManager.EventListener)
        }
        uidFetchListener = object : TaskCallback {
            override fun onTaskComplete() {
                if (adEventListener?.isDestroyed() == false) {
                    Logger.debug("onTaskComplete of uidFetchListener")
                    // A one-thread pool runs the reload off the calling thread. shutdown only
                    // stops new submissions, so the queued task still runs and the thread then
                    // ends.
                    val singleWriteExecutor =
                        Executors.newFixedThreadPool(1)
                    singleWriteExecutor.submit { onTaskCompleteAction() }
                    singleWriteExecutor.shutdown()
                }
            }

            private fun onTaskCompleteAction() {
                // The destroyed check is repeated on the worker thread because the view may be
                // torn down between submit and run.
                if (adEventListener != null && !adEventListener!!.isDestroyed()) {
                    loadAd()
                } else {
                    Logger.debug("JioAdView object already destroyed")
                }
            }
        }
    }

    /**
     * Runs only when context, adView, its spot id and adEventListener are all present, and
     * otherwise does nothing. It makes two local lookups in sequence, production first and backup
     * second, and passes false as the last argument to both.
     */
    private fun prepareNextVideoAd() {
        Logger.debug("prepareNextVideoAd() - preparing next ad for infinte looping")
        if (context != null) {
            if (adView != null && adView?.adSpotId != null && adEventListener != null) {
                // Built once and reused by the backup fetch too, so both lookups send the same
                // headers.
                val requestHeaders: HashMap<String, String> = getAdRequestHeaders()
                Logger.info("Checking if Production Ad Available locally")
                // A custom duration wins over the plain one. If the listener gives null, -1 is
                // passed instead, for example when hasCustomDuration is true but getCustomDuration
                // is null.
                val duration: Long = if (adEventListener?.hasCustomDuration() == true) {
                    adEventListener?.getCustomDuration() ?: -1L
                } else {
                    adEventListener?.getDuration() ?: -1L
                }
                val productionAdCallback = object : MultiAdHandler.MultiAdCallback {
                    override fun onAdSelected(
                        selectedAd: JSONObject?,
                        adspotHeaders: JSONObject?,
                        campaignHeaders: JSONObject?,
                        masterConfigHeaders: JSONObject?,
                        ad: String?,
                        pgmServerHeaders: Map<String, String>?,
                        skippedAd: ArrayList<String>?,
                        skippedCampaigns: ArrayList<String>?
                    ) {
                        if (adEventListener?.isDestroyed() == false) {
                            // Only when both the parsed JSON and the raw ad string are null does
                            // the code fall back to the backup lookup. A result with either one
                            // present goes to parseAdJson.
                            if (selectedAd == null && ad == null) {
                                if (context != null && adView != null) {
                                    if (adView!!.adType != null && adEventListener != null) {
                                        Logger.info("No Production ads available. Checking if Backup Ad Available locally")
                                        // Computed again rather than reused, so a change to the
                                        // listener's duration between the two lookups is picked
                                        // up.
                                        val backupDuration: Long = if (adEventListener?.hasCustomDuration() == true) {
                                            adEventListener?.getCustomDuration() ?: -1L
                                        } else {
                                            adEventListener?.getDuration() ?: -1L
                                        }
                                        val backupAdCallback = object : MultiAdHandler.MultiAdCallback {
                                            override fun onAdSelected(
                                                selectedAd: JSONObject?,
                                                adspotHeaders: JSONObject?,
                                                campaignHeaders: JSONObject?,
                                                masterConfigHeaders: JSONObject?,
                                                ad: String?,
                                                pgmServerHeaders: Map<String, String>?,
                                                skippedAd: ArrayList<String>?,
                                                skippedCampaigns: ArrayList<String>?
                                            ) {
                                                // An empty backup result is simply dropped, with no
                                                // error callback raised here.
                                                if (adEventListener?.isDestroyed() == false && (selectedAd != null || ad != null)) {
                                                    // The second argument is false here and true on the
                                                    // production path, which tells parseAdJson which
                                                    // source supplied the ad.
                                                    parseAdJson(
                                                        selectedAd, false, adspotHeaders, campaignHeaders,
                                                        masterConfigHeaders, ad, pgmServerHeaders
                                                    )
                                                }
                                            }
                                        }
                                        MultiAdManager.fetchBackupAd(
                                            context!!,
                                            adView!!.adType!!,
                                            adView?.adSpotId,
                                            ccbValue,
                                            backupDuration,
                                            requestHeaders,
                                            mediationHeader,
                                            adEventListener?.isPrefetchRequest() ?: false,
                                            backupAdCallback,
                                            getAdRequestModel(),
                                            getAppPackageName() ?: "",
                                            getCslFlag(),
                                            false
                                        )
                                    }
                                }
                            } else {
                                parseAdJson(
                                    selectedAd, true, adspotHeaders, campaignHeaders,
                                    masterConfigHeaders, ad, pgmServerHeaders
                                )
                            }
                        }
                    }
                }
                // The production lookup starts the chain. The backup lookup is only started from
                // inside its callback.
                MultiAdManager.fetchProductionAd(
                    context!!,
                    adView!!.adType!!,
                    adView!!.adSpotId,
                    ccbValue,
                    duration,
                    requestHeaders,
                    mediationHeader,
                    adEventListener?.isPrefetchRequest() ?: false,
                    productionAdCallback,
                    getAdRequestModel(),
                    getAppPackageName() ?: "",
                    getCslFlag(),
                    false
                )
            }
        }
    }

    private fun startAdRequest() {
        // Always passes false, so each call starts a fresh load.
        loadAdInternal(false)
    }

    private fun loadAdOnView() {
        adView?.loadAd()
    }

    private fun isMultiAdCached(): Boolean {
        // A cached index of -1 is treated as no cached ad for this spot.
        return MultiAdManager.getCachedAdIndex(adView!!.adSpotId)!! != -1
    }

    /**
     * The VIM header counts as present when it is non-empty. If it is missing or empty, the code
     * looks inside the JSON of the data header for a key named after the VIM header. For example,
     * {"<vim name>":"1"} gives true, while a missing key or "" gives false.
     */
    private fun hasVimHeader(): Boolean {
        var isAvailable = false
        try {
            val vimKey = Constants.ResponseHeaderKeys.Jio_ADS_VIM
            if (getResponseHeader(vimKey) == null || TextUtils.isEmpty(getResponseHeader(vimKey))) {
                val dataKey = Constants.ResponseHeaderKeys.JIO_DATA
                if (getResponseHeader(dataKey) == null) {
                    // No data header means there is no second place to look, so the result is
                    // false.
                    return isAvailable
                }
                val dataJson = JSONObject(getResponseHeader(dataKey))
                if (!dataJson.has(vimKey.responseHeader)) {
                    return isAvailable
                }
                if (TextUtils.isEmpty(dataJson.get(vimKey.responseHeader).toString())) {
                    return isAvailable
                }
            }
            // Reached when the direct header is non-empty or the embedded JSON value is non-empty.
            isAvailable = true
        } catch (e: Exception) {
            // unreadable header data counts as no VIM header
        }
        return isAvailable
    }

    /**
     * Checks three sources in order: the VAST viewable-impression URLs for the current ad id, the
     * native parser's URLs, and then the VIM header. The first non-empty source returns true.
     * Empty lists do not count.
     */
    private fun hasViewableImpressionTracking(): Boolean {
        if (vastAdController != null) {
            val jioVastAdController = vastAdController as JioVastAdController
            if (jioVastAdController.getViewableImpressionUrls(getCurrentAdId()) != null) {
                val urls = jioVastAdController.getViewableImpressionUrls(getCurrentAdId())
                if (urls?.size!! > 0) {
                    return true
                }
            }
        }
        if (nativeAdParser?.getViewableImpressionUrls() != null) {
            val size = nativeAdParser?.getViewableImpressionUrls()?.size
            if (size!! > 0) {
                return true
            }
        }
        if (hasVimHeader()) {
            return true
        }
        return false
    }

    /**
     * Only builds a WebViewHandler when web view is enabled, a context exists and the IM response
     * header is non-empty. If web view is enabled but either of the other two is missing, nothing
     * happens and no callback fires.
     */
    private fun prepareWebView() {
        if (Utility.isWebViewEnabled()) {
            if (context != null && !TextUtils.isEmpty(getResponseHeader(Constants.ResponseHeaderKeys.Jio_IM))) {
                val handler = WebViewHandler(context!!, adEventListener, false)
                webViewHandler = handler
                handler.setAdView(adView)
                // The stored ad response is turned into a string and loaded as the HTML body.
                webViewHandler?.loadHtml(adResponse.toString(), object : WebViewHandler.WebViewListener {
                    override fun onAdLoaded() {
                        if (adEventListener != null) {
                            // For dynamic display ads the outcome depends on listener state. If
                            // prepare was called, the ad is not displayed and nothing is pending,
                            // the state becomes PREPARED, a reload is posted and the old
                            // controllers are freed. If a ready state is pending, the view is only
                            // marked ready. If the ad is already displayed, nothing is reported.
                            // If prepare was not called, load completion is reported.
                            if (adEventListener?.isDestroyed() == false && adType == JioAdView.AD_TYPE.DYNAMIC_DISPLAY) {
                                if (adEventListener!!.isPrepareCalled()) {
                                    if (!adEventListener!!.isDisplayed()) {
                                        if (!adEventListener!!.isPendingReady()) {
                                            adEventListener?.setAdState(JioAdView.AdState.PREPARED)
                                            // Posting to the main looper runs loadAd on the UI
                                            // thread after this callback returns, and only after
                                            // the controller references below have been cleared.
                                            Handler(Looper.getMainLooper()).post { adView?.loadAd() }
                                            // The controller and the primary native view are
                                            // destroyed and set to null so the posted reload does
                                            // not reuse them.
                                            adController?.destroy()
                                            adController = null
                                            adPrimaryNativeAdView?.destroy()
                                            adPrimaryNativeAdView = null
                                            return
                                        }
                                        // If the view is gone, the ready flag cannot be set, so
                                        // the method returns quietly.
                                        val view = adView ?: return
                                        view.isAdReady = true
                                        return
                                    }
                                }
                                if (!adEventListener!!.isPrepareCalled()) {
                                    adEventListener?.onAdLoadComplete()
                                }
                                return
                            }
                        }
                        // Other ad types go straight to onAdLoadComplete.
                        adEventListener?.onAdLoadComplete()
                    }

                    override fun onAdFailed(error: String?) {
                        // Load failures are reported only to a live listener, and the raw error
                        // text goes into both the log and the error message.
                        if (adEventListener?.isDestroyed() == false) {
                            Logger.error(error)
                            val jioAdError = JioAdError.create(JioAdError.JioAdErrorType.ERROR_RENDITION_ERROR)
                            jioAdError.errorDescription = "Error in loading HTML Ad"
                            adEventListener?.onAdError(
                                jioAdError,
                                false,
                                ErrorLogger.Severity.HIGH,
                                adEventListener?.getController()?.getCurrentAdId(),
                                "prepareWebView",
                                "JioAdViewController",
                                "OnError Callback for HTML Add with error $error"
                            )
                        }
                    }
                })
            }
        } else {
            // When web view is disabled, a rendition error is reported with HIGH severity instead
            // of loading anything.
            val jioAdError = JioAdError.create(JioAdError.JioAdErrorType.ERROR_RENDITION_ERROR)
            jioAdError.errorDescription = "webview is not enabled"
            adEventListener?.onAdError(
                jioAdError,
                false,
                ErrorLogger.Severity.HIGH,
                adEventListener?.getController()?.getCurrentAdId(),
                "prepareWebView",
                "JioAdViewController",
                "Webview is not enabled"
            )
        }
    }

    /**
     * Reads a block time in minutes from the response headers and stores now plus that many
     * minutes as an epoch-millisecond time for this ad spot. For example, a header of "5" stores
     * now + 5 × 60 × 1000 = now + 300000 ms.
     */
    private fun saveAdBlockTime() {
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        var blockMinutes = 0
        if (responseHeaders != null && !responseHeaders.isNullOrEmpty()) {
            val key = Constants.ResponseHeaderKeys.Jio_BLOCK
            if (responseHeaders!!.containsKey(key.responseHeader)) {
                try {
                    // A missing or non-numeric value is logged and leaves blockMinutes at 0.
                    blockMinutes = checkNotNull(responseHeaders!![key.responseHeader]) { "" }.toInt()
                } catch (e: Exception) {
                    Logger.error("Invalid X-Jio-Block number received " + Utility.printStacktrace(e))
                }
            }
        }
        // Zero or negative minutes give null, and then nothing is saved.
        val blockUntil: Long? = if (blockMinutes > 0) {
            calendar.timeInMillis + blockMinutes * 60 * 1000
        } else {
            null
        }
        if (blockUntil != null) {
            if (context != null && adView != null) {
                // The key is the spot id followed by the block header name, so each ad spot has
                // its own entry in "ad_seq_and_blk_pref". The value 3 is passed through to
                // PrefsStore unchanged.
                PrefsStore.saveValue(
                    context!!,
                    3,
                    "ad_seq_and_blk_pref",
                    adView!!.adSpotId + Constants.ResponseHeaderKeys.Jio_BLOCK.responseHeader,
                    blockUntil
                )
            }
        }
    }

    /**
     * Publishes the current VAST controller to the shared holder. A null controller is passed on
     * as null.
     */
    private fun registerVastController() {
        VastControllerHolder.getInstance()?.setVastController(vastAdController as JioVastAdController?)
    }
}
