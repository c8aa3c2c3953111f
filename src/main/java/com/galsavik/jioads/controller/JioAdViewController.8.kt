/*
 * Keeps the state of one ad view and drives its display, native and video ads. Callers set flags
 * and response headers, which the private helpers then read. Layout params, device type and ad
 * type decide the ad size. Impression and viewable-impression scripts come from response headers
 * and run through the web view handler, and the viewable path also marks the listener and cancels
 * the viewable timer. Video playback takes its VAST tag from the instream pod's track list or from
 * the single VAST controller, and closing a pod tears down its two renderer utilities.
 */
package com.galsavik.jioads.controller

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.ViewGroup
import com.galsavik.jioads.adinterfaces.AdController
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.common.listeners.AdViewEventListener
import com.galsavik.jioads.common.listeners.DataCallback
import com.galsavik.jioads.instreamads.InstreamAd
import com.galsavik.jioads.instreamads.vastparser.VastAdController
import com.galsavik.jioads.interstitial.InterstitialType
import com.galsavik.jioads.nativeads.NativeAdController
import com.galsavik.jioads.network.NetworkClient
import com.galsavik.jioads.util.Constants
import com.galsavik.jioads.util.Logger
import com.galsavik.jioads.util.Utility
import com.galsavik.jioads.webviewhandler.WebViewHandler
import org.json.JSONObject
import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * All fields are plain nullable vars written by the setters and read by the private helpers, so
 * each helper checks for null before using a controller or the view.
 */
class JioAdViewController {

    private var adLoader: AdLoader? = null

    private var networkClient: NetworkClient? = null

    private var eventListener: DataCallback? = null

    private var instreamAd : InstreamAd? = null
    private var vastAdController: VastAdController? = null

    private var nativeAd: NativeAdController? = null

    private var secondaryNativeAd: NativeAdController? = null

    private var adController: AdController? = null

    private var adController2: AdController? = null

    /**
     * Stored as given by setHeaders, and read later through the header lookups that the impression
     * helpers use.
     */
    private var responseHeaders : Map<String, String>? = null

    private var timeoutTimer: CountDownTimer? = null

    private var podTimer: CountDownTimer? = null

    private var interstitialCallback: InterstitialType? = null
    private var isAdReady = false
    private var isAdLoaded = false
    private var isAdRequested = false
    private var isAdShown = false
    /**
     * Together with isVideoPrepared this gates renderNativeVideo, which runs as soon as both are
     * true.
     */
    private var isNativeVideoShowCalled = false
    private var isVideoPrepared = false
    private var adView: JioAdView? = null
    private var adListener: AdViewEventListener? = null
    private var context: Context? = null
    private var adType: JioAdView.AD_TYPE? = null
    private var totalAdCount = 0
    private var webViewHandler : WebViewHandler? = null
    private var nextAdIndex = 0
    private var ccbValue: String? = null
    private var adHeaders: HashMap<String, String>? = null

    fun setHeaders(headersMap: Map<String, String>?) {
        this.responseHeaders = headersMap

    }

    fun setAdReady(isAdReady: Boolean) {
        this.isAdReady = isAdReady
    }

    fun setAdRequested(isAdRequested: Boolean) {
        this.isAdRequested = isAdRequested
    }

    fun setAdShown(isAdShown: Boolean) {
        this.isAdShown = isAdShown
    }

    /**
     * Returns the ad size in pixels, preferring the ad view's own layout params and falling back
     * to its parent's. For params of 300 by 250 it returns [300, 250]. For a MATCH_PARENT width
     * with a height of 250 it returns [-1, 250], because the size counts as fixed unless both
     * sides are flexible.
     */
    private fun getAdDimensions(): IntArray? {
        if (adType != JioAdView.AD_TYPE.DYNAMIC_DISPLAY) {
            var lp: ViewGroup.LayoutParams? = null
            if (adView != null && adView?.layoutParams != null) {
                lp = adView?.layoutParams
            } else if ((adView != null && adView?.getParent() != null) && ((adView?.getParent() as ViewGroup).layoutParams != null)) {
                lp = (adView?.getParent() as ViewGroup).layoutParams
            }
            // The layout size is used unless both width and height are match_parent or wrap_content
            val hasFixedSize = lp != null &&
                !((lp.height == ViewGroup.LayoutParams.MATCH_PARENT || lp.height == ViewGroup.LayoutParams.WRAP_CONTENT)
                    && (lp.width == ViewGroup.LayoutParams.MATCH_PARENT || lp.width == ViewGroup.LayoutParams.WRAP_CONTENT))
            if (hasFixedSize) {
                return intArrayOf(lp!!.width, lp.height)
            }
            // If neither side is fixed, INFEED uses 320x50 dp on phones and 728x90 dp on tablets
            // or TV UI mode, converted to pixels.
            if (adType == JioAdView.AD_TYPE.INFEED) {
                return if (!Utility.isDeviceTypeTablet(context) && (Utility.getCurrentUIModeType(context) != Configuration.UI_MODE_TYPE_TV)) {
                    intArrayOf(Utility.convertDpToPixel(320f), Utility.convertDpToPixel(50f))
                } else {
                    intArrayOf(Utility.convertDpToPixel(728f), Utility.convertDpToPixel(90f))
                }
            }
            if (adType == JioAdView.AD_TYPE.CONTENT_STREAM) {
                return intArrayOf(Utility.convertDpToPixel(300f), Utility.convertDpToPixel(250f))
            }
        }
        // Reached for DYNAMIC_DISPLAY, and for other types with no fixed size that are neither
        // INFEED nor CONTENT_STREAM.
        return intArrayOf(0, 0)

    }

