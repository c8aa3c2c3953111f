/*
 * Coordinates ad loading and rendering for one JioAdView. prepareVastAd turns an already parsed
 * VAST model into a playable InstreamAd, or, in mediation mode, wires a JioVastAdController.
 * getVce reads a value from the stored response headers, and proceedWithAdRequest uses the master
 * config and shared preferences to decide the multi-ad state, the te value and whether a config
 * refresh is needed before routing the request. State is shared across calls: isMultiAdEnabled is
 * set in proceedWithAdRequest and changes getVce's fallback lookup, and prepareVastAd needs
 * vastModel and vastAdController to be assigned to the right concrete types first.
 */
package com.galsavik.jioads.controller

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.cdnlogging.ErrorRequestModel
import com.galsavik.jioads.common.listeners.AdViewEventListener
import com.galsavik.jioads.common.listeners.DataCallback
import com.galsavik.jioads.instreamads.InstreamAd
import com.galsavik.jioads.instreamads.vastparser.VastAdController
import com.galsavik.jioads.instreamads.vastparser.model.MediaFileSelector
import com.galsavik.jioads.interstitial.JioInterstitialAdManager
import com.galsavik.jioads.mediation.MediationController
import com.galsavik.jioads.multiad.MultiAdManager
import com.galsavik.jioads.nativeads.NativeAdController
import com.galsavik.jioads.nativeads.parser.NativeAdParser
import com.galsavik.jioads.network.AdRequestModel
import com.galsavik.jioads.util.Constants
import com.galsavik.jioads.util.DisplayUtils
import com.galsavik.jioads.util.Logger
import com.galsavik.jioads.util.PrefsStore
import com.galsavik.jioads.util.Utility
import org.json.JSONObject

/**
 * All three constructor values are nullable and mutable, so each method checks them before use. In
 * prepareVastAd's mediation branch, a missing adView or context means the setup is skipped.
 */
