/*
 * Runs one ad view's ad: it builds request parameters, loads instream and dynamic display ads,
 * renders HTML ads in a web view and shows interstitial content. Shared private fields hold the
 * state that the rendering paths read: the VAST or HTML model, the controllers for VAST, audio,
 * native and mediated video, the web view handler, the interstitial manager with its chosen type,
 * and the size values. Results go back through the AdViewEventListener, which also supplies
 * metadata, refresh control and the destroyed check. A web view load finishes through a callback,
 * and a failed load is posted to the main looper to close an interstitial activity.
 */
package com.galsavik.jioads.controller

import android.content.Context
import android.content.pm.PackageInfo
import android.media.AudioManager
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.RelativeLayout
import com.galsavik.jioads.adinterfaces.AdController
import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.cdnlogging.CdnLogger
import com.galsavik.jioads.common.listeners.AdViewEventListener
import com.galsavik.jioads.instreamads.InstreamAd
import com.galsavik.jioads.instreamads.audioad.AudioAdController
import com.galsavik.jioads.instreamads.vastparser.VastAdController
import com.galsavik.jioads.instreamads.vastparser.model.MediaFileSelector
import com.galsavik.jioads.interstitial.JioInterstitalAdActivity
import com.galsavik.jioads.interstitial.JioInterstitialAdManager
import com.galsavik.jioads.interstitial.JioVastInterstitialActivity
import com.galsavik.jioads.mediation.partners.videoutils.JioMediationVideoController
import com.galsavik.jioads.nativeads.NativeAdController
import com.galsavik.jioads.nativeads.parser.NativeAdParser
import com.galsavik.jioads.network.NetworkClient
import com.galsavik.jioads.util.Constants
import com.galsavik.jioads.util.DisplayUtils
import com.galsavik.jioads.util.Logger
import com.galsavik.jioads.util.Utility
import com.galsavik.jioads.webviewhandler.WebViewHandler
import com.galsavik.jioads.webviewhandler.WebViewStore
import java.util.HashMap

/**
 * All state lives in mutable nullable fields, so methods skip or fall back on null instead of
 * requiring a fixed setup order.
 */
class JioAdViewController {
    /**
     * Read in three ways: checked as a MediaFileSelector for companion lookups, turned into a
     * string as the markup the web view loads in showDynamicHtmlAd, and passed whole to the
     * interstitial manager for the companion type.
     */
    private var vastModel: Any? = null
    private var vastAdController: VastAdController? = null
    private var instreamAd: InstreamAd? = null
    private var adListener: AdViewEventListener? = null
    private var adContainer: ViewGroup? = null
    private var isAdLoaded = false
    private var isAdStarted = false
    private var webViewHandler: WebViewHandler? = null
    private var interval: Int = 0
    private var teValue: String? = null
    private var isMultiAdEnabled = false
    private var audioAdController: AudioAdController? = null
    private var adResponse: String? = null
    private var isInteractingWithWebView: Boolean = false
    private var isAdPaused = false
    private var isAdCompleted = false
    private var countDownTimer: CountDownTimer? = null
    private var adLoader: AdLoader? = null
    private var networkClient: NetworkClient? = null
    private var rippleAnimation: Animation? = null
    private var nativeAdController: NativeAdController? = null
    private var nativeAdParser: NativeAdParser? = null
    private var adController: AdController? = null
    private var responseHeaders: Map<String, String>? = null
    /**
     * Chooses the branch in showInterstitialAd; a null value falls to the branch that only logs
     * and returns.
     */
    private var interstitialCallback: JioInterstitialAdManager.InterstitialType? = null
    private var interstitialAd: JioInterstitialAdManager? = null
    private var adView: JioAdView? = null
    private var context: Context? = null
    private var adType: JioAdView.AD_TYPE? = null
    /**
     * Used only by the VIDEO interstitial branch, which passes it unchanged to showAdWithSize.
     */
    private var interstitialWidth: Int = 0
    private var interstitialHeight: Int = 0
    /**
     * -1 means unset; getSizeValues returns a pair only when both width and height differ from -1.
     */
    private var sizeWidth = -1
    private var sizeHeight = -1
    private var adMetaInfo: DisplayUtils.DisplayConfig? = null