    /**
     * Reads the ad type from the response header as an int, independent of the adType field used
     * for sizing.
     */
    fun getAdType(): Int {
        return getIntHeader(Constants.ResponseHeaderKeys.Jio_AD_TYPE)
    }

    fun getAdEventListener(): AdViewEventListener? {
        return adListener
    }

    /**
     * Nulling the timer after cancel makes repeated calls harmless.
     */
    fun cancelPodTimer() {
        Logger.debug("Cancelling the pod timer")
        podTimer?.cancel()
        podTimer = null
    }

    /**
     * Once the video is prepared, either renders the native video if show was already requested
     * or, for a dynamic display ad whose listener state is 1 and is not disposed, drops the
     * current primary controllers if a primary or secondary ad is ready.
     */
    fun setVideoPrepared(isVideoPrepared: Boolean) {
        this.isVideoPrepared = isVideoPrepared
        Logger.debug("${adView?.getAdSpotId()}: setVideoPrepared() called.isVideoPrepared $isVideoPrepared , isNativeVideoShowCalled $isNativeVideoShowCalled")
        if (isVideoPrepared && isNativeVideoShowCalled) {
            renderNativeVideo()
        } else if (adListener != null && adType == JioAdView.AD_TYPE.DYNAMIC_DISPLAY && adListener?.getAdState() == 1) {
            if (!adListener!!.isAdDisposed()) {
                if (!adListener?.isPrimaryAdReady()!! && !adListener?.isSecondaryAdReady()!!) {
                    return
                }
                // Release the current display ad controllers
                Handler(Looper.getMainLooper()).post { adView?.removeAllViews() }
                adController?.destroy()
                adController = null
                nativeAd?.destroy()
                nativeAd = null
            }
        }
    }

    /**
     * Returns true only for INSTREAM_VIDEO with a live instreamAd, which is released and cleared.
     * Every other case logs an error and returns false.
     */
    private fun closeAdPod() : Boolean{
        Logger.debug("called closeAdPod()")
        if(this.adType == JioAdView.AD_TYPE.INSTREAM_VIDEO) {
            instreamAd?.let {
                val currUtility = it.getCurrentRendererUtility()
                Logger.debug("currUtility ${currUtility}")
                // The idle renderer utility is cleaned up and the active one only has its pod
                // timer closed. If the current utility is neither FIRST nor SECOND, only the pod
                // is released.
                if(currUtility?.equals("FIRST") == true){
                    instreamAd?.getJioVastAdRendererUtility2()?.cleanUp()
                    instreamAd?.getJioVastAdRendererUtility1()?.closePodTimer()
                }else if(currUtility?.equals("SECOND") == true) {
                    instreamAd?.getJioVastAdRendererUtility1()?.cleanUp()
                    instreamAd?.getJioVastAdRendererUtility2()?.closePodTimer()
                }
                instreamAd?.releasePod()
                instreamAd = null
                return true
            }
        }
        Logger.error("closeAdPod() API is only available for INSTREAM_VIDEO")

        return false
    }

    /**
     * Uses a new single-thread executor on each call. Shutdown still lets the submitted task run,
     * and that task just posts to the main looper, so downloadNextVideo runs on the main thread.
     */
    private fun startBackgroundTask2() {
        val executor: ExecutorService? = Executors.newSingleThreadExecutor()
        val bkh = Runnable {
            val mainLooper = Looper.getMainLooper()
            val handler = Handler(mainLooper)
            handler.post { downloadNextVideo(this) }
        }
        executor?.submit(bkh)
        executor?.shutdown()
    }

    /**
     * The viewable impression is fired before the listener is marked and the timer is cancelled.
     */
    private fun finishViewableImpression() {
        fireViewableImpression()
        adListener?.setViewableImpressionFired(true)
        cancelViewableTimer()
    }

