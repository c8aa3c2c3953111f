/*
 * Turns an ad server reply into either ad data for a callback or a failure report. The reply body
 * and its headers go through processResponse, which first checks that the listener is still alive
 * and that the request is allowed. It then stores any sequencing config found in the headers and
 * sorts a non-empty body into native JSON, VAST, HTML or PRISM handling depending on adType and
 * the headers. Success goes to eventListener, failures go to adListener.onAdFailed, and server
 * error codes in a JSON error envelope are mapped to JioAdError types. The fields hold the
 * listener, view, context and per-format controllers shared across calls, so the VAST controller
 * can be reused between responses.
 */
package com.galsavik.jioads.controller

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.text.TextUtils
import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.cdnlogging.ErrorRequestModel
import com.galsavik.jioads.common.listeners.AdViewEventListener
import com.galsavik.jioads.common.listeners.DataCallback
import com.galsavik.jioads.instreamads.InstreamAd
import com.galsavik.jioads.instreamads.vastparser.VastAdController
import com.galsavik.jioads.interstitial.JioInterstitialAdManager
import com.galsavik.jioads.nativeads.NativeAd
import com.galsavik.jioads.nativeads.NativeAdController
import com.galsavik.jioads.util.Constants
import com.galsavik.jioads.util.Logger
import com.galsavik.jioads.util.Utility
import com.galsavik.jioads.xrayview.controller.JioXrayAdViewController
import org.json.JSONException
import org.json.JSONObject

class JioAdViewController {

    /**
     * Passed into Utility.replaceMacros for the HTML interstitial and dynamic display branches.
     */
    private var ccbValue: String? = null
    private var adView: JioAdView? = null
    /**
     * Gates all processing: when null or destroyed, processResponse returns before touching any
     * other state, and it also receives every failure report.
     */
    private var adListener: AdViewEventListener? = null
    /**
     * Selects the response branch together with the content-type and Jio_AD_TYPE headers, so a
     * body of the wrong format for this type ends in the mismatch error.
     */
    private var adType: JioAdView.AD_TYPE? = null
    private var context: Context? = null
    private var nativeAdHolder: NativeAd? = null
    private var refreshTime: Int = 0
    private var requestCount: Int = 0
    private var nativeAd: NativeAdController? = null

    private var placeholderDrawable: Drawable? = null
    /**
     * Receives successful ad data, either the JSON text, the trimmed raw body or the
     * macro-replaced HTML, and also gets null for a restricted request that should return an empty
     * response.
     */
    private var eventListener: DataCallback? = null

    private var instreamAd: InstreamAd? = null
    /**
     * When true, a JSON body without a "success" key is wrapped into a success envelope, and the
     * pod-level sequencing config in the JIO_DATA header is ignored.
     */
    private var isMultiAdEnabled: Boolean = false
    private var responseHeaders: Map<String, String>? = null
    private var isAdStarted: Boolean = false
    private var isAdPaused: Boolean = false
    /**
     * Kept between responses so later VAST replies reuse the same controller, unless the pod
     * variant forces a new one.
     */
    private var vastAdController: VastAdController? = null
    private var interstitialCallback: JioInterstitialAdManager.InterstitialType? = null
    private var xrayController: JioXrayAdViewController? = null
    private var interstitialAd: JioInterstitialAdManager? = null
    private var refreshTimer: CountDownTimer? = null
    private var timeoutTimer: CountDownTimer? = null
    private var adHeightValue: String? = null
    private var companionTrackingFired: Boolean = false

