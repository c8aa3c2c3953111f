/*
 * Holds the state behind one ad view and turns ad server response headers and CDN files into work
 * for other parts of the ad stack. Frequency-cap rules and campaign ids are read from the header
 * map in responseHeaders, and FcapManager stores the caps per ad spot. A CDN slot file for a
 * content id is fetched with HttpRequestTask and parsed into an XrayAdModel, which getXrayAdAtTime
 * later searches by playback time. Companion container settings are cached and forwarded to the
 * audio controller, and mediation headers become a mediation type and a RECEIVED state on the
 * listener.
 */
package com.galsavik.jioads.controller

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.ViewGroup
import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.common.listeners.AdViewEventListener
import com.galsavik.jioads.common.listeners.DataCallback
import com.galsavik.jioads.instreamads.audioad.AudioAdController
import com.galsavik.jioads.multiad.FcapManager
import com.galsavik.jioads.network.HttpRequestTask
import com.galsavik.jioads.network.NetworkTaskListener
import com.galsavik.jioads.util.Constants
import com.galsavik.jioads.util.Logger
import com.galsavik.jioads.xrayview.PrismResponseParser
import com.galsavik.jioads.xrayview.models.XrayAdModel
import org.json.JSONObject
import java.util.concurrent.Executors

/**
 * The fields are plain mutable state with no locking, yet the CDN callbacks can start work on a
 * separate thread pool, so the same fields may be read from more than one thread.
 */
class JioAdViewController {

    private var adListener: AdViewEventListener? = null
    private var isMultiAdEnabled: Boolean = false
    private var audioAdController: AudioAdController? = null
    /**
     * Holds the companion width string from setInstreamAudioAdContainer, for example "300" from
     * "300x250", and is compared with the next call's width to skip repeated setup.
     */
    private var adUrl: String? = null
    /**
     * Holds the companion height string, for example "250" from "300x250", and is used in the same
     * repeat check as adUrl.
     */
    private var adHeightValue: String? = null
    private var videoContainer: ViewGroup? = null
    private var placeholderDrawable: Drawable? = null
    private var endIcon: Drawable? = null
    private var adMarkup: String? = null
    private var isAdVisible: Boolean = false
    /**
     * Set by handleMediationHeaders to the isVideoMediation result, which then chooses mediation
     * type 1 or 2.
     */
    private var isAdStarted: Boolean = false
    private var isAdPaused: Boolean = false
    /**
     * Written only through updateXrayAdModel and read by getXrayAdAtTime, so a failed or
     * warm-up-only fetch leaves the earlier model in place.
     */
    private var xrayAdModel: XrayAdModel? = null
    private var eventListener: DataCallback? = null
    /**
     * Read by addFcapCount and getCampaignIdForAds, which treat a null map as having no headers.
     */
    private var responseHeaders: Map<String, String>? = null
    private var adView: JioAdView? = null
    private var context: Context? = null

    /**
     * The flag is stored in isAdPaused.
     */
    fun setShouldRetry(value : Boolean){
        isAdPaused = value
    }

    fun clearHtmlResponse() {
        adMarkup = null
    }