    /**
     * The script comes from the Jio_ADS_VIM header, or from the same key inside the JSON in the
     * JIO_DATA header. Any failure, including bad JSON, is silently swallowed.
     */
    private fun fireViewableImpression() {
        try {
            var viewableUrl: String? = null
            val result = getResponseHeaderValue(Constants.ResponseHeaderKeys.Jio_ADS_VIM)
            if (result != null && !TextUtils.isEmpty(result.toString())) {
                viewableUrl = getResponseHeaderValue(Constants.ResponseHeaderKeys.Jio_ADS_VIM).toString()
            } else {
                val imp = getResponseHeaderValue(Constants.ResponseHeaderKeys.JIO_DATA)
                if (imp != null) {
                    val obj = JSONObject(imp)
                    var headerKey = Constants.ResponseHeaderKeys.Jio_ADS_VIM
                    if (obj.has(headerKey.getResponseHeader())) {
                        viewableUrl = obj[headerKey.getResponseHeader()].toString()
                    }
                }
            }
            // With no script found, an empty string is still sent to the web view handler.
            if (viewableUrl == null) {
                viewableUrl = ""
            }
            Logger.debug("${adView?.getAdSpotId()}: ViewableImpression fired sucessfully: $viewableUrl")
            // Before KitKat, evaluateJavascript is not available, so the script is loaded as a
            // javascript: URL instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webViewHandler?.evaluateJavascript(viewableUrl, null)
            } else {
                webViewHandler?.loadUrl("javascript: $viewableUrl")
            }
        } catch (_: Exception) {
        }
    }

    private fun fireImpression() {
        try {
            var impressionHeader = getResponseHeaderValue(Constants.ResponseHeaderKeys.Jio_IM)
            Logger.debug("impressionHeader: $impressionHeader")
           impressionHeader?.let {
               if(!TextUtils.isEmpty(impressionHeader)) {
                   if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                       webViewHandler?.evaluateJavascript(
                           impressionHeader!!, null)
                   } else {
                       webViewHandler?.loadUrl("javascript: $impressionHeader")
                   }
               }
           }
            // Marked fired even when the header is missing or empty, but skipped if an exception
            // is thrown above.
            adListener?.setImpressionFired(true)
        } catch (e : Exception) {

        }
    }

    /**
     * Does nothing when there is no secondary controller. Otherwise it plays the VAST ad when
     * native ads are supported, or else closes the secondary ad and ends the viewable tracking.
     */
    private fun showDisplayAdOrClose() {
        if (adController2 != null) {
            if (isNativeAdSupported()) {
                playVastAd()
            } else {
                adController2!!.closeAd()
                adListener?.setViewableImpressionFired(true)
                cancelViewableTimer()
            }
        }
    }

    private fun playVastAd() {
        try {
            var vastTagFromAdController: String? = null
            var cachedAssetid2: String? = null
            var jioVastAdController: JioVastAdController? = null
            var trackNum: Int = 0
            // For instream, the tag is column 2 of the current track's row when the track number
            // is in range. With 3 rows, track 1 uses videoUrlList[1][2], while track 3 falls back
            // to getVastTag(0).
            if(adView?.getAdType() == JioAdView.AD_TYPE.INSTREAM_VIDEO) {
                val currController = instreamAd?.getCurrentVastadController()
                if (currController != null) {
                    val videoUrlList = instreamAd?.getVideoUrlList()
                    val trackNumber = instreamAd?.getTrackNumber()
                    if (videoUrlList == null || trackNumber == null || videoUrlList.size <= trackNumber) {
                        vastTagFromAdController = currController.getVastTag(0)
                    } else {
                        vastTagFromAdController = videoUrlList[trackNumber][2]?.toString()
                    }
                    trackNum = instreamAd?.getTrackNumber() ?: 0
                    cachedAssetid2 = instreamAd?.getCCBValue()
                    jioVastAdController = currController

                }
            }else {
                if (vastAdController != null) {
                    // A controller of another type makes this cast throw, and the exception is
                    // swallowed by the catch below.
                    jioVastAdController = vastAdController as JioVastAdController
                    vastTagFromAdController = jioVastAdController.getVastTag(0)
                    cachedAssetid2 = ccbValue
                }
            }

            // The viewable impression is marked and its timer cancelled only when a tag and a
            // controller were both found and startVideo returned without throwing.
            if (vastTagFromAdController != null && jioVastAdController != null) {
                jioVastAdController.startVideo(context, vastTagFromAdController, cachedAssetid2, trackNum)
                adListener?.setViewableImpressionFired(true)
                cancelViewableTimer()
            }
        } catch (e: Exception) {
        }
    }
}
