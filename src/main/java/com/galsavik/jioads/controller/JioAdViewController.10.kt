/*
 * Decides from response headers whether an ad should stream, and turns a native or display JSON
 * response into an ad ready to show. parseAndDownloadAdJson first unwraps the status envelope
 * through parseNativeOrDynamicJsonResponse, which fills nativeAdParser or clears it after
 * reporting an error. It then gathers image URLs keyed by role, picks a custom image for the
 * listener's requested size and builds a fresh AdController. Control then goes to a main-thread
 * image download, to a video download followed by processAdObject, or straight to processAdObject.
 * The listener, the parser and the current and previous ad controllers are shared state that these
 * steps read and replace in order.
 */
package com.galsavik.jioads.controller

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.galsavik.jioads.adinterfaces.AdController
import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.cdnlogging.ErrorRequestModel
import com.galsavik.jioads.common.listeners.AdViewEventListener
import com.galsavik.jioads.common.listeners.DataCallback
import com.galsavik.jioads.instreamads.InstreamAd
import com.galsavik.jioads.instreamads.audioad.AudioAdController
import com.galsavik.jioads.instreamads.vastparser.VastAdController
import com.galsavik.jioads.interstitial.JioInterstitialAdManager
import com.galsavik.jioads.mediation.MediationController
import com.galsavik.jioads.nativeads.NativeAd
import com.galsavik.jioads.nativeads.parser.NativeAdParser
import com.galsavik.jioads.util.Constants
import com.galsavik.jioads.util.Logger
import com.galsavik.jioads.util.Utility
import com.galsavik.jioads.xrayview.models.XrayAdModel
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