class JioAdViewController(
    private var adView: JioAdView?,
    private var context: Context?,
    private var adType: JioAdView.AD_TYPE?
) {

    /**
     * lateinit, so reading it before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var adLoader: AdLoader
    private var adListener: AdViewEventListener? = null

    /**
     * Held as Any, but prepareVastAd casts it to MediaFileSelector for INSTREAM_VIDEO. Any other
     * type throws there, and the inner catch reports that as a rendition error.
     */
    private var vastModel: Any? = null

    private var isAdLoaded2 = false

    /**
     * Declared as the base type, but prepareVastAd always casts it to JioVastAdController. The
     * mediation branch creates it lazily on the first suitable call.
     */
    private var vastAdController: VastAdController? = null
    private var eventListener: DataCallback? = null
    private var mediationController: MediationController? = null

    private var instreamAd: InstreamAd? = null

    /**
     * Header map that getVce searches, first for JIO_VCE and then inside the JIO_DATA JSON. When
     * it is null or empty, getVce returns null.
     */
    private var responseHeaders: Map<String, String>? = null
    private var retryCount = 0
    private var countDownTimer: CountDownTimer? = null

    private var nativeAd: NativeAdController? = null
    private var nativeAdParser: NativeAdParser? = null
    private var interstitialAdManager: JioInterstitialAdManager? = null
    /**
     * Filled by proceedWithAdRequest from app-level preferences or the master config "te" key. It
     * is reset to null whenever it is empty or the context is not an Activity.
     */
    private var teValue: String? = null
    /**
     * Set to true only in proceedWithAdRequest when the config "ma" equals "1", and never reset in
     * this class. Once true, getVce stops falling back to the JIO_DATA header.
     */
    private var isMultiAdEnabled = false
    private var isAdDisplayed = false
    private var adMetaInfo: DisplayUtils.DisplayConfig? = null
    /**
     * Refreshed only on the looping adpod path. The other InstreamAd constructions pass whatever
     * value is stored, which may still be null.
     */
    private var ccbValue: String? = null

    /**
     * All four ids stay at -1 until setLayoutIds receives category 1 (primary pair) or 6
     * (secondary pair).
     */
    private var primaryPortraitLayoutId = -1
    private var primaryLandscapeLayoutId = -1
    private var secondaryPortraitLayoutId = -1
    private var secondaryLandscapeLayoutId = -1

    /**
     * Does nothing unless a listener exists and reports not destroyed. Without mediation, it
     * builds or reuses an InstreamAd for the video, stream, custom native and dynamic display
     * types, delegates interstitial and instream audio, and returns for any other type. With
     * mediation, only INSTREAM_VIDEO can succeed, and every other path ends in onAdFailed.
     * Exceptions that escape the inner handling are reported from the outer catch as a rendition
     * error.
     */
    fun prepareVastAd(isMediation: Boolean) {
        try {
            if (adListener != null && !adListener!!.isDestroyed()) {
                Logger.logDebug("Inside prepareVastAd")
                // The bundle carries adSpotId and close_delay into the InstreamAd constructor or
                // reinitialize call.
                val bundle = Bundle()
                bundle.apply {
                    putString("adSpotId", adView?.getAdSpotId())
                    // This first close_delay is always overwritten below. The final value is -1
                    // when a parser exists and reports skip disabled for the ad type, and the
                    // skip-duration header as an int otherwise.
                    putInt("close_delay", getIntHeader(Constants.ResponseHeaderKeys.Jio_SKIP_DURATION))
                    nativeAdParser?.let {
                        if (it.isSkipDisabled(adView?.getAdType())) {
                            // disable skip
                            putInt("close_delay", -1)
                        } else {
                            putInt("close_delay", getIntHeader(Constants.ResponseHeaderKeys.Jio_SKIP_DURATION))
                        }
                    } ?: run {
                        putInt("close_delay", getIntHeader(Constants.ResponseHeaderKeys.Jio_SKIP_DURATION))
                    }
                }

                if (!isMediation) {

                    // Because && binds tighter than ||, the adListener null check only joins the
                    // INSTREAM_VIDEO term. The listener was already confirmed non-null at the
                    // method's start.
                    if (null != adListener && adType == JioAdView.AD_TYPE.INSTREAM_VIDEO || adType == JioAdView.AD_TYPE.CONTENT_STREAM || adType == JioAdView.AD_TYPE.CUSTOM_NATIVE || adType == JioAdView.AD_TYPE.DYNAMIC_DISPLAY) {
                        try {
                            // For the looping infinite-duration pod variant, one InstreamAd is
                            // kept and reinitialized with the new bundle and controller instead of
                            // being rebuilt. ccbValue is fetched again on every call.
                            if (adType == JioAdView.AD_TYPE.INSTREAM_VIDEO && adView?.adpodVariant == Constants.AdPodVariant.INFINITE_AD_DURATION_WITH_LOOP) {
                                ccbValue = Utility.getCcbValue(context, adView?.adSpotId)
                                if (instreamAd == null) {
                                    instreamAd =
                                        InstreamAd(
                                            context,
                                            bundle,
                                            vastAdController as JioVastAdController,
                                            adListener,
                                            ccbValue
                                        )
                                    instreamAd!!.initialize()

                                } else {
                                    instreamAd!!.reinitialize(
                                        context,
                                        bundle,
                                        vastAdController as JioVastAdController,
                                        adListener!!
                                    )
                                }

                            } else if ((null == instreamAd && adType == JioAdView.AD_TYPE.INSTREAM_VIDEO) || adType == JioAdView.AD_TYPE.CONTENT_STREAM || adType == JioAdView.AD_TYPE.CUSTOM_NATIVE || adType == JioAdView.AD_TYPE.DYNAMIC_DISPLAY) {

                                // On this path an existing INSTREAM_VIDEO instance is left
                                // untouched. The other three types get a fresh InstreamAd on each
                                // call, replacing any earlier one.
                                instreamAd =
                                    InstreamAd(
                                        context,
                                        bundle,
                                        vastAdController as JioVastAdController,
                                        adListener,
                                        ccbValue
                                    )
                                instreamAd!!.initialize()
                            }

                            // Casting vastModel or getting a null list throws, and the catch below
                            // turns that into a rendition failure.
                            if (adType == JioAdView.AD_TYPE.INSTREAM_VIDEO) {

                                val qualifiedUrls = (vastModel as MediaFileSelector)
                                    .buildQualifiedList(context, adView)!!
                                // The pod timer starts only when more than one qualified media URL
                                // exists and the listener's pod duration is positive. For example,
                                // 3 URLs with a duration of 30 starts it, while 1 URL or a
                                // duration of 0 does not.
                                if (qualifiedUrls.size > 1 && (adListener?.getPodTimerDuration() ?: 0) > 0) {
                                    startPodTimer()
                                }

                            }
                        } catch (exception: Exception) {
                            Logger.logErrorMessage(
                                "${adView?.getAdSpotId()}: Error ${Utility.printStacktrace(exception)}"
                            )
                            // Clearing instreamAd makes the next prepareVastAd build a new
                            // instance. The FAILED state is set before the error is reported.
                            instreamAd = null
                            adListener?.setAdState(JioAdView.AdState.FAILED)
                            val jioAdError =
                                JioAdError.createJioAdError(JioAdError.JioAdErrorType.ERROR_RENDITION_ERROR)
                            jioAdError.setErrorDescription("Ad rendition Error")
                            // The error is attached to the view when isNativeAdSupported is true
                            // and the listener asks for that. Otherwise it goes through
                            // onAdFailed. Either way the method ends here.
                            if (isNativeAdSupported() && adListener != null && adListener!!.shouldSetErrorOnAdView()) {
                                adView?.setJioAdError(jioAdError, false) ?: return
                                return
                            } else {
                                adListener?.onAdFailed(
                                    jioAdError, false, ErrorRequestModel.ErrorSeverity.HIGH,
                                    getAdId2(),
                                    "prepareVastAd", "JioAdViewController",
                                    "Exception in prepareVastAd"

                                ) ?: return
                                return
                            }
                        }
                    }
                    else if (adType == JioAdView.AD_TYPE.INTERSTITIAL) {
                        // Interstitial ads never use InstreamAd. The rest is handed to
                        // loadInterstitialAd, and the method stops.
                        loadInterstitialAd()
                        return
                    }

                    else if (adType == JioAdView.AD_TYPE.INSTREAM_AUDIO) {
                        Logger.logDebug("${adView?.getAdSpotId()}: " + "INSTREAM_AUDIO")
                        // The false argument matches this non-mediation path.
                        prepareAudioAd(false)
                        return
                    } else {
                        // Any other ad type exits without building an ad or reporting an error.
                        return
                    }

                }
                else {

                    // On the first mediation call, when controller, listener, view and context are
                    // present and no vastAdController exists, one is created and initialized. An
                    // InstreamAd is also created but not initialized, and the ad is marked
                    // displayed. Later calls with a mediationController only hand the controller
                    // to the existing vastAdController. A failed cast there falls to the outer
                    // catch.
                    if (adType == JioAdView.AD_TYPE.INSTREAM_VIDEO) {
                        if (mediationController != null && vastAdController == null && eventListener != null && adView != null && context != null
                        ) {
                            vastAdController = JioVastAdController(adListener?.let { it })
                            (vastAdController as JioVastAdController).initialize(mediationController!!, eventListener!!, adView!!, context!!)
                            if (instreamAd == null) {
                                instreamAd =
                                    InstreamAd(
                                        context,
                                        bundle,
                                        vastAdController as JioVastAdController,
                                        adListener,
                                        ccbValue
                                    )
                            }
                            // The mediation branch marks the ad displayed right after setup. No
                            // initialize call on InstreamAd happens on this path.
                            isAdDisplayed = true
                            return
                        } else if (mediationController != null) {
                            (vastAdController as JioVastAdController).updateMediationController(mediationController!!)
                            return
                        }
                    }

                    // Reached when the ad type is not INSTREAM_VIDEO or when mediationController
                    // is null.
                    val jioAdError =
                        JioAdError.createJioAdError(JioAdError.JioAdErrorType.ERROR_RENDITION_ERROR)
                    jioAdError.setErrorDescription("Error while preparing media file")
                    adListener?.onAdFailed(
                        jioAdError, false, ErrorRequestModel.ErrorSeverity.HIGH,
                        getAdId2(),
                        "prepareVastAd",
                        "JioAdViewController",
                        "Rendition error in instream as jioMediationSelector is null "
                    ) ?: return

                }
            }
        } catch (e: Exception) {
            // Also catches failures from the mediation branch, such as the vastAdController cast.
            // Those are reported with the same rendition error as a media-file problem.
            e.printStackTrace()
            val jioAdError = JioAdError.createJioAdError(JioAdError.JioAdErrorType.ERROR_RENDITION_ERROR)
            jioAdError.setErrorDescription("Error while preparing media file")
            (adListener?.onAdFailed(
                jioAdError, false, ErrorRequestModel.ErrorSeverity.HIGH,
                getAdId2(),
                "prepareVastAd",
                "JioAdViewController",
                "exception in prepareVastAd while preparing media file"
            ) ?: return)
        }
    }

    /**
     * Retrieves the VCE value from response headers.
     */
    fun getVce(adId: String?): String? {
        // Lookup order: a direct JIO_VCE header wins. Otherwise JIO_DATA is parsed only when
        // multi-ad is off, the header exists, and adId is non-empty.
        if (responseHeaders?.isNotEmpty() == true) {
            if (responseHeaders!!.containsKey(Constants.ResponseHeaderKeys.JIO_VCE.getResponseHeader())) {
                return responseHeaders?.get(Constants.ResponseHeaderKeys.JIO_VCE.getResponseHeader())
            } else if (!isMultiAdEnabled && responseHeaders!!.containsKey(
                    Constants.ResponseHeaderKeys.JIO_DATA.getResponseHeader()
                ) && !TextUtils.isEmpty(adId)
            ) {
                val headerData = responseHeaders?.get(Constants.ResponseHeaderKeys.JIO_DATA.getResponseHeader())
                if (!TextUtils.isEmpty(headerData) && !TextUtils.isEmpty(adId)) {
                    try {
                        // Example: with adId "A1" and data
                        // {"pod":{"cmps":{"c1":{"ads":{"A1":{"vce":"v"}}}}}}, the walk goes pod,
                        // then cmps, then c1, then ads, then A1, and returns "v".
                        val config = JSONObject(headerData.toString())
                        // If MA adspot, checking whether the VCE is at parent level or dedicated child cmps
                        if (!isMultiAdEnabled && (config.has("pod") || config.has("fbk"))) {
                            // "pod" is used when both "pod" and "fbk" exist. When either exists, a
                            // top-level "vce" is not consulted, even if no campaign matches.
                            val podFbObj = if (config.has("pod")) config.getJSONObject(
                                "pod"
                            ) else {
                                config.getJSONObject("fbk")
                            }
                            if (podFbObj.has("cmps")) {
                                val cmpsObj = podFbObj.getJSONObject("cmps")
                                // Campaigns are scanned in the JSONObject's key order, and the
                                // first one whose ads hold adId with a "vce" wins.
                                val itr: Iterator<String> = cmpsObj.keys()
                                while (itr.hasNext()) {
                                    val key: String = itr.next()
                                    val cmpObj = cmpsObj.getJSONObject(key)
                                    if (cmpObj.has("ads")) {
                                        val adsObj: JSONObject = cmpObj.getJSONObject("ads")
                                        if (adsObj.has(adId)) {
                                            val adObj: JSONObject = adsObj.getJSONObject(adId)
                                            if (adObj.has("vce")) {
                                                // Uses get plus toString, so a numeric vce comes
                                                // back as its string form.
                                                return adObj.get("vce").toString()
                                            }
                                        }
                                    }
                                }
                            }
                        } else if (config.has("vce")) {
                            return config.get("vce").toString()
                        }
                    } catch (exp: Exception) {
                        // A malformed JSON or a non-object node ends the lookup, and null is
                        // returned below.
                        Logger.logDebug("Exception fetching vce from header")
                    }
                }
            }
        }
        return null

    }

    /**
     * Exits silently when context is null or the spot id is empty. PRISM ads skip the master
     * config entirely and route with no refresh and an empty te.
     */
    private fun proceedWithAdRequest(requestModel: AdRequestModel) {
        if (context != null) {
            if (TextUtils.isEmpty(requestModel.getAdSpotId())) {
                return
            }
            Logger.logDebug( requestModel.getAdSpotId()!! + " " + ":proceedWithAdRequest")
            // Stays false when no master config is stored or it lacks "config". It becomes true
            // when "ma" is missing or not "1", and when the stored "vr" is absent or differs from
            // the config's.
            var isMasterConfigRefreshRequired = false

            if (adType != JioAdView.AD_TYPE.PRISM) {
                if (context != null) {

                    try {
                        val packageName = getAppPackageName()
                        Logger.logDebug("${requestModel.getAdSpotId()!!} " + ": packageName: ${packageName}")

                        var masterConfigObj: String? = null
                        if (!TextUtils.isEmpty(packageName)) {
                            // A package name is required to look up the stored master config.
                            // Without one, masterConfigObj stays null and no refresh is requested.
                            masterConfigObj = MultiAdManager.getMasterConfig(
                                context!!,
                                requestModel.getAdSpotId()!!,
                                packageName!!
                            )
                        }

                        if (!TextUtils.isEmpty(masterConfigObj)) {
                            val obj = JSONObject(masterConfigObj)
                            if (obj.has("config")) {
                                val config = obj.getJSONObject("config")

                                if (config != null && config.has("ma")) {
                                    if (config.getString("ma") == "1") {

                                        // The app-level preference is read first. The config "te"
                                        // is used only when that value is empty or "0".
                                        teValue = PrefsStore.getPreferenceValue(
                                            context!!,
                                            0,
                                            "master_config_pref", "config_level_te_" + getAppPackageName(),
                                            ""
                                        ) as String
                                        Logger.logDebug(
                                            "${requestModel.getAdSpotId()} " + ":te value taken from app level"
                                        )
                                        if (TextUtils.isEmpty(teValue) || teValue == "0" || teValue == null) {
                                            if (config.has("te")) {
                                                teValue = config.optString("te").toString()
                                            }
                                        }
                                        Logger.logDebug(
                                            requestModel.getAdSpotId() + " :MultiAd feature is enabled" +
                                                    ", te:" + teValue
                                        )

                                        isMultiAdEnabled = true
                                        // Per-adspot multiad preference JSON whose "vr" records
                                        // the config version seen before.
                                        val adspotMultiAdInfo = PrefsStore.getPreferenceValue(
                                            context!!,
                                            0,
                                            "multiad_pref",
                                            requestModel.getAdSpotId()!!, ""
                                        ) as String

                                        var oldMasterConfigVersion: String? = null
                                        if (!TextUtils.isEmpty(adspotMultiAdInfo)) {
                                            val infoObj = JSONObject(adspotMultiAdInfo)
                                            if (infoObj.has("vr")) {
                                                oldMasterConfigVersion = infoObj.optString("vr")
                                            }
                                        }

                                        if (oldMasterConfigVersion != null) {
                                            val newMasterConfigVersion =
                                                config.optString("vr")
                                            // Case-insensitive comparison. For example, a stored
                                            // vr "3" with config vr "3" keeps the local ad, while
                                            // a config vr of "4" sets the refresh flag.
                                            if (oldMasterConfigVersion.equals(newMasterConfigVersion, ignoreCase = true)) {
                                                Logger.logDebug(
                                                    "${requestModel.getAdSpotId()} " + ":Config version is same." +
                                                            "Show ad from local storage. vr = $newMasterConfigVersion"
                                                )
                                            } else {
                                                Logger.logDebug(
                                                    "${requestModel.getAdSpotId()} " + ":master config Version Changed" +
                                                            " : Old vr : $oldMasterConfigVersion New vr : $newMasterConfigVersion"
                                                )
                                                isMasterConfigRefreshRequired = true
                                            }
                                        } else {
                                            Logger.logDebug("oldMasterConfigVersion is null means 1st ad request")
                                            isMasterConfigRefreshRequired = true
                                        }
                                    } else {
                                        isMasterConfigRefreshRequired = true
                                    }
                                } else {
                                    isMasterConfigRefreshRequired = true
                                    Logger.logDebug(requestModel.getAdSpotId() + " " + ":adspot does not have multi ad node")
                                    isMasterConfigRefreshRequired = true
                                }
                            }
                        }
                    } catch (ex: Exception) {
                        // After a failure the flag keeps whatever was set before the exception,
                        // and routing still happens below.
                        Logger.logErrorMessage(
                            "Error in onSuccess() of masterConfig ${Utility.printStacktrace(ex)}"
                        )
                        Utility.logError(
                            requestModel.getContext(),
                            requestModel.getAdSpotId(),
                            ErrorRequestModel.ErrorSeverity.HIGH,
                            "EXCEPTION_AFTER_ON_SUCCESS_OF_MASTER_CONFIG",
                            ex.toString(),
                            adListener?.getCdnLogger(),
                            null,
                            "onSuccessOfMasterConfigResponse",
                            "JioAdViewController",
                            adListener?.isCdnLoggingEnabled(),
                            null
                        )
                    }

                    // Proceed with ad request
                    if (!TextUtils.isEmpty(teValue) && context is Activity) {
                        // te is forwarded only when it is non-empty and the context is an
                        // Activity. Otherwise it is cleared and "" is sent, even when multi-ad was
                        // enabled.
                        routeAdRequest(isMasterConfigRefreshRequired, requestModel, teValue!!)
                    } else {
                        teValue = null
                        routeAdRequest(isMasterConfigRefreshRequired, requestModel, "")
                    }
                }
            } else {
                routeAdRequest(false, requestModel, "")
            }
        }
    }

    /**
     * Processes the given HTML response on the main thread.
     */
    fun loadHtmlResponse(htmlResponse: String) {
        // Ensure execution on the main thread
        Handler(Looper.getMainLooper()).post {
            // Posting defers the work even when called from the main thread, so this method
            // returns before processing starts. The Handler keeps this controller referenced until
            // the post runs.
            processHtmlResponse(this, htmlResponse)
        }
    }

    /**
     * Sets the portrait and landscape layout ids for the given ad category.
     * @param portraitLayoutId The layout id used in portrait orientation
     * @param landscapeLayoutId The layout id used in landscape orientation
     * @param adCategory The category of ad; only categories 1 and 6 are stored
     */
    fun setLayoutIds(
        portraitLayoutId: Int,
        landscapeLayoutId: Int,
        adCategory: Int
    ) {

        // Categories other than 1 and 6 change nothing. A repeated call for the same category
        // overwrites the earlier pair, for example setLayoutIds(10, 20, 6) replaces both secondary
        // ids.
        when (adCategory) {

            1 -> {
                primaryPortraitLayoutId = portraitLayoutId
                primaryLandscapeLayoutId = landscapeLayoutId
            }

            6 -> {
                secondaryPortraitLayoutId = portraitLayoutId
                secondaryLandscapeLayoutId = landscapeLayoutId
            }
        }
    }
}