    /**
     * Picks the first header present in the order Jio_FCAP_MAP, Jio_FCAP, JIO_DATA and stores one
     * cap rule through FcapManager. For example, a Jio_FCAP value of
     * {"campaignid":"c1","mod":{"fcr":{...}}} leads to storeFcap(adSpotId, "c1", the fcr object as
     * text, key).
     */
    fun addFcapCount(resolvedCampaignId: String?, key: String?){
        Logger.logDebug(adView?.adSpotId + ": Inside addFCAPCount.key=${key}")
            // The map header is used only with a non-empty resolvedCampaignId; otherwise control
            // falls through to the JSON headers.
            if (responseHeaders?.containsKey(Constants.ResponseHeaderKeys.Jio_FCAP_MAP.responseHeader) == true && !TextUtils.isEmpty(resolvedCampaignId)) {
                val fcrTag = responseHeaders!![Constants.ResponseHeaderKeys.Jio_FCAP_MAP.responseHeader]
                if (!TextUtils.isEmpty(fcrTag)) {
                    // The raw header text is stored as the rule, with no JSON parsing on this
                    // path.
                    FcapManager(context).storeFcap(adView?.adSpotId!!, resolvedCampaignId!!, fcrTag!!, key!!)
                }
            } else if (responseHeaders?.containsKey(Constants.ResponseHeaderKeys.Jio_FCAP.responseHeader) == true){
                val xDatakey = getResponseHeaderValue(Constants.ResponseHeaderKeys.Jio_FCAP)
                try {
                    val jsonObject = JSONObject(xDatakey)
                    if (jsonObject.has("campaignid")){
                        val campaignId = jsonObject.getString("campaignid")
                        if (!TextUtils.isEmpty(campaignId)) {
                            if (jsonObject.has("mod")){
                                if (jsonObject.getJSONObject("mod").has("fcr")){
                                    val fcrTag = jsonObject.getJSONObject("mod").getJSONObject("fcr")
                                    FcapManager(context).storeFcap(adView!!.adSpotId, campaignId, fcrTag.toString(), key!!)
                                }
                            }
                        }
                    }

                }catch (ex: Exception){
                    ex.printStackTrace()
                }
            }else if (responseHeaders?.containsKey(Constants.ResponseHeaderKeys.JIO_DATA.responseHeader) == true){
                val xDatakey = getResponseHeaderValue(Constants.ResponseHeaderKeys.JIO_DATA)

                try {
                    val jsonObject = JSONObject(xDatakey)

                    // Inside JIO_DATA, a nested Jio_FCAP entry is a JSON string that is parsed a
                    // second time and read the same way as the standalone Jio_FCAP header.
                    if (jsonObject.has(Constants.ResponseHeaderKeys.Jio_FCAP.responseHeader)){
                        val tempJson = jsonObject.getString(Constants.ResponseHeaderKeys.Jio_FCAP.responseHeader)
                        try {
                            val json = JSONObject(tempJson)
                            if (json.has("campaignid")){
                                val campaignId = json.getString("campaignid")
                                if (!TextUtils.isEmpty(campaignId)) {
                                    if (json.has("mod")){
                                        if (json.getJSONObject("mod").has("fcr")){
                                            val fcrTag = json.getJSONObject("mod").getJSONObject("fcr")
                                            FcapManager(context).storeFcap(adView!!.adSpotId, campaignId, fcrTag.toString(), key!!)
                                        }
                                    }
                                }
                            }

                        }catch (ex: Exception){
                            ex.printStackTrace()
                        }

                    }else if ( !isMultiAdEnabled && jsonObject.has("pod") && resolvedCampaignId != null){
                        val podJson = jsonObject.getJSONObject("pod")
                        if (podJson.has("cmps")){
                            if (podJson.getJSONObject("cmps").has(resolvedCampaignId)){
                                val campsJson = podJson.getJSONObject("cmps")
                                if (campsJson.getJSONObject(resolvedCampaignId).has("fcr")){
                                    val tempJson = campsJson.getJSONObject(resolvedCampaignId).getString("fcr")
                                    val json = JSONObject(tempJson)
                                    if (json.has("mod")){
                                        if (json.getJSONObject("mod").has("fcr")){
                                            FcapManager(context).storeFcap(adView!!.adSpotId, resolvedCampaignId, json.getJSONObject("mod").getJSONObject("fcr").toString(), key!!)
                                        }
                                    }
                                }
                            }
                        }
                    }

                } catch (ex: Exception){
                    ex.printStackTrace()
                }

            }
    }

    /**
     * Returns the Jio_AD_CAMPAIGN_ID header when the map is non-empty and has that key. Otherwise
     * it searches the JIO_DATA pod for a campaign whose "ads" object contains any of the given ad
     * spot ids.
     */
    fun getCampaignIdForAds(adSpotIds: ArrayList<String>?): String? {
        var campId: String? = null
        // A null map makes the first test true, so control enters the search, and the inner
        // containsKey test then fails, giving null.
        if (responseHeaders?.isNotEmpty() != true || responseHeaders?.containsKey(Constants.ResponseHeaderKeys.Jio_AD_CAMPAIGN_ID.responseHeader) == false) {
            if (adSpotIds?.isNotEmpty() == true && !isMultiAdEnabled && responseHeaders?.containsKey(Constants.ResponseHeaderKeys.JIO_DATA.responseHeader) == true) {
                val xDatakey = getResponseHeaderValue(Constants.ResponseHeaderKeys.JIO_DATA)
                try {
                    val jsonOBject = JSONObject(xDatakey)
                    if (jsonOBject.has("pod")) {
                        val podJson = jsonOBject.getJSONObject("pod")
                        if (podJson.has("cmps")) {
                            val campsJson = podJson.getJSONObject("cmps")
                            val camIdIterator = campsJson.keys()
                            // every campaign is checked, so the last matching one is returned
                            while (camIdIterator.hasNext()) {
                                val campaignKey = camIdIterator.next()
                                val campIdJson = campsJson.getJSONObject(campaignKey)
                                if (campIdJson.has("ads")) {
                                    val adsJson = campIdJson.getJSONObject("ads")
                                    // The break leaves only this inner loop, so the outer loop
                                    // goes on to later campaigns. For example, with cmps
                                    // {"A":{"ads":{"s1":1}},"B":{"ads":{"s1":1}}} and ids [s1],
                                    // the result is "B".
                                    for (adSpotId in adSpotIds!!) {
                                        if (adsJson.has(adSpotId)) {
                                            campId = campaignKey
                                            break
                                        }
                                    }

                                }
                            }
                        }
                    }
                } catch (ex: Exception) {

                }
            }
        } else{
            return responseHeaders!![Constants.ResponseHeaderKeys.Jio_AD_CAMPAIGN_ID.responseHeader]
        }
        return campId
    }

