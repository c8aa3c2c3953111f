/*
 * Requests ads for one ad view and routes the response to the right handler. routeAdRequest picks
 * between a stored multi-ad response (loadLocalAd), applyThrottleLogic, or a direct makeAdRequest.
 * applyThrottleLogic may also pick a no-fill error, a backup ad or a specific endpoint. A
 * successful network callback stores the body in adMarkup and passes the headers to setHeaders
 * before calling requestAd3. requestAd3 then either stores the multi-ad "result" node through
 * MultiAdManager or hands the markup to processResponse. adMarkup, adListener, ccbValue and
 * teValue are shared across these steps, so the response fields must be set before requestAd3
 * reads them. prepareAudioAd builds an AudioAdController and reports any failure to adListener as
 * a rendition error.
 */
package com.galsavik.jioads.controller

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.ViewGroup
import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.cdnlogging.ErrorRequestModel
import com.galsavik.jioads.common.listeners.AdViewEventListener
import com.galsavik.jioads.instreamads.audioad.AudioAdController
import com.galsavik.jioads.instreamads.vastparser.VastAdController
import com.galsavik.jioads.interstitial.JioInterstitialAdManager
import com.galsavik.jioads.multiad.MultiAdManager
import com.galsavik.jioads.nativeads.NativeAdController
import com.galsavik.jioads.network.AdRequestModel
import com.galsavik.jioads.network.NetworkClient
import com.galsavik.jioads.network.NetworkTaskListener
import com.galsavik.jioads.util.Constants
import com.galsavik.jioads.util.Logger
import com.galsavik.jioads.util.PrefsStore
import com.galsavik.jioads.util.Utility
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The view and context are nullable, so most uses go through safe calls, and a null context stops
 * both the multi-ad parsing and the network request.
 */
