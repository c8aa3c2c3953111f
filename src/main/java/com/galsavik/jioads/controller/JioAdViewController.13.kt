/*
 * Holds the state of one ad view and, in downloadAndPrepareImages, turns a parsed native ad into a
 * prepared one or a failure. Image URLs are downloaded in the background with
 * MediaCacheDownloader, and their bytes are stored in the native parser, which is then handed to
 * nativeAdHolder. Native video content goes instead to JioVastAdController, whose callback passes
 * the result to processVideoAd. Refresh requests swap in the new ad by posting loadAd to the main
 * thread and destroying the previous primary and native controllers. isRequestedSizeAvailable
 * decides whether onAdPrepared or a missing-size error is reported.
 */
package com.galsavik.jioads.controller

import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import com.galsavik.jioads.adinterfaces.AdController
import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.cdnlogging.ErrorRequestModel
import com.galsavik.jioads.common.listeners.AdViewEventListener
import com.galsavik.jioads.common.listeners.DataCallback
import com.galsavik.jioads.instreamads.InstreamAd
import com.galsavik.jioads.instreamads.vastparser.VastAdController
import com.galsavik.jioads.interstitial.JioInterstitialAdManager
import com.galsavik.jioads.nativeads.NativeAd
import com.galsavik.jioads.nativeads.NativeAdController
import com.galsavik.jioads.nativeads.parser.NativeAdParser
import com.galsavik.jioads.network.MediaCacheDownloader
import com.galsavik.jioads.network.NetworkClient
import com.galsavik.jioads.util.Constants
import com.galsavik.jioads.util.Logger

/**
 * The constructor arguments are copied into mutable fields, so the view, context and ad type may
 * all be null, and every use below checks for that.
 */
class JioAdViewController(jioAdView: JioAdView?, mContext: Context?, mAdType: JioAdView.AD_TYPE?) {
    private var adView: JioAdView? = jioAdView
    private var context: Context? = mContext
    private var adType: JioAdView.AD_TYPE? = mAdType
    /**
     * Supplies the flags that choose a path (media type, prefetch, refresh, caching, prepared,
     * displayed) and receives the state changes and callbacks; a null or destroyed listener stops
     * the download callbacks.
     */
    private var podListener: AdViewEventListener? = null

    /**
     * Only the sizes SIZE_300x600, SIZE_300x250 and SIZE_970x250 matter here: a dynamic display
     * video goes to VAST only when at least one of them is listed.
     */
    private var dynamicDisplaySizes: List<Constants.DynamicDisplaySize>? = null

    private var adHeaders: HashMap<String, String>? = null
    private var nativeAdParser: NativeAdParser? = null
    private var nativeAdHolder: NativeAd? = null
    private var nativeAd: NativeAdController? = null
    private var pendingNativeAd: NativeAdController? = null
    private var instanceOfPrimaryAd: AdController? = null
    private var requestCount = 0
    private var adIndex = 0
    private var isLoading = false
    private var isReleased = false
    private var isRefreshing = false
    private var refreshTimer: CountDownTimer? = null
    private var adTimer: CountDownTimer? = null
    private var adRequestHandler: AdRequestHandler? = null
    private var networkClient: NetworkClient? = null
    private var dataCallback: DataCallback? = null
    private var interstitialAd: JioInterstitialAdManager? = null
    private var interstitialCallback: JioInterstitialAdManager.InterstitialType? = null

    private var instreamAd: InstreamAd? = null
    /**
     * Replaced each time a VAST load starts, so it refers only to the most recent load.
     */
    private var vastAdController: VastAdController? = null

