/*
 * Chooses and delivers an ad for one ad view, and fires the matching listener callbacks.
 * retrieveAndProcessLocalAd asks MultiAdManager for a locally held production ad, falls back to a
 * backup ad, and passes the selection to parseAdJson. processHtmlResponse stores an HTML body,
 * prepares an interstitial or web view, and decides whether to send onAdPrepared. These steps
 * share the controller's nullable state (context, adView, adListener, adType, adController,
 * nativeAd, instreamAd), and each step rechecks that the view is not destroyed before acting.
 */
package com.galsavik.jioads.controller

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.galsavik.jioads.adinterfaces.AdController
import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.cdnlogging.ErrorRequestModel
import com.galsavik.jioads.common.listeners.AdViewEventListener
import com.galsavik.jioads.instreamads.InstreamAd
import com.galsavik.jioads.interstitial.JioInterstitialAdManager
import com.galsavik.jioads.multiad.MultiAdHandler
import com.galsavik.jioads.multiad.MultiAdManager
import com.galsavik.jioads.nativeads.NativeAdController
import com.galsavik.jioads.nativeads.parser.NativeAdParser
import com.galsavik.jioads.network.NetworkClient
import com.galsavik.jioads.util.Constants
import com.galsavik.jioads.util.Logger
import com.galsavik.jioads.util.Utility
import com.galsavik.jioads.webviewhandler.WebViewHandler
import org.json.JSONArray
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

/**
 * Every field is nullable and mutable, so the methods below reach them through safe calls or null
 * checks, and quietly do nothing when a required one is unset.
 */
class JioAdViewController {
    private var context: Context? = null
    private var adView: JioAdView? = null
    private var adType: JioAdView.AD_TYPE? = null
    private var adController: AdController? = null
    private var nativeAd: NativeAdController? = null
    private var secondNativeAdView: NativeAdController? = null
    private var instreamAd: InstreamAd? = null
    /**
     * Holds the raw HTML string from processHtmlResponse, although it is typed Any.
     */
    private var vastModel: Any? = null
    private var p = -1
    private var adListener: AdViewEventListener? = null
    private var webViewHandler: WebViewHandler? = null
    private var adHeaders: HashMap<String, String>? = null
    private var adLoader: AdLoader? = null
    private var networkClient: NetworkClient? = null
    /**
     * teValue and ccbValue are passed unchanged to both MultiAdManager retrieval calls.
     */
    private var teValue: String? = null
    private var ccbValue: String? = null


    /**
     * There are two paths. Native video ads in request mode 0 get onAdReceived (first, non-refresh
     * ad only) and then onAdPrepared unless the ad is interstitial. Every other case gets only
     * onAdReceived, with no onAdPrepared.
     */
    private fun notifyAdReceivedIfFirst() {
        // Example: request mode 0 with a native video ad type skips this block and goes to the
        // native path below. A null adListener makes getAdRequestMode() null rather than 0, so it
        // always enters this block, where each callback is a no-op.
        if (!(adListener?.getAdRequestMode() == 0 && nativeAdParser?.isNativeVideoAd(adView?.adType) == true)) {
            if ((adType == JioAdView.AD_TYPE.INSTREAM_VIDEO && adView?.adpodVariant == Constants.AdPodVariant.INFINITE_AD_DURATION_WITH_LOOP)
                || adType == JioAdView.AD_TYPE.INSTREAM_AUDIO
            ) {
                // A null instreamAd marks the first ad of a looping or audio sequence. Later ads
                // in the sequence return without repeating onAdReceived.
                if (instreamAd == null) {
                    Logger.logDebug("First Infinite looping video ad so giving onAdReceived() callback")
                    adListener?.onAdReceived()
                }
                return
            }

            if (adType == JioAdView.AD_TYPE.DYNAMIC_DISPLAY) {
                // Refresh requests suppress onAdReceived, so the app is told only about the first
                // load.
                adListener?.takeIf { !it.isRefreshRequest() }?.onAdReceived()
                return
            }

            adListener?.takeIf { !it.isRefreshRequest() }?.onAdReceived()
            return
        }

        // adListener cannot be null here, because reaching this line required getAdRequestMode()
        // to equal 0 through a safe call.
        if (!adListener!!.isRefreshRequest() && instreamAd == null) {
            Logger.logDebug("First Native video ad so giving onAdReceived() callback")
            adListener?.onAdReceived()
        }

        // Interstitials are excluded from onAdPrepared here.
        if (adType != JioAdView.AD_TYPE.INTERSTITIAL) {
            adListener?.onAdPrepared()
        }
    }