    /**
     * Splits the size name on "x" into width and height strings and hands them to the audio
     * controller as ints. A call with the same container id and the same size strings only logs.
     */
    fun setInstreamAudioAdContainer(container: ViewGroup?, containerSize: Constants.CompanionAdSize, portraitImage: Drawable?, landScapeImage: Drawable?){
        val adSize = containerSize.companionAdSize.split("x").toTypedArray()
        val params1 = adSize[0]
        val params2 = adSize[1]
        // Only the container id and size are compared, so new drawables with an unchanged
        // container and size are not applied.
        if (this.videoContainer != null && this.videoContainer!!.id == container?.id && adUrl.equals(params1) && adHeightValue.equals(params2)) {
            Logger.logDebug("Audio companion Container & size params already set")
        } else {
            Logger.logDebug(
                (adView?.adSpotId ?: null).toString() + ": setInstreamAudioAdContainer is called by pub.companionAd Width: " + params1 + " and companionAd Height: " + params2
            )
            this.videoContainer = container
            this.adUrl = params1
            this.adHeightValue = params2
            this.placeholderDrawable = portraitImage
            this.endIcon = landScapeImage
            audioAdController?.setCompanionContainer(
                container, params1.toInt(), params2.toInt(),
                portraitImage, landScapeImage
            )
        }
    }

    /**
     * Fetches "<base><packageName>/<contentId>.json", or "_warmup.json" when isWarmUpApi is set.
     * For example, package "com.app" and content "42" give "com.app/42_warmup.json" after the
     * base.
     */
    fun fetchCdnSlotFile(contentId : String, isWarmUpApi : Boolean, shouldLoadPrism : Boolean) {
        Logger.logDebug("${adView?.adSpotId} Calling cdn slot file api")
        val cdnCall = HttpRequestTask(
            0,
            null,
            null,
            adView?.requestTimeout,
            object : NetworkTaskListener {
                override fun onError(responseCode: Int, error: Any?) {
                    val podListener = adListener
                    // A null or detached listener means the ad view is gone, so the error is
                    // dropped.
                    if(podListener == null || podListener.isDetached()){
                        return
                    }

                    Logger.logErrorMessage("Error while fetching slot file.responseCode= $responseCode")
                    // A 404 from the warm-up file sets the model status to 1 and re-requests the
                    // ad on a new single-thread pool, off the callback thread.
                    if(isWarmUpApi && responseCode == 404) {
                        getXrayAdModel()?.statusCode = 1
                        Executors.newFixedThreadPool(1).submit {
                            requestAdWithFlag(true)
                        }
                    } else if(shouldLoadPrism) {
                        val jioAdError =  JioAdError.getErrorOfType(JioAdError.JioAdErrorType.ERROR_ADSPOT_NOT_LINKED)
                        jioAdError.errorDescription = "Content Id not set"
                        adListener?.onAdError(jioAdError,  false, null, null, null, null, "")
                    }
                }

                override fun onSuccess(
                    response: String?,
                    responseInfo: Map<String, String>?
                ) {
                    val podListener = adListener
                    if(podListener == null || podListener.isDetached()){
                        return
                    }

                    // A warm-up success only logs; the model is not replaced.
                    if(isWarmUpApi){
                        Logger.logDebug("warmup api called successfully")
                    } else{
                        Logger.logLongMessage(response)
                        updateXrayAdModel(PrismResponseParser.XrayParser.parse(response))
                        if(shouldLoadPrism) {
                            adView?.let {
                                val videoPausedTime = it.getVideoPausedTime()
                                adView?.loadPrismAds(adView?.getPrismContainer(), videoPausedTime, false ,adView?.getMetaData())
                            }
                        } else{
                            // After a content file that was not meant for display, the warm-up
                            // file is fetched with prism loading off, so this chain stops after
                            // one more request.
                            fetchCdnSlotFile(contentId, true, false)
                        }
                    }
                }

            },
            true
        )

        // The base URL is chosen by the SDK environment.
        val wurl = if(JioAds.getInstance().getEnvironment() == JioAds.Environment.PROD) {
            "https://cdn.example/prism/"
        } else{
            "https://cdn.example/prism/"
        }

        val cdnUrl = if(isWarmUpApi) {
            wurl + context?.packageName + "/" + contentId + "_warmup.json"
        } else{
            wurl + context?.packageName + "/" + contentId + ".json"
        }
        Logger.logDebug(cdnUrl)
        cdnCall.execute(cdnUrl)
    }