    /**
     * The order of checks is image download first, then native video, then a plain prepared
     * callback; whichever path starts async work returns so that no later path runs too.
     */
    private fun downloadAndPrepareImages(imageUrlsMap: Map<String, String>) {
        // Starting the interstitial does not end this method; image and video preparation below
        // still run.
        if (adType == JioAdView.AD_TYPE.INTERSTITIAL && !isNativeAdSupported()) {
            loadInterstitialAd()
        }
        // Images are downloaded only when a context exists and the listener's media type is IMAGE
        // or ALL; otherwise control falls through to the video check.
        if (context != null && (podListener?.mediaType == JioAds.MediaType.IMAGE || podListener?.mediaType == JioAds.MediaType.ALL)) {
            // With an empty map no download starts, and the method goes on to the video and
            // prepared checks below.
            if (imageUrlsMap.isNotEmpty()) {
                val mediaCacheDownloader = MediaCacheDownloader(
                    context!!, imageUrlsMap, "", "JioImage",
                    true, JioAds.MediaType.IMAGE, object : MediaCacheDownloader.ResponseCallback {
                        override fun onResponses(responses: Map<String, MediaCacheDownloader.CacheResponse>?) {
                            // The download finishes later, so the result is ignored if the
                            // listener has been cleared or destroyed in the meantime.
                            podListener?.let { listener ->
                                if (!listener.isDestroyed()) {

                                    // A null or empty result fails a non-native, non-prefetch
                                    // request through onAdFailed with HIGH severity;
                                    // native-capable or prefetch requests instead get an
                                    // ERROR_NOFILL set on the view.
                                    if (responses == null || responses.isEmpty()) {
                                        if (podListener != null && !isNativeAdSupported()) {
                                            if (!podListener!!.isPrefetchRequest()) {
                                                Logger.logErrorMessage("${adView?.getAdSpotId()}: Error while downloading ad file")
                                                podListener?.setAdState(JioAdView.AdState.FAILED)
                                                val adError: JioAdError =
                                                    JioAdError.getJioAdError(
                                                        JioAdError.JioAdErrorType.ERROR_NOFILL
                                                    )
                                                adError.setErrorDescription("Error while downloading ad image")

                                                podListener?.onAdFailed(adError, true, ErrorRequestModel.ErrorSeverity.HIGH, getCurrentAdId(), "parseAndDownloadAdJson", "JioAdViewController", "Image Ad file failed to download")

                                                return
                                            }
                                        }
                                        val adError: JioAdError =
                                            JioAdError.getJioAdError(JioAdError.JioAdErrorType.ERROR_NOFILL)
                                        adError.setErrorDescription("Error while downloading ad image")
                                        adView?.setJioAdError(adError, true)
                                        return
                                    }

                                    // Only responses that carry data are stored, keyed by the
                                    // response's own URL; a URL that failed on its own is dropped,
                                    // and the ad is still marked PREPARED below.
                                    for (url in responses.keys) {
                                        val response = responses[url]
                                        if (response?.getData() != null) {
                                            nativeAdParser?.addMediaData(response.getUrl(), response.getData() as ByteArray)
                                        }
                                    }

                                    nativeAdHolder?.setNativeAdParser(nativeAdParser)
                                    Logger.logInfo("${adView?.getAdSpotId()}: File downloaded successfully")
                                    // The state is set to PREPARED before the image/video
                                    // decision, so a video ad is already marked prepared while its
                                    // VAST load is still running.
                                    podListener?.setAdState(JioAdView.AdState.PREPARED)
                                    // Image ads, and video ads whose dynamic display sizes have no video size, are prepared here
                                    if (nativeAdParser != null && (!nativeAdParser!!.isNativeVideoAd(adView?.getAdType()) ||
                                        (nativeAdParser!!.isNativeVideoAd(adView?.getAdType())
                                                && adView?.getAdType() == JioAdView.AD_TYPE.DYNAMIC_DISPLAY
                                                && dynamicDisplaySizes != null &&
                                                !dynamicDisplaySizes!!.contains(
                                            Constants.DynamicDisplaySize.SIZE_300x600
                                        ) && !dynamicDisplaySizes!!.contains(
                                            Constants.DynamicDisplaySize.SIZE_300x250
                                        ) && !dynamicDisplaySizes!!.contains(
                                            Constants.DynamicDisplaySize.SIZE_970x250
                                        )))
                                    ) {

                                        // With caching enabled nothing more happens for image ads
                                        // here, and the return below still applies.
                                        if (podListener != null && !podListener!!.isCachingEnabled()) {
                                            // This is a refresh that arrived before the current ad
                                            // was shown and while none is prepared. A normal
                                            // request reloads on the main thread, because this
                                            // callback may not run there. A prefetch only flags
                                            // the ad as ready.
                                            if (!podListener!!.isAdPrepared()
                                                && podListener!!.isRefreshRequest()
                                                && !podListener!!.isAdDisplayed()
                                            ) {
                                                if (!podListener!!.isPrefetchRequest()) {
                                                    podListener?.setAdState(JioAdView.AdState.PREPARED)
                                                    Handler(Looper.getMainLooper()).post {
                                                        adView?.loadAd()
                                                    }
                                                    // The old controllers are destroyed right after the
                                                    // post, which is before the posted loadAd actually
                                                    // runs.
                                                    instanceOfPrimaryAd?.destroy()
                                                    instanceOfPrimaryAd = null
                                                    nativeAd?.destroy()
                                                    nativeAd = null
                                                } else {
                                                    adView?.setAdReady(true)
                                                }
                                            }
                                            // For example, a custom native image ad that requested
                                            // 300x250 fails with ERROR_MANDATORY_PARAM_MISSING if
                                            // the size JSON has no "300x250" key.
                                            if (isRequestedSizeAvailable()) {
                                                podListener?.onAdPrepared()
                                            } else {
                                                val adError: JioAdError = JioAdError.getJioAdError(JioAdError.JioAdErrorType.ERROR_MANDATORY_PARAM_MISSING)
                                                adError.setErrorDescription("Requested size not available in response")
                                                adView?.adFailedToLoad(adError, false, null, null, null, "JioAdViewController", "Custom Image not available")
                                            }
                                        }
                                        // Returning here keeps image ads, and dynamic display
                                        // videos without one of the three sizes, out of the VAST
                                        // branch below.
                                        return
                                    }
                                    // Remaining video cases: an INFEED video, or a DYNAMIC_DISPLAY
                                    // video with null sizes, returns without any callback. A
                                    // DYNAMIC_DISPLAY video listing SIZE_300x250, or a video of
                                    // any other ad type, loads VAST.
                                    if (nativeAdParser != null && nativeAdParser!!.isNativeVideoAd(adView?.getAdType())) {
                                        if (adView?.getAdType() == JioAdView.AD_TYPE.DYNAMIC_DISPLAY || adView?.getAdType() == JioAdView.AD_TYPE.INFEED) {
                                            if (adView?.getAdType() != JioAdView.AD_TYPE.DYNAMIC_DISPLAY || dynamicDisplaySizes == null) {
                                                return
                                            }
                                            if (!dynamicDisplaySizes!!.contains(Constants.DynamicDisplaySize.SIZE_300x600)
                                                && !dynamicDisplaySizes!!.contains(Constants.DynamicDisplaySize.SIZE_300x250)
                                                && !dynamicDisplaySizes!!.contains(Constants.DynamicDisplaySize.SIZE_970x250)
                                            ) {
                                                return
                                            }
                                        }
                                        Logger.logInfo("Native video available in response1")
                                        // Unlike the branch at the end of the method, this VAST
                                        // callback does no refresh swap; it only forwards the
                                        // result to processVideoAd.
                                        vastAdController = JioVastAdController(podListener)
                                        (vastAdController as JioVastAdController).loadVast(nativeAdParser?.getVastContent(), object : DataCallback {
                                            override fun onResponse(data: Any?) {
                                                podListener?.let { listener ->
                                                    if (!listener.isDestroyed()) {
                                                        processVideoAd(data)
                                                    }
                                                }
                                            }
                                        }, adView, context)
                                    }
                                }
                            }
                        }
                    }, true, "")
                mediaCacheDownloader.execute()
                return
            }
        }
        // This is the same video rule for when no image download started: any ad type other than
        // DYNAMIC_DISPLAY or INFEED, or DYNAMIC_DISPLAY listing one of the three sizes. An INFEED
        // video skips this and reaches the caching check.
        if (nativeAdParser != null && nativeAdParser!!.isNativeVideoAd(adView?.getAdType()) &&
            ((adView?.getAdType() != JioAdView.AD_TYPE.DYNAMIC_DISPLAY
                    && adView?.getAdType() != JioAdView.AD_TYPE.INFEED) ||
                (adView?.getAdType() == JioAdView.AD_TYPE.DYNAMIC_DISPLAY &&
                    dynamicDisplaySizes != null && (dynamicDisplaySizes!!
                        .contains(Constants.DynamicDisplaySize.SIZE_300x600)
                        || dynamicDisplaySizes!!
                        .contains(Constants.DynamicDisplaySize.SIZE_300x250)
                        || dynamicDisplaySizes!!
                        .contains(Constants.DynamicDisplaySize.SIZE_970x250))))
        ) {
            Logger.logDebug("Native video available in response2")
            val jioVastAdController = JioVastAdController(podListener)
            vastAdController = jioVastAdController
            jioVastAdController.loadVast(
                nativeAdParser!!.getVastContent(),
                object : DataCallback {
                    override fun onResponse(data: Any?) {
                        podListener?.let { listener ->
                            if (!listener.isDestroyed()) {
                                if (podListener != null) {
                                    // This swap does not check isAdPrepared, unlike the image
                                    // path, so a refresh is swapped in whenever the current ad has
                                    // not been displayed.
                                    if (podListener!!.isRefreshRequest()
                                        && !podListener!!.isAdDisplayed()
                                    ) {
                                        if (!podListener!!.isPrefetchRequest()) {
                                            podListener?.setAdState(JioAdView.AdState.PREPARED)
                                            Handler(Looper.getMainLooper()).post {
                                                adView?.loadAd()
                                            }
                                            instanceOfPrimaryAd?.destroy()
                                            instanceOfPrimaryAd = null
                                            nativeAd?.destroy()
                                            nativeAd = null

                                        } else {
                                            adView?.setAdReady(true)
                                        }
                                    }
                                }
                                // processVideoAd runs after the swap or the ready flag in every
                                // case, including when no refresh applies.
                                processVideoAd(data)
                            }
                        }
                    }
                },
                adView, context
            )
            // Video readiness is reported from processVideoAd, so the prepared callback below must
            // not also fire.
            return
        }

        // With caching enabled no callback is given here; with it disabled, onAdPrepared depends
        // on the requested size being present.
        if (podListener != null && !podListener!!.isCachingEnabled()) {
            Logger.logDebug("Caching is not enabled and it is not a native video so giving onAdPrepared() callback")
            if (isRequestedSizeAvailable()) {
                podListener?.onAdPrepared()
            } else {
                val adError: JioAdError = JioAdError.getJioAdError(JioAdError.JioAdErrorType.ERROR_MANDATORY_PARAM_MISSING)
                adError.setErrorDescription("Requested size not available in response")
                // The same failure as on the image path, but reported with a null class name and a
                // different message.
                adView?.adFailedToLoad(adError, false, null, null, null, null, "Dynamic requested dimension size not available")
            }
        }
    }