    private var nativeAdParser: NativeAdParser? = null
    /**
     * Reads mediationHeaders as a JSON array and picks the entry at adView's
     * mediationIndexCounter. It returns true only when that entry has both network_name and type,
     * and type, lowercased, contains "native". Example:
     * [{"network_name":"n","type":"Native_Video"}] at index 0 gives true. Missing keys, an
     * out-of-range index or unparsable text give false.
     */
    private fun isNativeMediation(mediationHeaders: String): Boolean {
        try {
            val jsonMediationHeaders = JSONArray(mediationHeaders)
            // JSONArray.isNull is true for an index past the end, so an out-of-range counter
            // yields false instead of throwing.
            if (!jsonMediationHeaders.isNull(adView?.mediationIndexCounter ?: 0)) {
                // If adView is null, index 0 passes the check above and the !! then throws. The
                // catch turns that into false.
                val selectedMediationHeadersObj = jsonMediationHeaders.getJSONObject(adView?.mediationIndexCounter!!)
                if (selectedMediationHeadersObj != null && selectedMediationHeadersObj.has("network_name") &&
                    selectedMediationHeadersObj.has("type")
                ) {
                    selectedMediationHeadersObj.getString("network_name")
                    val mediationNetworkType = selectedMediationHeadersObj.getString("type")
                    // Matching is case-insensitive, because type is lowercased with the default
                    // locale before the substring test.
                    if (mediationNetworkType.lowercase(Locale.getDefault()).contains("native")) {
                        return true
                    }
                }
            }
        } catch (jsonException: Exception) {
            // malformed mediation headers are treated as non-native
        }
        return false
    }


    private var interstitialCallback: JioInterstitialAdManager.InterstitialType? = null

    /**
     * Copies any stored uid from preferences into the listener before requesting. A null or empty
     * uid leaves the listener's uid unchanged.
     */
    private fun allowAdRequest() {
        Logger.logDebug("Inside allowAdRequest")
        if (adListener != null) {
            val tempUid = Utility.getUidFromPreferences(context)
            Logger.logDebug("tempUid is: $tempUid")
            if (!TextUtils.isEmpty(tempUid)) {
                adListener?.updateUid(tempUid)
            }
        }
        // Runs whether or not a uid was found, and even when adListener is null.
        requestAd2(false)
    }

    private var x = false