class JioAdViewController(
    private var adView: JioAdView?,
    private var context: Context?,
    private var adType: JioAdView.AD_TYPE
) {
    /**
     * Raw body of the last successful response; requestAd3 parses it as multi-ad JSON or passes it
     * unchanged to processResponse.
     */
    private var adMarkup: String? = null
    /**
     * Despite the name, prepareAudioAd parses this with Integer.valueOf, together with
     * adHeightValue; a non-numeric value throws there and is reported as a rendition error.
     */
    internal var adUrl: String? = null
    internal var adHeightValue: String? = null
    internal var placeholderDrawable: Drawable? = null
    internal var endIcon: Drawable? = null
    internal var placeholder: Int = 0
    private var networkClient: NetworkClient? = null
    private var mNativeAd: NativeAdController? = null
    private var adListener: AdViewEventListener? = null
    private var adLoader: AdLoader? = null
    internal var isAdStarted: Boolean = false
    internal var isAdPaused: Boolean = false
    /**
     * Starts empty and is replaced by Utility.getCcbValue on every routeAdRequest; prepareAudioAd
     * passes it on to AudioAdController.
     */
    internal var ccbValue: String? = ""
    internal var responseHeaders: Map<String, String>? = null
    private var isAdLoaded: Boolean = false
    private var isMultiAdEnabled: Boolean = false

    /**
     * Written only by parseAdsMedHeader, which leaves the previous array in place when the header
     * is missing, empty or not a JSON array.
     */
    internal var adPodArray: JSONArray? = null

    var audioAdController: AudioAdController? = null

    //Interstitial
    private var interstitialCallback: JioInterstitialAdManager.InterstitialType? = null
    internal var sliderRotation: Int = 0
    private var vastAdController: VastAdController? = null
    internal var videoContainer: ViewGroup? = null
    /**
     * Set at the start of routeAdRequest so later steps can read the value after the request was
     * issued.
     */
    var teValue: String? = null

    /**
     * Prepares and shows the audio ad.
     *
     * This function configures the audio ad with necessary parameters such as adSpotId, close delay
     * and the display settings, and then shows the audio ad. If any exception occurs during
     * this process, the function logs the error and notifies the ad listener by updating
     * the ad state to `FAILED` and providing details about the error.
     *
     */
    private fun prepareAudioAd(isInterstitial: Boolean) {
        // The close delay comes from the skip-duration response header through getIntHeader, so
        // setHeaders must run before this is called.
        val bundle = Bundle()
        bundle.putString("adSpotId", adView?.adSpotId)
        bundle.putInt(
            "close_delay",
            getIntHeader(Constants.ResponseHeaderKeys.Jio_SKIP_DURATION),
        )
        // The `as` cast is inside the try, so a vastAdController that is null or of another type
        // throws here and ends in the catch.
        try {
            context?.let { ctx ->
                audioAdController = AudioAdController(
                    ctx, bundle, vastAdController as JioVastAdController, adListener,
                    isInterstitial, ccbValue
                )

                // The size call is made only when both strings are non-empty; for example "320"
                // and "50" become 320 and 50.
                if (!TextUtils.isEmpty(adUrl) && !TextUtils.isEmpty(adHeightValue)) {
                    audioAdController?.a(
                        videoContainer,
                        Integer.valueOf(adUrl!!),
                        Integer.valueOf(adHeightValue!!),
                        placeholderDrawable,
                        endIcon
                    )
                }
                adView?.let { audioAdController?.a(it) }
                audioAdController?.t()
            }
        } catch (e: Exception) {
            Logger.logErrorMessage("Error while showing audio ad.error= " + e.message)
            // Dropped so that a controller which failed halfway is not kept for later calls.
            audioAdController = null

            // With no listener, the failure is only logged and the publisher gets no callback.
            if (adListener != null) {
                //Change ad state to error
                adListener!!.a(JioAdView.AdState.FAILED)

                //Notify error to publisher
                val e =
                    JioAdError.a(JioAdError.JioAdErrorType.ERROR_RENDITION_ERROR)
                // The callback reports the rendition error with HIGH severity and this method and
                // class as its origin.
                e.errorDescription =
                    "Rendition Error"
                adListener?.a(
                    e,
                    false,
                    ErrorRequestModel.ErrorSeverity.HIGH,
                    getAdId2(),
                    "prepareAudioAd",
                    "JioAdViewController",
                    "Exception in prepareAudioAd"
                )
            }
        }
    }

    /**
     * Works only on adMarkup and responseHeaders, so it must follow the code that stores them.
     * When the isMultiAdEnabled property is false, the markup goes straight to processResponse.
     * Otherwise the JSON must have "success" true and a "result" node, and any failed check or
     * exception falls back to loadLocalAd(false).
     */
    fun requestAd3(adRequestModel: AdRequestModel?) {
        if (isMultiAdEnabled) {
            try {
                if (context != null && !TextUtils.isEmpty(adRequestModel?.adSpotId) && !TextUtils.isEmpty(
                        adMarkup
                    )
                ) {

                    // Markup that is not a JSON object throws JSONException here, which the catch
                    // below logs and reports before it falls back to a backup ad.
                    val multiAdJson = JSONObject(adMarkup!!)

                    if (multiAdJson.has("success")) {
                        val success = multiAdJson.optString("success")
                        // optString turns both a boolean true and the string "true" into "true",
                        // and toBoolean ignores case, so "TRUE" also counts as success.
                        if (!TextUtils.isEmpty(success) && success.toBoolean()) {
                            if (multiAdJson.has("result")) {

                                val multiAdUtil = MultiAdManager
                                multiAdUtil.j(adRequestModel?.adSpotId!!)

                                val configMapAdSpot =
                                    multiAdUtil.b(context!!, adRequestModel!!.adSpotId, appPackageName ?: "")
                                // If the stored config for the spot holds config.vr, the version
                                // is added to the result. For example {"config":{"vr":"3"}} stores
                                // the result with "vr":"3" added. putOpt changes the object in
                                // place and returns it.
                                var result: JSONObject? = multiAdJson.getJSONObject("result")
                                if (!TextUtils.isEmpty(configMapAdSpot)) {
                                    val resultNodeJSONObject = JSONObject(configMapAdSpot)
                                    if (resultNodeJSONObject.has("config")) {
                                        val versionConfig = resultNodeJSONObject.getJSONObject("config")
                                        if (versionConfig.has("vr")) {
                                            val versionName = versionConfig.optString("vr")

                                            Logger.logDebug(adRequestModel.adSpotId + " : masterConfigVersion: " + versionName)

                                            result = multiAdJson.getJSONObject("result").putOpt("vr", versionName)
                                        }
                                    }
                                }

                                //clear local response from sp here
                                PrefsStore.a(context!!, "multiad_pref", "loc")

                                // The backup-selection set is emptied before the new result is
                                // stored, so backup choices made for an older response do not
                                // carry over.
                                Utility.isBackUpAdSelected.clear()
                                // The result is stored under adView's spot id, not the request
                                // model's id, so the two are expected to match.
                                multiAdUtil.a(adView!!.adSpotId, result.toString())

                                Logger.logDebug("MultiAd is enabled and status is success")

                                // PRISM ads process the fresh markup directly. All other types
                                // play from the result that was just stored, through
                                // loadLocalAd(true).
                                if (adType == JioAdView.AD_TYPE.PRISM) {
                                    processResponse(adMarkup, responseHeaders)
                                    return
                                } else {
                                    loadLocalAd(true)
                                }
                            } else {
                                Logger.logErrorMessage("MultiAd is enabled but result node is not available, trying backup ads")
                                loadLocalAd(false)
                            }
                        } else {
                            Logger.logErrorMessage("inside isMultiAdEnabled block and status is not success so trying backup ads")
                            loadLocalAd(false)
                        }
                    } else {
                        Logger.logErrorMessage("inside isMultiAdEnabled block and success node unavailable so trying backup ads")
                        loadLocalAd(false)
                    }
                } else {
                    Logger.logErrorMessage("adResponse is null so trying backup ad from handleResponse()")
                    loadLocalAd(false)
                }
            } catch (e: Exception) {
                // Any failure in the parsing chain, including the `!!` accesses, is logged,
                // reported as EXCEPTION_MASTER_CONFIG and then handled by a backup ad.
                Logger.logErrorMessage("Error in requestAd()  " + Utility.printStacktrace(e))
                Utility.logError(
                    context, adView?.adSpotId, ErrorRequestModel.ErrorSeverity.HIGH,
                    "EXCEPTION_MASTER_CONFIG",
                    e.toString(), adListener?.q(), null,
                    "makeAdRequest:onSuccess",
                    "JioAdViewController",
                    adListener?.i0(), null
                )
                loadLocalAd(false)
            }
        } else {

            Logger.logDebug("Single Ad response")
            processResponse(adMarkup, responseHeaders)
        }
    }

    /*
    ------------------------------------------- Utility functions ------------------------------------------------
    */

    /**
     * Parses the `Jio_ADS_MED` header from the given map of headers and converts it into a `JSONArray`.
     *
     * @param headers A map containing the request response headers as key-value pairs.
     *                If the map contains the key `Jio_ADS_MED`, the associated value is a JSON-formatted
     *                array string.
     *
     *
     */
    private fun parseAdsMedHeader(headers: Map<String, String>?) {
        // Null headers return at once and leave adPodArray as it was.
        if (headers == null) return
        if (headers.containsKey(Constants.ResponseHeaderKeys.Jio_ADS_MED.responseHeader)) {
            headers[Constants.ResponseHeaderKeys.Jio_ADS_MED.responseHeader]?.let { headerValue ->
                if (!headerValue.isNullOrEmpty()) {
                    try {
                        // An unparsable value keeps the previous adPodArray, so a stale pod list
                        // can remain from an earlier response.
                        adPodArray = JSONArray(headerValue)
                    } catch (ex: Exception) {
                        // an invalid value is ignored
                    }
                }
            }
        }
    }

    /**
     * Copies every key of adspotHeaders into both the map and the JSON object. A key is renamed
     * when Utility.getMultiAdHeaderKey returns a non-empty name and is kept as it is otherwise.
     * Values are stored through toString, so nested JSON becomes text, and existing entries with
     * the same key are overwritten. A null adspotHeaders changes nothing.
     */
    @Throws(JSONException::class)
    private fun mergeAdspotHeaders(
        adspotHeaders: JSONObject?,
        headers: MutableMap<String, String?>,
        jsonHeader: JSONObject
    ) {
        if (adspotHeaders != null) {
            for (key in adspotHeaders.keys()) {
                val newKey = Utility.getMultiAdHeaderKey(key)

                if (!TextUtils.isEmpty(newKey)) {
                    headers[newKey] = adspotHeaders[key].toString()
                    jsonHeader.put(newKey, adspotHeaders[key].toString())
                } else {
                    headers[key] = adspotHeaders[key].toString()
                    jsonHeader.put(key, adspotHeaders[key].toString())
                }
            }
        }
    }


    /**
     * ccbValue and teValue are set before any branch, so every path, including loadLocalAd, sees
     * the current values. Without multi-ad, the request goes out directly with no domain. With
     * multi-ad, shouldMakeAdRequest forces a throttled request. Otherwise an ad already stored for
     * the spot is played at once, and only a missing one leads to a throttled request.
     */
    private fun routeAdRequest(shouldMakeAdRequest: Boolean, requestModel: AdRequestModel, teValue: String?) {
        ccbValue = Utility.getCcbValue(context, adView?.adSpotId)
        this.teValue = teValue

        if(isMultiAdEnabled){
        if (shouldMakeAdRequest) {
            // make a new ad request with the throttle logic applied
            applyThrottleLogic(requestModel, teValue)
        } else {
            // check if ad already present in sp or not . if present play that ad (immediately).
            // if not present make ad request

            val isAdPresentInSp = MultiAdManager.d(requestModel.adSpotId)
            Logger.logDebug(requestModel.adSpotId + " :check if ad Present In Sp = " + isAdPresentInSp)

            if (isAdPresentInSp) {
                loadLocalAd(true)
            } else {
                applyThrottleLogic(requestModel, teValue)
            }
        }
        }else{
            makeAdRequest(isMultiAdEnabled, requestModel, teValue, null)
        }
    }

    /**
     * Throttling applies only when isMultiAdCached is true, a context exists and the spot id is
     * non-empty; otherwise the request goes out with no domain. The endpoint chosen for the
     * current index decides the outcome. "NO_FILL" reports a no-fill error, and "BACKUP_AD" plays
     * a backup ad, both compared case-insensitively. Any other value, including null, is passed on
     * as the request domain.
     */
    private fun applyThrottleLogic(requestModel: AdRequestModel, teValue: String?) {
        if (isMultiAdCached && context != null && !TextUtils.isEmpty(requestModel.adSpotId)) {

            // call new call here with Logic of throttling
            val multiAdUtil = MultiAdManager
            val playCount = multiAdUtil.b(requestModel.adSpotId!!)!!

            Logger.logDebug(requestModel.adSpotId + " :Throttle logic enabled, index " +  playCount)

            val configMapAdSpot = multiAdUtil.b(context!!, requestModel.adSpotId!!, appPackageName ?: "")
            val selectedEndPoint = multiAdUtil.a(requestModel.adSpotId!!, configMapAdSpot, playCount)

            Logger.logDebug(requestModel.adSpotId + " :Selected Domain name: " + selectedEndPoint)

            if (selectedEndPoint != null && selectedEndPoint.equals("NO_FILL", ignoreCase = true)) {

                // inform using on error call back "No Ad in Inventory"
                val e = JioAdError.a(JioAdError.JioAdErrorType.ERROR_NOFILL)
                e.errorDescription ="No Ad in Inventory"
                // The no-fill error is sent with an empty ad id and no request is made.
                adListener!!.a(
                    e, true,
                    ErrorRequestModel.ErrorSeverity.HIGH,
                    "",
                    "isThrottleLogicEnabled()",
                    "JioAdViewController",
                    "No Ad in Inventory"
                )

            } else if (selectedEndPoint != null && selectedEndPoint.equals("BACKUP_AD", ignoreCase = true)) {
                // call backup ad

                loadLocalAd(false)

            } else {
                makeAdRequest(isMultiAdEnabled, requestModel, teValue, selectedEndPoint)
            }
        } else {
            Logger.logDebug("Throttle logic disabled")
            makeAdRequest(isMultiAdEnabled, requestModel, teValue, null)
        }
    }

    /**
     * The parameter shadows the isMultiAdEnabled property, and mIsMultiAdEnabled is a copy that
     * may be changed for this request only. A missing context or listener, or adListener.r()
     * returning true, stops the request with an unknown error. That error reaches the listener
     * only if one exists.
     */
    private fun makeAdRequest(
        isMultiAdEnabled: Boolean,
        requestModel: AdRequestModel,
        teValue: String?,
        domainName: String?
    ) {
        var mIsMultiAdEnabled = isMultiAdEnabled
        Logger.logDebug("inside makeAdRequest.isMultiAdEnabled : $isMultiAdEnabled")
        if (context == null || adListener == null || adListener!!.r()) {
            val e = JioAdError.a(JioAdError.JioAdErrorType.ERROR_UNKNOWN)
            e.errorDescription = "Ad failed to load: Unknown Error"
            adListener?.let {
                it.a(e, true, ErrorRequestModel.ErrorSeverity.HIGH,
                    getAdId2(),
                    "makeAdRequest:onError", "JioAdViewController", "")
            }

            return
        }
        // A new NetworkClient replaces any earlier one on each call.
        networkClient = NetworkClient(context!!)
        // When the listener supplies a loader, its content video length and cue point go to the
        // client and multi-ad is turned off for this request.
        if (adListener != null && adListener!!.p() != null) {
            val loader = adListener!!.p()
            if (loader != null) {
                networkClient?.a(loader)
                networkClient?.a(loader.contentVideoLength)
                val contentVideoCuePoint = loader.contentVideoCuePoint
                if (contentVideoCuePoint != null) {
                    networkClient?.a(contentVideoCuePoint)
                }

            }
            mIsMultiAdEnabled = false
        }
        // This runs after the loader check, so PRISM always requests in multi-ad mode, even when a
        // loader turned it off.
        if (adType == JioAdView.AD_TYPE.PRISM) mIsMultiAdEnabled = true
        if (networkClient != null) networkClient!!.a(mIsMultiAdEnabled,
            requestModel,
            object : NetworkTaskListener {
                // The listener check runs again because the view may have been torn down while the
                // request was in flight; in that case onDestroy runs and the response is dropped.
                override fun onSuccess(response: String?, headers: Map<String, String>?) {
                    val isDestroyed = adListener == null || adListener!!.r()
                    if (isDestroyed) {
                        Logger.logDebug("JioAdView object already destroyed in onSuccess adrequest")
                        onDestroy()
                        return
                    }
                    cancelNetworkRequest()
                    Logger.logInfo("Response headers for " + adView?.adSpotId + ": " + headers)
                    Logger.logInfo("Ad response for " + adView?.adSpotId)
                    Logger.logLongMessage(response)


                    // for PRISM ads with status code 1 the response is not handled here
                    if (adType == JioAdView.AD_TYPE.PRISM &&
                        xrayAdModel != null && requestModel.statusCode == 1) {
                        // adMarkup keeps its earlier value in this case, because the assignment
                        // below is skipped.
                        return
                    }

                    // The markup and headers are stored before requestAd3 because it reads them
                    // from the fields, not from parameters.
                    adMarkup = response
                    setHeaders(headers)
                    if (adView != null) adView?.setHeaders(headers)
                    // requestAd3 checks the isMultiAdEnabled property, not mIsMultiAdEnabled, so
                    // the loader and PRISM changes above do not affect how the response is parsed.
                    requestAd3(requestModel)
                }

                // Uses the per-request mIsMultiAdEnabled. A failed multi-ad request falls back to
                // a backup ad. A single-ad request clears the view and reports a network error;
                // for example code 500 with error "timeout" gives "Ad failed to load:
                // 500-timeout".
                override fun onError(responseCode: Int, error: Any?) {
                    val isDestroyed = adListener == null || adListener!!.r()
                    if (isDestroyed) {
                        Logger.logDebug("JioAdView object already destroyed in onerror of adrequest")
                        onDestroy()
                        return
                    }

                    if (mIsMultiAdEnabled) {
                        Logger.logDebug("Error while getting multi ad response so trying backup ad." + "Error: " + error)
                        loadLocalAd(false)
                    } else {
                        Logger.logDebug("onError for: " + adView?.adSpotId)
                        if (adListener != null && !adListener!!.r()) {
                            cancelNetworkRequest()
                            // clear the ad view on error
                            Handler(Looper.getMainLooper()).post {
                                adView?.removeAllViews()
                            }
                            val e = JioAdError.a(JioAdError.JioAdErrorType.ERROR_NETWORK_ERROR)
                            e.errorDescription =
                                "Ad failed to load: " + responseCode + "-" + error
                            adListener?.a(
                                e, true, ErrorRequestModel.ErrorSeverity.HIGH,
                                getAdId2(),
                                "makeAdRequest:onError", "JioAdViewController", ""
                            )
                        } else {
                            Logger.logDebug("JioAdView object already destroyed")
                        }
                    }
                    // Runs after both branches, including the backup-ad fallback, and passes the
                    // ad-sequencing config header along with the state update.
                    loadAd(
                        getResponseHeaderValue(
                            Constants.ResponseHeaderKeys.Jio_AD_SEQUENCING_CONFIG
                        ), true
                    )
                    updateAdState()
                }
            }, teValue, domainName)
    }

}