    /**
     * Processes the ad server response: routes it by ad type or reports the error to the listener.
     */
    private fun processResponse(response: String?, responseHeaders: Map<String, String>?) {
        // Read once into a local so the null and destroyed checks apply to one reference, while
        // later calls still go through the field.
        val listener = adListener
        if (listener == null || listener.isDestroyed()) {
            Logger.instance.logDebug("JioAdView object already destroyed")
            return
        }
        // A restricted request from an app that isTrustedApp rejects never reaches parsing: it
        // either gets a null data callback or a HIGH severity restricted-API failure.
        if (listener.isRestrictedApiRequest() && !isTrustedApp()) {
            if (adListener?.shouldReturnEmptyResponse() == true) {
                eventListener?.onAdDataReceived(null)
                return
            } else {
                Logger.instance.logErrorMessage("This functionality is only available for Trusted Apps")
                val jioAdError = JioAdError.create(JioAdError.JioAdErrorType.ERROR_RESTRICTED_API)
                adListener?.onAdFailed(
                    jioAdError,
                    false,
                    ErrorRequestModel.ErrorSeverity.HIGH,
                    getAdId2(),
                    "processResponse",
                    "JioAdViewController",
                    "This functionality is only available for Trusted Apps"
                )
                return
            }
        }

        // When handleMediationHeaders returns true, processing stops here, so none of the saving,
        // sequencing or body handling below runs for that response.
        parseAdsMedHeader(responseHeaders)
        if (handleMediationHeaders(responseHeaders)) return

        cancelNetworkRequest()
        saveLocalStore()
        saveGlobalId()

        // The dedicated sequencing header takes priority; only when it is absent is the JIO_DATA
        // header parsed as JSON to look for the same key.
        when {
            responseHeaders?.containsKey(Constants.ResponseHeaderKeys.Jio_AD_SEQUENCING_CONFIG.getResponseHeader()) == true ->
                storeAdSequence(getResponseHeaderValue(Constants.ResponseHeaderKeys.Jio_AD_SEQUENCING_CONFIG), true)
            else -> {
                responseHeaders?.let {
                    if (it.containsKey(Constants.ResponseHeaderKeys.JIO_DATA.getResponseHeader())) {
                        val jsonList = getResponseHeaderValue(Constants.ResponseHeaderKeys.JIO_DATA)
                        var data: JSONObject?
                        try {
                            data = JSONObject(jsonList)
                            val obj = data
                            // A top-level sequencing key in JIO_DATA wins over the one nested in
                            // pod.app_zone, and the nested one is read only when multi-ad is off.
                            when {
                                obj.has(Constants.ResponseHeaderKeys.Jio_AD_SEQUENCING_CONFIG.getResponseHeader()) -> {
                                    val adSeqConfigVal = obj.getString(
                                        Constants.ResponseHeaderKeys.Jio_AD_SEQUENCING_CONFIG.getResponseHeader()
                                    )
                                    storeAdSequence(adSeqConfigVal, true)
                                }
                                !isMultiAdEnabled && obj.has("pod") -> {
                                    val pod = obj.getJSONObject("pod")
                                    if (pod.has("app_zone") && pod.getJSONObject("app_zone").has(
                                            Constants.ResponseHeaderKeys.Jio_AD_SEQUENCING_CONFIG.getResponseHeader()
                                        )) {
                                        val adSeqConfigVal = pod.getJSONObject("app_zone").getString(
                                            Constants.ResponseHeaderKeys.Jio_AD_SEQUENCING_CONFIG.getResponseHeader()
                                        )
                                        storeAdSequence(adSeqConfigVal, true)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }

        storeAdBlock()

        when {
            // TextUtils.isEmpty treats both null and "" as no fill, so a missing body is reported
            // as an inventory miss and not as a parse error.
            TextUtils.isEmpty(response) -> {
                val jioAdError = JioAdError.create(JioAdError.JioAdErrorType.ERROR_NOFILL)
                jioAdError.setErrorDescription("No Ad in Inventory")
                when {
                    // Native-capable views that ask for it get the error set on the view itself;
                    // every other case goes through onAdFailed with HIGH severity.
                    isNativeAdSupported() && (adListener?.shouldSetErrorOnAdView() == true) -> adView?.setJioAdError(jioAdError, false)
                    else -> adListener?.onAdFailed(
                        jioAdError,
                        true,
                        ErrorRequestModel.ErrorSeverity.HIGH,
                        getAdId2(),
                        "makeAdRequest",
                        "JioAdViewController",
                        "Ad response string is empty from server"
                    )
                }

                // For an instream video pod that loops with infinite duration, a no-fill ends the
                // current InstreamAd by calling onComplete2 on both renderer utilities, but only
                // if it has not already completed.
                if (adType == JioAdView.AD_TYPE.INSTREAM_VIDEO && adView?.getAdpodVariant() == Constants.AdPodVariant.INFINITE_AD_DURATION_WITH_LOOP) {
                    instreamAd?.takeIf { !it.isCompleted() }?.apply {
                        instreamAd?.jioVastAdRendererUtility1?.onComplete2()
                        instreamAd?.jioVastAdRendererUtility2?.onComplete2()
                    }
                }
            }

            else -> {
                // status starts false, but every path through the try sets it, and so does the
                // catch.
                var status = false
                var jsonObject: JSONObject? = null
                var errorJson: JSONObject? = null
                // A body that is not JSON, such as VAST XML or HTML, throws here and the catch
                // sets status to true, leaving jsonObject null so later branches use the raw
                // string.
                try {
                    jsonObject = JSONObject(response)
                    when {
                        // An explicit "success" flag is trusted as given, even with multi-ad on,
                        // so {"success":false,...} goes to the error path.
                        jsonObject.has("success") -> {
                            status = jsonObject.getBoolean("success")
                        }
                        // Example with multi-ad on: {"ads":[...]} becomes
                        // {"result":{"ads":[...]},"success":true,"statusCode":200}, and this
                        // envelope replaces jsonObject for the native branch.
                        isMultiAdEnabled -> {
                            // wrap the plain response in the standard envelope
                            val statusJson = JSONObject()
                            statusJson.put("result", jsonObject)
                            statusJson.put("success", true)
                            statusJson.put("statusCode", 200)
                            status = true
                            jsonObject = statusJson
                        }
                        else -> {
                            status = true
                        }
                    }

                    // Only the first entry of "errors" is read; a failed response without that
                    // array keeps errorJson null and ends as a plain no-fill with an empty
                    // message.
                    if (!status && jsonObject.has("errors")) {
                        errorJson = jsonObject.getJSONArray("errors").getJSONObject(0)
                    }
                } catch (e: Exception) {
                    status = true
                }

                if (status) {
                    // Native JSON path: one of the five listed ad types, plus a JSON content type
                    // or a Jio_AD_TYPE header of 7 or 10.
                    if (!TextUtils.isEmpty(response) &&
                        (adType == JioAdView.AD_TYPE.CONTENT_STREAM ||
                                adType == JioAdView.AD_TYPE.INFEED ||
                                adType == JioAdView.AD_TYPE.CUSTOM_NATIVE ||
                                adType == JioAdView.AD_TYPE.INTERSTITIAL ||
                                adType == JioAdView.AD_TYPE.DYNAMIC_DISPLAY) &&
                        (isJsonContentType(responseHeaders) || (getIntHeader(Constants.ResponseHeaderKeys.Jio_AD_TYPE) == 7) || (getIntHeader(Constants.ResponseHeaderKeys.Jio_AD_TYPE) == 10))
                    ) {

                        adListener?.setResponseType(0)
                        Logger.instance.logDebug("${adView?.getAdSpotId()}: jio Native Ad")

                        // A parsed object is re-serialised and returned at once; a non-JSON body
                        // that reached this branch is passed on trimmed, and only when the trimmed
                        // text is not blank.
                        if (jsonObject != null) {
                            adListener?.setAdState(JioAdView.AdState.RECEIVED)
                            eventListener?.onAdDataReceived(jsonObject.toString())
                            return
                        } else {
                            if(response?.trim { it <= ' ' } != "") {
                                adListener?.setAdState(JioAdView.AdState.RECEIVED)
                                eventListener?.onAdDataReceived(response?.trim { it <= ' ' })
                            }
                        }
                    } else if ((adType == JioAdView.AD_TYPE.INSTREAM_VIDEO || adType == JioAdView.AD_TYPE.INTERSTITIAL || adType == JioAdView.AD_TYPE.DYNAMIC_DISPLAY
                                || adType == JioAdView.AD_TYPE.INSTREAM_AUDIO) &&
                        (isXmlContentType(responseHeaders) || (getIntHeader(Constants.ResponseHeaderKeys.Jio_AD_TYPE) == 5) || (getIntHeader(Constants.ResponseHeaderKeys.Jio_AD_TYPE) == 10) || (getIntHeader(Constants.ResponseHeaderKeys.Jio_AD_TYPE) == 11)) &&
                        !TextUtils.isEmpty(response)
                    ) {
                        adListener?.setResponseType(1)
                        Logger.instance.logInfo("Jio Vast Ad")
                        // An instream video already in PREPARED state keeps that state; all other
                        // ad types are always moved to RECEIVED.
                        if (adView?.getAdType() == JioAdView.AD_TYPE.INSTREAM_VIDEO && adView?.getAdState() != JioAdView.AdState.PREPARED) {
                            adListener?.setAdState(JioAdView.AdState.RECEIVED)
                        } else if(adView?.getAdType() != JioAdView.AD_TYPE.INSTREAM_VIDEO){
                            adListener?.setAdState(JioAdView.AdState.RECEIVED)
                        }
                        // With the infinite looping pod variant a new controller is built for
                        // every response; otherwise the existing one is reused.
                        if (vastAdController == null || adListener?.getAdPodVariant() == Constants.AdPodVariant.INFINITE_AD_DURATION_WITH_LOOP) {
                            vastAdController = JioVastAdController(adListener)
                        }
                        (vastAdController as JioVastAdController).parseVastResponse(
                            response,
                            eventListener,
                            adView,
                            context
                        )
                    } else if (adType == JioAdView.AD_TYPE.INTERSTITIAL &&  isHtmlContent(responseHeaders) && !TextUtils.isEmpty(response)) {
                        adListener?.setResponseType(2)
                        Logger.instance.logDebug("Jio Interstitial Ad")
                        adListener?.onHtmlResponseReceived()
                        adListener?.setAdState(JioAdView.AdState.RECEIVED)
                        // The body goes through Utility.replaceMacros with the spot id, ccbValue,
                        // advertising id, user id, metadata, package name and the "cid" response
                        // header before it is handed to eventListener.
                        eventListener?.onAdDataReceived(Utility.replaceMacros(context, response, adView?.getAdSpotId(), ccbValue, adListener?.getAdvertisingId(), adListener?.getUserId(), adListener?.getMetaData(),"", JioAdView.AD_TYPE.INTERSTITIAL, "", 1, false, adView?.getPackageName(), responseHeaders?.get("cid"), adView, false))
                    } else if (adType == JioAdView.AD_TYPE.DYNAMIC_DISPLAY &&  isHtmlContent(responseHeaders) && !TextUtils.isEmpty(response) || (getIntHeader(Constants.ResponseHeaderKeys.Jio_AD_TYPE) == 10)) {
                        adListener?.setResponseType(2)
                        Logger.instance.logDebug("Jio Dynamic Display HTML Ad")
                        // Only the first HTML response triggers onHtmlResponseReceived and the
                        // RECEIVED state; later responses are still forwarded to eventListener.
                        // The !! means adListener must be non-null here.
                        if(!adListener!!.isResponseAlreadyReceived()) {
                            adListener?.onHtmlResponseReceived()
                            adListener?.setAdState(JioAdView.AdState.RECEIVED)
                        }
                        eventListener?.onAdDataReceived(Utility.replaceMacros(context, response, adView?.getAdSpotId(), ccbValue, adListener?.getAdvertisingId(), adListener?.getUserId(), adListener?.getMetaData(),"",
                            JioAdView.AD_TYPE.DYNAMIC_DISPLAY, "", 1, false, adView?.getPackageName(), responseHeaders?.get("cid"), adView, false))
                    } else if (adType == JioAdView.AD_TYPE.PRISM && isJsonContentType(responseHeaders)) {
                        adListener?.setResponseType(0)
                        // A fresh controller is built for every PRISM response, replacing any
                        // earlier one, and it renders into the view's prism container.
                        xrayController =
                            JioXrayAdViewController(adView, context, adListener, adListener?.getAdSize())
                        xrayController?.processResponse(response, adView?.getPrismContainer())
                    } else {
                        // Reached when the body parsed as success but no branch matched the ad
                        // type and headers, for example an XML body for an INFEED spot.
                        val jioAdError = JioAdError.create(JioAdError.JioAdErrorType.ERROR_MISMATCH_AD_TYPE)
                        jioAdError.setErrorDescription("Mismatch Ad Type")
                        adListener?.onAdFailed(
                            jioAdError,
                            false,
                            ErrorRequestModel.ErrorSeverity.LOW,
                            getAdId2(),
                            "processResponse",
                            "JioAdViewController",
                            ""
                        )
                    }
                } else {
                    // Error path: errorJson gives the code in adID and the message in adMSG, and
                    // both stay "" when errorJson is null.
                    val jioAdError: JioAdError
                    var adID = ""
                    var adMSG: String? = ""

                    if (errorJson != null) {
                        try {
                            adID = errorJson.getString("errorCode")
                            // Each code from C31 to C46 only logs its specific limit message; the
                            // reported text is always the generic no-fill message.
                            when {
                                adID.equals("C31", ignoreCase = true) -> {
                                    Logger.instance.logDebug(JioAdError.JioAdErrorType.ERROR_DAILY_IMPRESSION_LIMIT_REACHED.getErrorMessage())
                                    adMSG = JioAdError.JioAdErrorType.ERROR_NOFILL.getErrorMessage()
                                }
                                adID.equals("C32", ignoreCase = true) -> {
                                    Logger.instance.logDebug(JioAdError.JioAdErrorType.ERROR_LIFETIME_IMPRESSION_LIMIT_REACHED.getErrorMessage())
                                    adMSG = JioAdError.JioAdErrorType.ERROR_NOFILL.getErrorMessage()
                                }
                                adID.equals("C37", ignoreCase = true) -> {
                                    Logger.instance.logDebug(JioAdError.JioAdErrorType.ERROR_DAILY_CLICK_LIMIT_REACHED.getErrorMessage())
                                    adMSG = JioAdError.JioAdErrorType.ERROR_NOFILL.getErrorMessage()
                                }
                                adID.equals("C38", ignoreCase = true) -> {
                                    Logger.instance.logDebug(JioAdError.JioAdErrorType.ERROR_LIFETIME_CLICK_LIMIT_REACHED.getErrorMessage())
                                    adMSG = JioAdError.JioAdErrorType.ERROR_NOFILL.getErrorMessage()
                                }
                                adID.equals("C39", ignoreCase = true) -> {
                                    Logger.instance.logDebug(JioAdError.JioAdErrorType.ERROR_DAILY_VIEW_LIMIT_REACHED.getErrorMessage())
                                    adMSG = JioAdError.JioAdErrorType.ERROR_NOFILL.getErrorMessage()
                                }
                                adID.equals("C40", ignoreCase = true) -> {
                                    Logger.instance.logDebug(JioAdError.JioAdErrorType.ERROR_LIFETIME_VIEW_LIMIT_REACHED.getErrorMessage())
                                    adMSG = JioAdError.JioAdErrorType.ERROR_NOFILL.getErrorMessage()
                                }
                                adID.equals("C41", ignoreCase = true) -> {
                                    Logger.instance.logDebug(JioAdError.JioAdErrorType.ERROR_MINUTE_IMPRESSION_LIMIT_REACHED.getErrorMessage())
                                    adMSG = JioAdError.JioAdErrorType.ERROR_NOFILL.getErrorMessage()
                                }
                                adID.equals("C42", ignoreCase = true) -> {
                                    Logger.instance.logDebug(JioAdError.JioAdErrorType.ERROR_HOUR_IMPRESSION_LIMIT_REACHED.getErrorMessage())
                                    adMSG = JioAdError.JioAdErrorType.ERROR_NOFILL.getErrorMessage()
                                }
                                adID.equals("C43", ignoreCase = true) -> {
                                    Logger.instance.logDebug(JioAdError.JioAdErrorType.ERROR_MINUTE_CLICK_LIMIT_REACHED.getErrorMessage())
                                    adMSG = JioAdError.JioAdErrorType.ERROR_NOFILL.getErrorMessage()
                                }
                                adID.equals("C44", ignoreCase = true) -> {
                                    Logger.instance.logDebug(JioAdError.JioAdErrorType.ERROR_HOUR_CLICK_LIMIT_REACHED.getErrorMessage())
                                    adMSG = JioAdError.JioAdErrorType.ERROR_NOFILL.getErrorMessage()
                                }
                                adID.equals("C45", ignoreCase = true) -> {
                                    Logger.instance.logDebug(JioAdError.JioAdErrorType.ERROR_MINUTE_VIEW_LIMIT_REACHED.getErrorMessage())
                                    adMSG = JioAdError.JioAdErrorType.ERROR_NOFILL.getErrorMessage()
                                }
                                adID.equals("C46", ignoreCase = true) -> {
                                    Logger.instance.logDebug(JioAdError.JioAdErrorType.ERROR_HOUR_VIEW_LIMIT_REACHED.getErrorMessage())
                                    adMSG = JioAdError.JioAdErrorType.ERROR_NOFILL.getErrorMessage()
                                }
                                else -> {
                                    // Any other code reports the server's errorMsg; if that key is
                                    // missing, getString throws and the catch below resets adMSG
                                    // to "".
                                    adMSG =
                                        errorJson.getString("errorMsg")
                                }
                            }
                        } catch (jex: JSONException) {
                            adMSG = ""
                        }
                    }

                    // Only AS16, AS17, AS18, L04 and R01 map to specific errors; every other code,
                    // including all C codes, becomes ERROR_NOFILL.
                    val errorType = when {
                        adID.equals("AS16", ignoreCase = true) -> {
                            JioAdError.JioAdErrorType.ERROR_AD_SPOT_DOES_NOT_EXIST
                        }
                        adID.equals("AS17", ignoreCase = true) -> {
                            JioAdError.JioAdErrorType.ERROR_UA_INVALID
                        }
                        adID.equals("AS18", ignoreCase = true) -> {
                            JioAdError.JioAdErrorType.ERROR_OS_INVALID
                        }
                        adID.equals("L04", ignoreCase = true) -> {
                            JioAdError.JioAdErrorType.ERROR_ADSPOT_NOT_LINKED
                        }
                        adID.equals("R01", ignoreCase = true) -> {
                            JioAdError.JioAdErrorType.ERROR_INVALID_RESTRICTED_ORIGIN_REQUEST
                        }
                        else ->{
                            JioAdError.JioAdErrorType.ERROR_NOFILL
                        }
                    }
                    // Example: {"success":false,"errors":[{"errorCode":"AS16"}]} has no errorMsg,
                    // so adMSG becomes "" and the error is ERROR_AD_SPOT_DOES_NOT_EXIST with the
                    // description "Ad failed to load: ".
                    jioAdError = JioAdError.create(errorType)

                    val errorMessage = "Ad failed to load: $adMSG"
                    jioAdError.setErrorDescription(errorMessage)

                    // The second onAdFailed argument is true only for no-fill results, such as C31
                    // or an unknown code, and false for the specific mapped errors; both use LOW
                    // severity.
                    if (errorType == JioAdError.JioAdErrorType.ERROR_NOFILL) {
                        adListener?.onAdFailed(
                            jioAdError,
                            true,
                            ErrorRequestModel.ErrorSeverity.LOW,
                            getAdId2(),
                            "processResponse",
                            "JioAdViewController",
                            "Ad failed to load while processing ads: $adMSG"
                        )
                    } else {
                        adListener?.onAdFailed(
                            jioAdError,
                            false,
                            ErrorRequestModel.ErrorSeverity.LOW,
                            getAdId2(),
                            "processResponse",
                            "JioAdViewController",
                            "Ad failed to load while processing ads: $adMSG"
                        )
                    }

                }
            }
        }
    }


}