// Controller behind a JioAdView: among other things it checks stream and XML
// response headers, parses and downloads native JSON responses and holds the
// ad, mediation, instream and audio collaborators.
class JioAdViewController(
    private var adView: JioAdView?,
    private var context: Context?,
    private var adType: JioAdView.AD_TYPE?
) {

    /**
     * Replaced with a new JioVastAdController whenever a parsed ad carries a video and image
     * download is not being handled by the listener.
     */
    private var vastAdController: VastAdController? = null
    private var instreamAd: InstreamAd? = null
    private var mediationController: MediationController? = null
    private var adListener: AdViewEventListener? = null

    // custom native image url picked for the requested size
    private var adPodId: String? = null
    /**
     * When false, isStreamingEnabled looks inside the "pod" or "fbk" campaign tree for the ad's
     * own flag. When true, it only reads the top-level "strm".
     */
    private var isMultiAdEnabled: Boolean = false
    private var audioAdController: AudioAdController? = null
    /**
     * Chooses the parse path in parseAndDownloadAdJson: true parses the JSON as the ad itself,
     * false expects the statusCode/success/result envelope.
     */
    private var isAdVisible: Boolean = false
    private var xrayAdModel: XrayAdModel? = null
    private var interstitialAd: JioInterstitialAdManager? = null
    /**
     * Released and cleared together with the previous adController when a refreshed ad is
     * prepared.
     */
    private var nativeAd: NativeAd? = null

    // previous ad controller, destroyed once the new ad is prepared
    private var adController: AdController? = null
    private var nativeAdParser: NativeAdParser? = null
    /**
     * Newest AdController built by parseAndDownloadAdJson. On the next parse it is moved into
     * adController before a replacement is created.
     */
    private var currentAdController: AdController? = null
    /**
     * Only read here, by isStreamingEnabled. When null or empty, streaming is reported as off.
     */
    private var responseHeaders: Map<String, String>? = null
    /**
     * Passed unchanged into each new AdController and logged before it is built.
     */
    private var ccbValue: String? = null
    /**
     * Only logged in the shown code.
     */
    private var dynamicSizes: List<Constants.DynamicDisplaySize>? = null

    /**
     * Returns the streaming flag in priority order. A priority-streaming header wins outright: it
     * is true only when its value is exactly "1". Otherwise the JIO_DATA header is parsed as JSON,
     * provided adId is non-empty. Any other case, or any exception, yields false.
     */
    fun isStreamingEnabled(adId: String?): Boolean {
        var isStreaming = false
        responseHeaders?.let {
            if (it.isNotEmpty()) {
                if(it.containsKey(Constants.ResponseHeaderKeys.Jio_PRIORITY_STREAMING.responseHeader)){
                    // Example: a header value of "1" returns true, while "0" or "true" returns
                    // false, and JIO_DATA is never consulted.
                    return it[Constants.ResponseHeaderKeys.Jio_PRIORITY_STREAMING.responseHeader] == "1"
                } else if (it.containsKey(Constants.ResponseHeaderKeys.JIO_DATA.responseHeader) &&
                    !TextUtils.isEmpty(adId)
                ) {
                    val jioDataValue = it[Constants.ResponseHeaderKeys.JIO_DATA.responseHeader]

                    if (!TextUtils.isEmpty(jioDataValue) && !TextUtils.isEmpty(adId)) {
                        try {
                            val jObject = JSONObject(jioDataValue!!)
                            var cmpsObj: JSONObject? = null
                            // "pod" is preferred when both keys exist, and "fbk" is used only
                            // without it. Example:
                            // {"pod":{"cmps":{"c1":{"ads":{"a9":{"strm":"1"}}}}}} with adId "a9"
                            // gives true.
                            if (!isMultiAdEnabled && (jObject.has("pod") || jObject.has("fbk"))) {
                                var podObj: JSONObject? = null
                                if (jObject.has("pod")) {
                                    podObj = jObject.getJSONObject("pod")
                                } else {
                                    podObj = jObject.getJSONObject("fbk")
                                }
                                if (podObj.has("cmps")) {
                                    cmpsObj = podObj.getJSONObject("cmps")
                                    val keys = cmpsObj.keys()
                                    // Campaigns are walked in key order. The first one listing
                                    // adId with a "strm" value decides the result, and campaigns
                                    // without the ad are skipped.
                                    while (keys.hasNext()) {
                                        val key = keys.next()
                                        // getJSONObject throws if a campaign entry is not an
                                        // object. The catch below then logs it and the method
                                        // returns false.
                                        val jsonObject = cmpsObj.getJSONObject(key)
                                        if (jsonObject.has("ads")) {
                                            val adsObj = jsonObject.getJSONObject("ads")
                                            if (adsObj.has(adId!!)) {
                                                val adObj = adsObj.getJSONObject(adId)
                                                if (adObj.has("strm")) {
                                                    val strm = adObj.getString("strm")
                                                    return strm == "1"
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Used when multi-ad is on or there is no pod/fbk tree. Example:
                                // {"strm":"1"} gives true.
                                if (jObject.has("strm")) {
                                    val strm = jObject.getString("strm")
                                    return strm == "1"
                                }
                            }
                        } catch (e: Exception) {
                            Logger.logDebug("Exception fetching streaming enabled flag from header")
                        }
                    }
                }
            }
        }
        return isStreaming
    }

    fun closeInterstitial() {
        interstitialAd?.cleanUp()
    }

    /**
     * Zero when no instream ad has been set. Otherwise it is whatever the instream ad reports.
     */
    val adPodCount: Int
        get() {
            Logger.logDebug(
                "${adView?.adSpotId}: getting adpod count from " +
                        "instream class= $instreamAd"
            )
            return instreamAd?.getAdPodCount() ?: 0
        }

    /**
     * Matches by substring, so "application/xml; charset=UTF-8" counts as XML. A missing header
     * map, a missing Content-Type or an empty one gives false.
     */
    private fun isXmlContentType(headers: Map<String, String>?): Boolean {
        var isXml = false
        headers?.let {
            if (it.containsKey(Constants.ResponseHeaderKeys.Content_Type.responseHeader) &&
                !TextUtils.isEmpty(it[Constants.ResponseHeaderKeys.Content_Type.responseHeader])
            ) {
                if (it[Constants.ResponseHeaderKeys.Content_Type.responseHeader]!!.contains(
                        "application/xml"
                    )
                ) {
                    isXml = true
                }
            }
        }
        return isXml
    }

    fun setXrayAdModel(xrayAdModel: XrayAdModel?) {
        this.xrayAdModel = xrayAdModel
    }

    /**
     * Sets the "previous" controller slot, which parseAndDownloadAdJson overwrites from
     * currentAdController and destroys on a refresh.
     */
    fun setAdController(adController: AdController?) {
        this.adController = adController
    }

    fun setVastAdController(vastAdController: VastAdController?) {
        this.vastAdController = vastAdController
    }

    fun setInstreamAd(instreamAd: InstreamAd?) {
        this.instreamAd = instreamAd
    }

    fun setMediationController(mediationController: MediationController?) {
        this.mediationController = mediationController
    }

    fun setAudioAdController(audioAdController: AudioAdController?) {
        this.audioAdController = audioAdController
    }

    /**
     * Entry point for a native or display response. Any exception escaping the steps below ends in
     * the catch-all, which marks the ad FAILED and reports a low-severity parsing error.
     */
    fun parseAndDownloadAdJson(nativeJson: JSONObject) {
        try {
            var imageArray: IntArray? = null
            var imageJson: JSONObject? = null
            var iconImageUrl: String? = null
            var mainImageUrl: String? = null
            var mediumImageUrl: String? = null
            val imagesByteArrayMap = HashMap<String, String?>()
            // A new parser replaces the old one on every call, so nothing parsed for a previous ad
            // survives.
            val parser = NativeAdParser()
            nativeAdParser = parser
            if (isAdVisible) {
                parser.parse(nativeJson)
            } else {
                // parse Native/ display json response
                parseNativeOrDynamicJsonResponse(nativeJson)
                // Null here means the envelope was rejected, and parseNativeOrDynamicJsonResponse
                // has already reported the error.
                if (nativeAdParser == null) {
                    return
                }
            }

            // get Icon URL
            iconImageUrl = nativeAdParser?.getIconUrl()
            if (!TextUtils.isEmpty(iconImageUrl)) {
                imagesByteArrayMap.put(
                    "iconByteArray",
                    iconImageUrl
                )
                Logger.logDebug(adView?.adSpotId + ": Icon image Url: " + iconImageUrl)
            }

            // get main image url
            mainImageUrl = nativeAdParser?.getMainImageUrl()
            // Main and medium images are skipped for INFEED, so only the icon (and no custom
            // image) is queued for that type.
            if (!TextUtils.isEmpty(mainImageUrl) && adType != JioAdView.AD_TYPE.INFEED) {
                imagesByteArrayMap.put(
                    "mainImageByteArray",
                    mainImageUrl
                )
                Logger.logDebug(adView?.adSpotId + ": Main image Url: " + mainImageUrl)
            }
            // get medium image url
            mediumImageUrl = nativeAdParser?.getMediumImageUrl()
            if (!TextUtils.isEmpty(mediumImageUrl) && adType != JioAdView.AD_TYPE.INFEED) {
                imagesByteArrayMap.put(
                    "mediumImageByteArray",
                    mediumImageUrl
                )
            }
            // Cleared so a custom image URL from the previous response cannot leak into this ad
            // when the new response lacks the requested size.
            adPodId = null


            adListener?.getAdSize()?.let {
                imageArray = it
            }
            if (imageArray != null) {
                imageJson = nativeAdParser?.getCustomImages()
                if (imageJson != null) {
                    Logger.logDebug(
                        adView?.adSpotId + ": Requested Custom Native image sizes :" +
                                imageArray!!.get(
                                    0
                                ) + "x" +
                                imageArray!!.get(1)
                    )
                    // Key built from the listener's width and height. Example: an array [300, 250]
                    // looks up "300x250" in the custom images object.
                    val imageKey  = "${imageArray!![0]}x${imageArray!![1]}"
                    val isContain = imageJson.has(imageKey)
                    if (isContain) {
                        Logger.logDebug(" Requested ad size is available in response")
                        try {
                            adPodId = imageJson.getString(imageKey)
                        } catch (je: JSONException) {
                            Logger.logErrorMessage(
                                Utility.printStacktrace(
                                    je
                                )
                            )
                        }
                    }
                } else {
                    // give no ad error
                    if (nativeAdParser?.hasVideo(adView?.adType) == false) {
                        val jioAdError: JioAdError =
                            JioAdError.getErrorObject(JioAdError.JioAdErrorType.ERROR_NOFILL)
                        jioAdError.errorDescription =
                            "Custom image is not available in response"
                        adView?.setJioAdError(
                            jioAdError,
                            true
                        )
                    }
                }
            } else {
                Logger.logDebug("CustomNative image size is NULL")
            }


            // The custom image URL is queued only for CUSTOM_NATIVE, even though it is looked up
            // for any type with a requested size.
            if (!TextUtils.isEmpty(adPodId) && adType == JioAdView.AD_TYPE.CUSTOM_NATIVE) {
                Logger.logDebug(adView?.adSpotId + ": custom image url: " + adPodId)
                imagesByteArrayMap.put(
                        "customImageByteArray",
                        adPodId)
            }


            // Only these five ad types go on to build an AdController. Any other type is reported
            // below as a wrong-type parsing error.
            if (adType == JioAdView.AD_TYPE.INFEED ||
                adType == JioAdView.AD_TYPE.CONTENT_STREAM ||
                adType == JioAdView.AD_TYPE.CUSTOM_NATIVE ||
                adType == JioAdView.AD_TYPE.INTERSTITIAL ||
                adType == JioAdView.AD_TYPE.DYNAMIC_DISPLAY
            ) {
                Logger.logDebug(adView?.adSpotId + ": ccb value from JioAdView -->" + ccbValue)
                Logger.logDebug("iscalledbyrefresh " + adListener?.isRefreshScenerio() + " && isrefreshsettozero: " + adListener?.isRefreshDisabled())
                adListener?.setRefreshToZero()

                // Keeps the controller of the ad now on screen, so the refresh branch below can
                // destroy it after the new one is prepared.
                currentAdController?.let {
                    adController = it
                }
                val newAdController = AdController(
                    context,
                    nativeAdParser,
                    adView?.adSpotId,
                    ccbValue,
                    adListener?.getAdRequestParams(),
                    adListener?.getAdTrackingParams(),
                    adView?.metaData,
                    this
                )
                currentAdController = newAdController
                if (imageArray != null) {
                    newAdController.setAdSize(imageArray!!)
                }
                Logger.logDebug("dynamicSizes list item: $dynamicSizes")

                // When the listener handles image download, control ends here after the image
                // download is posted to the main thread. processAdObject and the video path below
                // are then not reached from this method.
                if (adListener != null) {
                    if (!adListener?.isImageDownloadSkipped()!!) {
                        if (nativeAdParser != null && !nativeAdParser!!.hasVideo(adView?.adType)) {
                            // on a refresh the new ad is prepared silently and the old one released
                            if (adListener!!.isRefreshScenerio() &&
                                !adListener!!.isRefreshDisabled() &&
                                adListener!!.getMediaType() != JioAds.MediaType.IMAGE &&
                                adListener!!.getMediaType() != JioAds.MediaType.ALL
                            ) {
                                adListener?.setAdState(JioAdView.AdState.PREPARED)
                                Handler(Looper.getMainLooper()).post { notifyAdPrepared() }
                                adController?.destroy()
                                adController = null
                                nativeAd?.destroy()
                                nativeAd = null
                            } else if (!adListener!!.isRefreshScenerio()) {
                                Logger.logDebug("Giving onAdReceived() callback from parseAndDownloadAdJson()")
                                notifyAdReceived()
                            }
                        }
                        Handler(Looper.getMainLooper()).post { downloadNativeImages(imagesByteArrayMap) }
                        return
                    }
                }


                // A video ad reaches processAdObject only after the video download calls back, and
                // only if the listener has not been destroyed by then.
                if (nativeAdParser?.hasVideo(adView?.adType) == true) {
                    val jioVastAdController = JioVastAdController(adListener)
                    vastAdController = jioVastAdController
                    jioVastAdController.downloadVideo(
                        nativeAdParser!!.getVideoUrl(),
                        object :
                            DataCallback {
                            override fun onReceived(data: Any?) {
                                if (adListener?.isDestroyed() == false) {
                                    processAdObject(nativeJson)
                                }
                            }
                        },
                        adView,
                        context
                    )
                    return
                }
                // Reached for non-video ads when there is no listener or the listener skips image
                // download.
                processAdObject(nativeJson)
            } else {
                Logger.logErrorMessage(adView?.adSpotId + ": Wrong Ad type for Native Ad")
                adListener?.setAdState(JioAdView.AdState.FAILED)
                val jioAdError: JioAdError =
                    JioAdError.getErrorObject(JioAdError.JioAdErrorType.ERROR_PARSING)
                jioAdError.errorDescription = "Wrong Ad type for Native Ad"
                adListener?.onAdError(
                    jioAdError,
                    false,
                    ErrorRequestModel.ErrorSeverity.LOW,
                    getAdId(),
                    "parseAndDownloadAdJson",
                    "JioAdViewController",
                    ""
                )
            }
        } catch (e: Exception) {
            // Failures here are logged and reported to the listener as a parsing error.
            Logger.logErrorMessage("Error while parsing json response: " + Utility.printStacktrace(e))
            adListener?.setAdState(JioAdView.AdState.FAILED)
            val jioAdError: JioAdError =
                JioAdError.getErrorObject(JioAdError.JioAdErrorType.ERROR_PARSING)
            jioAdError.errorDescription = "Error while parsing json response"
            adListener?.onAdError(
                jioAdError,
                false,
                ErrorRequestModel.ErrorSeverity.LOW,
                getAdId(),
                "parseAndDownloadAdJson",
                "JioAdViewController",
                ""
            )
        }
    }

    /**
     * Expects {"statusCode":200,"success":true,"result":{...}}. On success, result fills the
     * parser that the caller created. On any other status, or on a JSON error, nativeAdParser is
     * set to null and a high-severity error is reported, which tells the caller to stop.
     */
    private fun parseNativeOrDynamicJsonResponse(nativeJson: JSONObject) {

        Logger.logDebug("inside parseNativeOrDynamicJsonResponse")

        var statusCode = 0
        var success = false;
        var jsonResult: JSONObject? = null
        var errorList: MutableList<String?> = mutableListOf()

        try {
            // getString throws when either key is missing, so such a response does not fill the
            // parser and is reported as a parsing error.
            if (!TextUtils.isEmpty(nativeJson.getString("statusCode"))
                && !TextUtils.isEmpty(nativeJson.getString("success"))
            ) {
                // optInt also accepts a numeric string, so "200" and 200 both pass. getBoolean
                // likewise accepts "true" as well as true.
                statusCode = nativeJson.optInt("statusCode")
                success = nativeJson.getBoolean("success")
            }
            // Both conditions must hold. Example: statusCode 204, or 200 with success false, is
            // treated as no fill.
            if (statusCode == 200 && success == true) {
                jsonResult = nativeJson.getJSONObject("result")
                // A JSONException raised while parsing result lands in the catch below and clears
                // the parser. Other exceptions propagate to the caller's catch-all.
                nativeAdParser?.parse(jsonResult)
            } else {
                Logger.logErrorMessage("Error while getting json response")
                nativeAdParser = null
                // A failed response without an "errors" array throws before onAdError, so it is
                // reported as a parsing error instead.
                val jsonArray: JSONArray = nativeJson.getJSONArray("errors")
                var i = 0
                // Errors are collected only for logging. The list is logged whole after each
                // addition and is not passed to the listener.
                while (i < jsonArray.length()) {
                    errorList.add(jsonArray.getString(i))
                    Logger.logErrorMessage("Error List: $errorList")
                    i++
                }
                val jioAdError: JioAdError =
                    JioAdError.getErrorObject(JioAdError.JioAdErrorType.ERROR_NOFILL)
                // Every rejected envelope is reported as NOFILL with this fixed description,
                // whatever its errors array says.
                jioAdError.errorDescription = "No Ad in Inventory"

                adListener?.onAdError(
                    jioAdError,
                    false,
                    ErrorRequestModel.ErrorSeverity.HIGH,
                    getAdId(),
                    "parseNativeOrDynamicJsonResponse",
                    "JioAdViewController",
                    "Error while getting response in parseNativeOrDynamicJsonResponse"
                )
            }
        } catch (exception: JSONException) {
            Logger.logErrorMessage(Utility.printStacktrace(exception))
            // Clearing the parser is what makes parseAndDownloadAdJson return early instead of
            // building an ad.
            nativeAdParser = null
            val jioAdError: JioAdError =
                JioAdError.getErrorObject(JioAdError.JioAdErrorType.ERROR_PARSING)
            jioAdError.errorDescription = "Error while parsing json response"
            adListener?.onAdError(
                jioAdError,
                false,
                ErrorRequestModel.ErrorSeverity.HIGH,
                getAdId(),
                "parseNativeOrDynamicJsonResponse",
                "JioAdViewController",
                "Error while parsing response in parseNativeOrDynamicJsonResponse"
            )
        }
    }
}