    // Only custom native image ads are checked against the requested size; any failure counts as available
    private fun isRequestedSizeAvailable(): Boolean {
        try {
            if (adView?.getAdType() == JioAdView.AD_TYPE.CUSTOM_NATIVE
                && nativeAdParser?.let { !it.isNativeVideoAd(adView?.getAdType()) } == true
            ) {
                // With no requested size from the listener, the check is skipped and the result is
                // true.
                podListener?.getRequestedAdSize()?.let { requestedSize ->
                    Logger.logDebug("${adView?.getAdSpotId()}: checking if specified size available")
                    val adSizeJson = nativeAdParser?.getImageSizeJson()
                    // The first two elements are joined as width x height, so [300, 250] gives the
                    // key "300x250".
                    val sizeString = "${requestedSize[0]}x${requestedSize[1]}"
                    // A custom native image ad with no size JSON counts as unavailable.
                    if (adSizeJson == null) {
                        return false
                    }
                    if (adSizeJson.has(sizeString).not()) {
                        Logger.logDebug("${adView?.getAdSpotId()}: size $sizeString not available")
                        return false
                    }
                }
            }
        } catch (e: Exception) {
        }

        // Reached for any ad that is not a custom native image, when no size was requested, when
        // the key exists, or when an exception was swallowed above.
        return true
    }
}