    /**
     * Returns a map in which each usable value appears twice, once under its own key and once with
     * an md_ prefix, plus the predefined params.
     */
    fun buildAdParams(): HashMap<String, String> {
        val adParams = HashMap<String, String>()
        val metadataParams = HashMap<String, String>()

        // Get ad meta data
        adParams.putAll(buildAdMetaData())

        // Add global meta data
        val globalMetaData = JioAds.getInstance().getGlobalMetaData()
        // Later putAll calls overwrite earlier ones, so for a shared key the listener's value
        // beats the global value, which beats the ad meta data.
        globalMetaData?.let {
            adParams.putAll(it)
        }

        // Add the listener's meta data
        val userDataParams = adListener?.getMetaData()
        userDataParams?.let {
            adParams.putAll(it)
        }

        // Only entries with a non-empty key and value get a prefixed copy; for example {age=25,
        // city=} gives md_age=25 but no md_city, while both raw entries are still copied below.
        for (key in adParams.keys) {
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(adParams[key])) {
                metadataParams["md_$key"] = adParams[key]!!
            }
        }

        if (!adParams.isEmpty()){
            metadataParams.putAll(adParams)
        }

        // Add predefined params
        metadataParams.putAll(Utility.getPredefinedParams(context, false))

        // The predefined params were added last, so any of their keys that also appear in the user
        // data replace the user value in the result.
        return metadataParams
    }

    fun releaseInstreamAudio() {
        audioAdController?.release()
    }

    /**
     * Returns null when no instream ad exists.
     */
    fun getMediationVideoController(): JioMediationVideoController? {
        instreamAd?.let {
            return it.getCurrentMediationVideoController()
        }
        return null
    }

    /**
     * Returns null without a context or package manager; otherwise the ad view's package name wins
     * when non-empty, else the name from the package info for the context's own package.
     */
    fun getAppPackageName(): String? {
        var packageName: String? = null
        if (context != null && context!!.packageManager != null) {
            packageName = if (TextUtils.isEmpty(adView?.getPackageName())) {
                val packageInfo: PackageInfo? = if (context != null && context!!.packageManager != null) {
                    context!!.packageManager.getPackageInfo(context!!.packageName, 0)
                } else {
                    null
                }
                packageInfo?.let { it.packageName }
            } else {
                adView?.getPackageName()
            }
        }
        return packageName
    }

    /**
     * Yields companion markup only after the ad has completed and the model is a
     * MediaFileSelector, otherwise null; HTML companion data wins over a static resource, which is
     * wrapped in a generated page.
     */
    fun getHtmlCompanionAd(): String? {
        try {
            // The interstitial type switches to COMPANION before the lookups, even when no
            // companion is found.
            if (isAdCompleted) {
                interstitialAd?.setAdType(JioInterstitialAdManager.InterstitialType.COMPANION)
                if (vastModel is MediaFileSelector) {
                    // The shared holder gets this controller's listener and ad view before the
                    // instream controller is read from it.
                    val adControllerHolder = AdControllerHolder.getInstance()
                    adControllerHolder?.setAdListener(this.adListener)
                    adControllerHolder?.setAdView(adView)
                    val instreamController: JioVastAdController? = adControllerHolder?.getInstreamController()
                    val htmlData: String? = instreamController?.getHtmlCompanion(
                        getCurrentAdId()
                    )

                    // Get static resource from respective campaign
                    val staticResourceForHtml: String? = instreamController?.getStaticCompanion(
                        getCurrentAdId()
                    )

                    if (!TextUtils.isEmpty(htmlData)) {
                        Logger.logDebug("${adView?.getAdSpotId()}: HTML companion Ad: $htmlData")
                        return htmlData
                    } else if (!TextUtils.isEmpty(staticResourceForHtml)) {
                        Logger.logDebug("${adView?.getAdSpotId()}: static companion Ad: $staticResourceForHtml")
                        // Get click url from respective campaign
                        val clickProcessRequired = !TextUtils.isEmpty(
                            instreamController?.getCompanionClickUrl(getCurrentAdId(), (vastAdController as JioVastAdController).getCampaignId())
                        )
                        // Click target order: the companion click URL for the current ad and
                        // campaign, then the ad's click-through URL, then "#" when both are empty;
                        // a chosen URL is trimmed of leading and trailing spaces and control
                        // characters.
                        val clickUrl = if (clickProcessRequired) {
                            instreamController?.getCompanionClickUrl(getCurrentAdId(), (vastAdController as JioVastAdController).getCampaignId())?.trim { it <= ' ' }
                        } else if (TextUtils.isEmpty(instreamController?.getClickThroughUrl(getCurrentAdId()))) {
                            "#" // Set default value
                        } else {
                            instreamController?.getClickThroughUrl(getCurrentAdId())?.trim { it <= ' ' }
                        }

                        // The click URL is first escaped for the single-quoted JavaScript string
                        // inside window.open, then HTML-encoded for the onclick attribute; the
                        // image source is HTML-encoded, with null becoming empty. The CSS centres
                        // the image and caps its width at the viewport.
                        val staticResHtmlData = ("<!DOCTYPE html>" +
                                "<html>" +
                                "<head>" +
                                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">" +
                                "<style>" +
                                "img {" +
                                "max-width: 100%;" +
                                " height:auto; " +
                                "position: fixed;" +
                                "top: 50%;" +
                                "left: 50%;" +
                                "transform: translate(-50%, -50%);" +
                                "}" +
                                "</style>" +
                                "</head>" +
                                "<body>" +
                                "<center>" +
                                "<img onclick=\"window.open('" + TextUtils.htmlEncode(escapeForJsString(clickUrl.toString()))
                                + "')\""
                                + " src=\"" + TextUtils.htmlEncode(staticResourceForHtml.orEmpty()) + "\">" +
                                "</center>" +
                                "</body>" +
                                "</html>")
                        return staticResHtmlData
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception thrown on the way, including from the casts of vastAdController, is
            // printed and the method returns null.
            e.printStackTrace()
        }
        return null
    }

    // Displays a dynamic HTML ad
    fun showDynamicHtmlAd() {
        // The ad view's display size is preferred over getAdDimensions; index 0 is the width and
        // index 1 the height in dp, converted to pixels below.
        val displaySize: IntArray? = adView?.getDisplayAdSize() ?: getAdDimensions()
        val dipWidth = Utility.convertDpToPixel(displaySize!![0])
        val dipHeight = Utility.convertDpToPixel(displaySize!![1])

        val htmlAdParams = RelativeLayout.LayoutParams(dipWidth, dipHeight)
        htmlAdParams.addRule(RelativeLayout.CENTER_IN_PARENT)

        // Clearing the ad view first leaves only the web view added below on screen.
        adView?.removeAllViews()

        // With a non-empty Jio_IM response header the existing webViewHandler is attached at once
        // with no new load, and only this path resets refresh, calls onAdRendered and starts the
        // refresh timer.
        if (!TextUtils.isEmpty(getResponseHeaderValue(Constants.ResponseHeaderKeys.Jio_IM))) {
            adView?.addView(webViewHandler, htmlAdParams)
            webViewHandler?.setVisibility(View.VISIBLE)

            addFcapCount(getCampaignIdForAds(null), "i")

            if (adListener != null && adListener!!.isRefreshEnabled()) {
                adListener?.resetRefresh()
            }
            adListener?.onAdRendered()
            incrementAdSequence()
            Logger.logDebug("viewableImpression timer started from showdynamicHTMLAd")
            adListener?.updateAdState(false)
            checkViewability()

            startRefreshTimer()
            return
        }

        // Without a context, or when Utility.isWebViewEnabled is false, nothing is rendered on
        // this path.
        this.context?.let {
            if (Utility.isWebViewEnabled()) {
                // A new handler replaces any earlier one, and the markup it loads is the string
                // form of vastModel.
                webViewHandler = WebViewHandler(it, adListener, false)

                webViewHandler?.setAdView(adView)
                webViewHandler?.loadAd(vastModel.toString(), object :
                    WebViewHandler.AdWebViewListener {
                    override fun onAdLoaded() {
                        // The view is added only in the load callback and only while the listener
                        // exists and is not destroyed, so a destroyed ad view gets no late view.
                        adListener?.let { adViewEventListener ->
                            if (!adViewEventListener.isDestroyed()) {
                                adView?.addView(webViewHandler, htmlAdParams)
                                webViewHandler?.setVisibility(View.VISIBLE)

                                addFcapCount(getCampaignIdForAds(null), "i")

                                incrementAdSequence()
                                Logger.logDebug("viewableImpression timer started from showdynamicHTMLAd")
                                adListener?.updateAdState(false)
                                checkViewability()
                            }
                        }
                    }

                    override fun onAdFailed(error: String) {
                        val eventListener = adListener
                        if (eventListener != null && !eventListener.isDestroyed()) {
                            Logger.logErrorMessage(error)
                            // Closing runs as a task posted to the main looper, so it happens on
                            // the main thread whichever thread reported the failure.
                            Handler(Looper.getMainLooper()).post {
                                closeInterstitial(this@JioAdViewController)
                            }
                        }
                    }

                    private fun closeInterstitial(adViewController: JioAdViewController) {
                        val context: Context? = adViewController.context
                        // Only the two interstitial activity types are closed; for any other
                        // context the failure is just logged.
                        when (context) {
                            is JioInterstitalAdActivity -> {
                                context.closeAd()
                            }

                            is JioVastInterstitialActivity -> {
                                context.closeAd()
                            }
                        }
                    }

                })
            }
        }
    }

    fun getSizeValues(): IntArray? {
        // Example: width 320 and height 50 give [320, 50]; if either is still -1 the result is
        // null.
        return if (sizeHeight != -1 && sizeWidth != -1)
            intArrayOf(sizeWidth, sizeHeight)
        else
            null
    }

    // Loads instream video and dynamic display ads.
    fun loadInstreamAd() {
        // Only INSTREAM_VIDEO and DYNAMIC_DISPLAY ad views load here, and nothing is requested
        // without a listener.
        if (adView?.getAdType() == JioAdView.AD_TYPE.INSTREAM_VIDEO ||
            adView?.getAdType() == JioAdView.AD_TYPE.DYNAMIC_DISPLAY
        ) {
            adListener?.let {
                Logger.logInfo("Loading instream ad")
                // The pod timer starts only for streaming instream video with a positive streaming
                // timeout.
                if (adListener?.getStreamingTimeout()!! > 0 && adView?.getAdType() == JioAdView.AD_TYPE.INSTREAM_VIDEO &&
                    adView?.getVideoContentType() == Constants.VideoAdType.STREAMING
                ) {
                    startVastPodTimer()
                }
                // Requests the listener's count of ads for the stored adType.
                instreamAd?.requestAds(adListener?.getRequestedAdCount(), adType, null)
            }
        }
    }

    /**
     * True once isAdLoaded is set; no other check is made.
     */
    fun isReadyToShow(): Boolean {
        return isAdLoaded
    }

    fun showInstreamAudioAd() {
        // Returns quietly unless there is a context and the ad view type is INSTREAM_AUDIO or
        // INTERSTITIAL.
        if (!(context != null && adView != null && adView!!.getAdType() != null &&
                    (adView!!.getAdType() == JioAdView.AD_TYPE.INSTREAM_AUDIO ||
            adView!!.getAdType() == JioAdView.AD_TYPE.INTERSTITIAL))
        ) {
            return
        }
        Logger.logInfo("Loading instream audio ad")
        val audioManager = context!!.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val appVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        Logger.logDebug("current device Volume: $appVolume")
        // The audio ad starts only when the music stream volume is above zero; at zero a
        // high-priority rendition error goes to the listener and nothing plays.
        if (appVolume > 0) {
            audioAdController?.startAd()
        } else {
            Logger.logErrorMessage("device volume is zero.So can't show audio ad")
            val error = JioAdError.createError(JioAdError.JioAdErrorType.ERROR_RENDITION_ERROR)
            error.setErrorDescription("Device volume is zero so can not show Audio Ad")
            adListener?.onAdError(error, false, CdnLogger.Priority.HIGH, getCurrentAdId(), "showInstreamAudioAd",
                "JioAdViewController", "Device volume is zero so can not show Audio Ad")
        }
    }

    fun getNativeAdParser(): NativeAdParser? {
        return nativeAdParser
    }

    fun showInterstitialAd() {
        // The VAST controller is registered before dispatch, whichever branch runs.
        registerVastController()

        when (interstitialCallback) {
            JioInterstitialAdManager.InterstitialType.COMPANION -> {
                // Web view based ad: keep its web view for this ad view.
                if (!TextUtils.isEmpty(getResponseHeaderValue(Constants.ResponseHeaderKeys.Jio_IM)) && webViewHandler != null) {
                    // For a Jio_IM web view ad the current handler is saved in WebViewStore under
                    // the ad view before the content is shown.
                    WebViewStore.getInstance().saveWebView(adView, webViewHandler)
                }
                interstitialAd?.showAdContent(vastModel)
            }
            JioInterstitialAdManager.InterstitialType.VAST -> {
                interstitialAd?.showAdController(adController)
            }
            JioInterstitialAdManager.InterstitialType.VIDEO -> {
                interstitialAd?.showAdWithSize(interstitialWidth, interstitialHeight)
            }

            // AUDIO reuses showInstreamAudioAd, whose guard accepts the INTERSTITIAL ad type.
            JioInterstitialAdManager.InterstitialType.AUDIO -> {
                Logger.logDebug("Interstitial audio type so calling showInstreamAudio()")
                showInstreamAudioAd()
            }

            else -> {
                Logger.logDebug("Wrong Interstitial ad type received")
                return
            }
        }
    }

    fun getAudioAdController(): AudioAdController? {
        return audioAdController
    }

    private fun escapeForJsString(value: String): String {
        val builder = StringBuilder(value.length)
        for (c in value) {
            if ((c.code < 128 && c.isLetterOrDigit()) || c in "-_.:/?=&%~+,;@!*()$#") {
                builder.append(c)
            } else {
                builder.append(String.format("\\u%04x", c.code))
            }
        }
        return builder.toString()
    }
}