    /**
     * Returns the first ad whose start and end both include the time, so an ad timed 10 to 20
     * matches times 10 and 20. It returns null when there is no model, no ad list or no match.
     */
    fun getXrayAdAtTime(videoPausedTime: Long): XrayAdModel.XrayAd? {
        return xrayAdModel?.ads?.find { ad ->
            ad.timing?.startTime!! <= videoPausedTime && ad.timing?.endTime!! >= videoPausedTime
        }
    }

    /**
     * Replaces the model outright, so a null argument clears it.
     */
    fun updateXrayAdModel(xrayAdModel: XrayAdModel?) {
        this.xrayAdModel = xrayAdModel
    }

    /**
     * Returns true when the ad view is a mediation ad and the Jio_ADS_MED header is present. Along
     * the way it sets the mediation type (0 native, 1 video, 2 HTML), sets the RECEIVED state and
     * passes the trimmed markup to eventListener.
     */
    private fun handleMediationHeaders(responseHeaders: Map<String, String>?): Boolean {
        var mediation = false
        if (adView != null && adView!!.isMediationAd() && responseHeaders != null) {
                // isAdVisible holds the isNativeMediation result for the header value, which
                // decides the native branch below.
                isAdVisible = isNativeMediation(
                    responseHeaders[Constants.ResponseHeaderKeys.Jio_ADS_MED.responseHeader]!!
                )
                if (responseHeaders.containsKey(Constants.ResponseHeaderKeys.Jio_ADS_MED.responseHeader) && isAdVisible) {
                    adListener?.setMediationType(0)
                    adListener?.setAdState(JioAdView.AdState.RECEIVED)
                    // The trim removes leading and trailing characters at or below a space, which
                    // covers control characters as well as whitespace.
                    eventListener?.onDataReceived(adMarkup?.trim { it <= ' ' })
                    mediation = true
                    return mediation
                } else if (responseHeaders.containsKey(Constants.ResponseHeaderKeys.Jio_ADS_MED.responseHeader)) {
                    isAdVisible = false
                    if (responseHeaders.containsKey(Constants.ResponseHeaderKeys.Jio_ADS_MED.responseHeader)) {
                        isAdStarted = isVideoMediation(
                            responseHeaders[Constants.ResponseHeaderKeys.Jio_ADS_MED.responseHeader]!!
                        )
                    }
                    if (isAdStarted) {
                        Logger.logDebug("VAST Mediation Ad")
                        adListener?.setMediationType(1)
                    } else {
                        Logger.logDebug("HTML Mediation Ad")
                        adListener?.setMediationType(2)
                    }
                    // Unlike the native branch, the video and HTML branch calls
                    // notifyAdReceivedIfFirst before setting the state.
                    notifyAdReceivedIfFirst()
                    adListener?.setAdState(JioAdView.AdState.RECEIVED)
                    eventListener?.onDataReceived(adMarkup?.trim { it <= ' ' })
                    mediation = true
                    return mediation
                }
        } else {
            Logger.logDebug("Not a mediation ad so returning false")
            // Returning false clears isAdStarted, so an earlier video-mediation result does not
            // carry over to a non-mediation ad.
            isAdStarted = false
        }
        return false
    }

}