    /**
     * These helpers take the controller as an argument and can read its private fields, because a
     * companion object belongs to the same class.
     */
    companion object {

        /**
         * Method to initiate Local Ad Management
         * @param shouldCheckProdAd is true when ad is to be retrieved from Production, false for Backup
         */
        private fun retrieveAndProcessLocalAd(controller: JioAdViewController, shouldCheckProdAd: Boolean) {
            // The ad params are built once and reused for every retrieval call below. Any
            // exception in this whole block, including from the !! accesses, is routed to
            // processResponse instead of escaping.
            try {
                val adParams = controller.buildAdParams()
                // If context, adSpotId or adListener is null, or the view is already destroyed,
                // the method ends with no request and no callback.
                controller.context?.let { ctx ->
                    controller.adView?.adSpotId ?.let {
                        controller.adListener?.let { listener ->
                            if (!listener.isAdViewDestroyed()) {
                                Logger.logDebug("${controller.adView?.adSpotId} : shouldCheckProd :$shouldCheckProdAd")
                                if (shouldCheckProdAd) {
                                    Logger.logInfo("Checking if Production Ad Available locally")
                                    // The duration argument is the custom duration when
                                    // isCustomDurationSet is true, otherwise the requested
                                    // duration. It falls back to -1 if the listener becomes null.
                                    MultiAdManager.retrieveProductionAd(
                                        ctx,
                                        controller.adView!!.adType!!,
                                        controller.adView!!.adSpotId,
                                        controller.ccbValue,
                                        if (controller.adListener?.isCustomDurationSet() == true) {
                                            controller.adListener?.getCustomDuration() ?: -1
                                        } else {
                                            controller.adListener?.getRequestedDuration() ?: -1
                                        },
                                        adParams,
                                        controller.teValue, controller.adListener?.isMultiAdRequest() ?: false,
                                        object : MultiAdHandler.MultiAdCallback {
                                            // This callback runs after retrieval completes, so it
                                            // rechecks whether the view was destroyed in the
                                            // meantime.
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
                                                // A comparison with false also skips the work when
                                                // adListener has become null.
                                                if (controller.adListener?.isAdViewDestroyed() == false) {
                                                    // Skipped ads and campaigns are saved only when the
                                                    // requested duration is not -1. For example, with a
                                                    // requested duration of -1 nothing is saved.
                                                    if (!(controller.adListener?.getRequestedDuration() == -1L)) {
                                                        if (controller.adView?.adSpotId != null) {
                                                            MultiAdManager.saveSkippedAds(
                                                                controller.adView!!.adSpotId,
                                                                skippedAd,
                                                                skippedCampaigns
                                                            )
                                                        }
                                                    }
                                                    // Either a parsed JSON selection or a raw ad string
                                                    // counts as a hit. It is parsed with the production
                                                    // flag true and the method returns without falling
                                                    // back.
                                                    if (selectedAd != null || ad != null) {
                                                        controller.parseAdJson(
                                                            selectedAd,
                                                            true,
                                                            adspotHeaders,
                                                            campaignHeaders,
                                                            masterConfigHeaders,
                                                            ad,
                                                            pgmServerHeaders
                                                        )
                                                        return
                                                    }
                                                    // These explicit null checks guard the !! reads
                                                    // below, because the fields are vars that may have
                                                    // changed since retrieval started.
                                                    if (controller.context != null && controller.adView != null &&
                                                        controller.adView
                                                            ?.adType != null && controller.adListener != null
                                                    ) {
                                                        Logger.logInfo("No Production ads available. Checking if Backup Ad Available locally")
                                                        // The backup fallback from the production path is
                                                        // handled by an AdPodCallback instance rather than
                                                        // an inline callback like the one on the
                                                        // non-production path.
                                                        MultiAdManager.retrieveBackupAd(
                                                            controller.context!!,
                                                            controller.adView!!.adType!!,
                                                            controller.adView?.adSpotId,
                                                            controller.ccbValue,
                                                            if (controller.adListener?.isCustomDurationSet() == true) {
                                                                controller.adListener?.getCustomDuration()
                                                                    ?: -1
                                                            } else {
                                                                controller.adListener?.getRequestedDuration() ?: -1
                                                            },
                                                            adParams,
                                                            controller.teValue,
                                                            controller.adListener?.isMultiAdRequest() ?: false,
                                                            controller.AdPodCallback(),
                                                            controller.createAdRequest(),
                                                            controller.appPackageName ?: "",
                                                            controller.podCount,
                                                            false
                                                        )
                                                    }
                                                }
                                            }
                                        },
                                        controller.createAdRequest(),
                                        controller.appPackageName ?: "",
                                        controller.podCount,
                                        false
                                    )
                                } else if (controller.adType != JioAdView.AD_TYPE.PRISM) {
                                    // This is the backup-only path, taken when production is not
                                    // checked and the type is not PRISM.
                                    MultiAdManager.retrieveBackupAd(
                                        ctx,
                                        controller.adView!!.adType!!,
                                        controller.adView?.adSpotId,
                                        controller.ccbValue,
                                        if (controller.adListener?.isCustomDurationSet() == true) {
                                            controller.adListener?.getCustomDuration() ?: -1
                                        } else {
                                            controller.adListener?.getRequestedDuration() ?: -1
                                        },
                                        adParams,
                                        controller.teValue,
                                        controller.adListener?.isMultiAdRequest() ?: false,
                                        object : MultiAdHandler.MultiAdCallback {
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
                                                if (controller.adListener?.isAdViewDestroyed() == false) {
                                                    if (!(controller.adListener?.getRequestedDuration() == -1L)) {
                                                        if (controller.adView?.adSpotId != null) {
                                                            MultiAdManager.saveSkippedAds(
                                                                controller.adView!!.adSpotId,
                                                                skippedAd,
                                                                skippedCampaigns
                                                            )
                                                        }
                                                    }
                                                    // Unlike the production path, the selection is
                                                    // parsed even when both selectedAd and ad are null,
                                                    // with the production flag false.
                                                    controller.parseAdJson(
                                                        selectedAd,
                                                        false,
                                                        adspotHeaders,
                                                        campaignHeaders,
                                                        masterConfigHeaders,
                                                        ad,
                                                        pgmServerHeaders
                                                    )
                                                }
                                            }
                                        },
                                        controller.createAdRequest(),
                                        controller.appPackageName ?: "",
                                        controller.podCount,
                                        false
                                    )
                                } else {
                                    // PRISM with production not checked has no backup route. It is
                                    // reported as a rendition error with HIGH severity and the
                                    // description "No ad in Inventory".
                                    val adError: JioAdError =
                                        JioAdError.create(JioAdError.JioAdErrorType.ERROR_RENDITION_ERROR)
                                    adError.errorDescription = "No ad in Inventory"
                                    controller.adListener?.onAdError(
                                        adError,
                                        false,
                                        ErrorRequestModel.ErrorSeverity.HIGH,
                                        controller.getAdId2(),
                                        "retrieveAndProcessLocalAd",
                                        "JioAdViewController",
                                        "Selected AdType is PRISM"
                                    )
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Logger.logErrorMessage(
                    "${controller.adView?.adSpotId}: exception while " +
                            "retrieving local ad: ${Utility.printStacktrace(e)}"
                )
                // A failure is reported through processResponse with a null body and an empty
                // header map.
                controller.processResponse(null, HashMap())
            }
        }

        /**
         * The HTML is stored in vastModel first. Interstitials then load and dynamic display
         * prepares its web view, before the callback gating below.
         */
        private fun processHtmlResponse(controller: JioAdViewController, htmlResponse: String) {
            controller.vastModel = htmlResponse
            controller.context ?.let { ctx ->
                controller.adView ?.let { jioAdView ->
                    controller.adListener ?.let { listener ->
                        if (!listener.isAdViewDestroyed()) {
                            if (controller.adType == JioAdView.AD_TYPE.INTERSTITIAL) {
                                controller.loadInterstitialAd()
                            } else if (controller.adType == JioAdView.AD_TYPE.DYNAMIC_DISPLAY) {
                                controller.prepareWebView()
                            }
                            // This reduces to: request mode 2 with a non-empty Jio_IM header
                            // returns with no callback. Example: mode 2 with header "abc" returns,
                            // mode 2 with an empty header continues, and any other mode continues.
                            if (controller.adListener?.getAdRequestMode() == 2 &&
                                !(controller.adListener?.getAdRequestMode() == 2 &&
                                        TextUtils.isEmpty(controller.getResponseHeaderValue(Constants.ResponseHeaderKeys.Jio_IM)))
                            ) {
                                return
                            }

                            if (controller.adType == JioAdView.AD_TYPE.DYNAMIC_DISPLAY) {
                                // If adListener has become null, this block is skipped and
                                // execution reaches the final onAdPrepared, which is then a no-op.
                                controller.adListener ?.let { listener2 ->
                                    if (listener2.isRefreshRequest()) {
                                        if (!listener2.isRefreshPaused()) {
                                            // For a running refresh, the state is set to PREPARED
                                            // and loadAdInView is posted to the main looper, and
                                            // the old adController and nativeAd are destroyed and
                                            // cleared. When this method itself runs on the main
                                            // thread, the clearing finishes before the posted
                                            // loadAdInView runs.
                                            controller.adListener?.setAdState(JioAdView.AdState.PREPARED)
                                            Handler(Looper.getMainLooper()).post { loadAdInView(controller) }
                                            controller.adController?.destroy()
                                            controller.adController = null
                                            if (controller.nativeAd != null) {
                                                controller.nativeAd!!.onDestroy()
                                            }
                                            controller.nativeAd = null
                                            return
                                        }
                                    }

                                    // Only a first, non-refresh load gets onAdPrepared.
                                    if (!listener2.isRefreshRequest()) {
                                        controller.adListener?.onAdPrepared()
                                        return
                                    }
                                    // A paused refresh returns here without any callback.
                                    return
                                }

                            }
                            // This is reached for every ad type other than DYNAMIC_DISPLAY,
                            // including INTERSTITIAL after loadInterstitialAd.
                            controller.adListener?.onAdPrepared()
                        }
                    }
                }
            }
        }
    }
}
