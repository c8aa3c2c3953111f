/*
 * Drives the ad request for one JioAdView and answers questions about the ad it loaded. loadAd
 * checks the input and stores location data when the device is not in TV mode. It then reads
 * identifier state from the listener set through setAdEventListener, so that setter has to run
 * first. Depending on that state it calls allowAdRequest at once, or starts a UID fetch and waits.
 * The remaining methods read the mutable fields of this instance: getAdId2 and getAdTitle2 read
 * the loaded VAST model or response headers, and getDynamicAdSize fits a standard banner size into
 * the parent view.
 */
package com.galsavik.jioads.controller

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.view.ViewGroup
import com.galsavik.jioads.adinterfaces.AdController
import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.adinterfaces.JioAdView.AD_TYPE
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.cdnlogging.CdnLogger.ErrorSeverity
import com.galsavik.jioads.common.listeners.AdResultCallback
import com.galsavik.jioads.common.listeners.AdViewEventListener
import com.galsavik.jioads.common.listeners.DataCallback
import com.galsavik.jioads.common.listeners.TaskCallback
import com.galsavik.jioads.instreamads.audioad.AudioAdController
import com.galsavik.jioads.instreamads.vastparser.VastAdController
import com.galsavik.jioads.instreamads.vastparser.model.VastModel
import com.galsavik.jioads.interstitial.JioInterstitialAdManager
import com.galsavik.jioads.mediation.MediationController
import com.galsavik.jioads.nativeads.NativeAd
import com.galsavik.jioads.nativeads.NativeAdController
import com.galsavik.jioads.network.NetworkClient
import com.galsavik.jioads.util.Constants
import com.galsavik.jioads.util.Constants.DynamicDisplaySize.*
import com.galsavik.jioads.util.Logger
import com.galsavik.jioads.util.Utility
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

class JioAdViewController {

        // Global Variables
    private var vastModel: Any? = null
    private var vastAdController : VastAdController? = null
    private var mediationController : MediationController ? = null
    private var adListener: AdViewEventListener? = null
    private var nativeAdHolder: NativeAd? = null
    /**
     * Set to true by showVideoAds just before renderNativeVideo runs.
     */
    private var isVideoAdDelayOver = false
    private var audioAdController: AudioAdController? = null
    private var adId: String? = null
    private var downloadCachedImage: Drawable? = null
    private var isAdLoaded = false
    private var countDownTimer: CountDownTimer? = null
    private var adLoader: AdLoader? = null
    private var isAdStarted = false
    private var networkClient: NetworkClient? = null
    private var eventListener: DataCallback? = null
    private var nativeAd: NativeAdController? = null
    private var adController2: AdController? = null
    /**
     * Fallback source for the ad id when the VAST model yields no qualified entry.
     */
    private var responseHeaders:  Map<String, String>? = null
    private var interstitialListener: JioInterstitialAdManager.Listener? = null
    private var adView: JioAdView? = null
    private var context: Context? = null
    private var adType: AD_TYPE? = null
    private var videoLoadLessCount = 0
    private var isAdVisibilitySet = false
    /**
     * Shown in the showVideoAds log as a number of seconds.
     */
    private var adCount = 0
    /**
     * Replaced with a fresh empty map on every loadAd call that passes validation.
     */
    private var adHeaders : HashMap<String, String>? = null
    /**
     * Handed to startUidFetchHandler in each loadAd branch that waits for a UID.
     */
    private var playerListener: TaskCallback? = null

    /**
     * Parses the header as a JSON array and reads the entry at adView's mediationIndexCounter. The
     * result is true only when that entry has both network_name and type, and the lower-cased type
     * contains "video". For example, [{"network_name":"n","type":"Native_Video"}] at index 0 gives
     * "native_video", which returns true. Any exception ends in false: malformed JSON, a
     * non-object entry, or a null adView at the getJSONObject call.
     */
    fun isVideoMediation(mediationHeader : String): Boolean {
        try {
            var jsonArray = JSONArray(mediationHeader)
            // org.json's isNull is true for an index past the end of the array, so an out-of-range
            // counter returns false without throwing.
            if (!jsonArray.isNull(adView?.mediationIndexCounter ?: 0)) {
                val jsonObject: JSONObject =
                    jsonArray.getJSONObject(adView?.mediationIndexCounter!!)
                if (jsonObject != null && jsonObject.has("network_name") && jsonObject.has(
                        "type"
                    )
                ) {
                    jsonObject.getString("network_name")
                    var adType = jsonObject.getString("type")

                    val adTypeDynamic = adType?.lowercase(Locale.getDefault())
                    if (adTypeDynamic!!.contains("video")) {
                       return true
                    }
                }
            }


        } catch (e: Exception) {

        }
        return false
    }

    fun setAdEventListener(jioAdViewListener: AdViewEventListener?) {
        adListener = jioAdViewListener
    }

    fun setNativeAdListener(jioNativeAdListener: NativeAd?) {
        nativeAdHolder = jioNativeAdListener
    }

    /**
     * The callback is stored before validation, so it is kept even when validation fails and
     * nothing is requested.
     */
    fun loadAd(responseListener: DataCallback?) {
        eventListener = responseListener

        if (validateInput()) {
            adHeaders = HashMap()

                var currentMode : Int =  Utility.getCurrentUIModeType(context)
                // Location is fetched only outside television UI mode.
                if (currentMode != Configuration.UI_MODE_TYPE_TELEVISION) {
                    JioAds.getInstance().getAndStoreLocationData(context)
                }

            // The branches are tested in order and the first match wins. Here a non-empty
            // subscriber id together with an unchanged SIM allows the request straight away, as
            // long as the advertising id is non-empty.
            if ((adListener == null || !adListener?.getAdvId().isNullOrEmpty()) && !adListener!!.getSubscriberId()
                    .isNullOrEmpty() && !Utility.isSIMChanged(context!!)
            ) {
                Logger.instance.logDebug("JioAdViewController: Subscriber Id present")
                allowAdRequest()
            } else if (adListener?.isLimitAdTracking() == true && Utility.getCurrentUIModeType(context) != Configuration.UI_MODE_TYPE_TELEVISION) {
                Logger.instance.logDebug("Limit Ad Tracking is enabled")
                allowAdRequest()
            }
                else if (Utility.isSIMChanged(context!!) && !adListener!!.isSubscriberIdProcessingOn()
            ) {
                Logger.instance.logDebug("sim change condition")
                    var uidFetchController = UidFetchController.getInstance(adListener!!.isAdDisplayed())
                    uidFetchController?.startUidFetchHandler(playerListener)
                    // Both callbacks act only when the listener is present and this is not a
                    // refresh request. Each one cancels the fetch handler started just above.
                    UidFetchController.getInstance(adListener!!.isAdDisplayed())?.fetchUid2(this.context, object : AdResultCallback {
                    override fun onFailure(error: JioAdError?) {
                        Logger.instance.logDebug("JioAdView: Subscriber Id failure for SmartPhone")
                        if (adListener != null && !adListener!!.isRefreshRequest()) {
                                //Log Error for ADVId Exception
                            Utility.logError(context, adView?.adSpotId, ErrorSeverity.HIGH, "ADVId Exception",
                                "Exception while fetching advid." + error?.errorDescription, adListener?.getErrorFlags(),
                                getAdId2(), "fetchAdvertisingId", "JioAdView", adListener?.isAdDisplayed(), adListener?.getErrorMessageFlags())

                            UidFetchController.getInstance(adListener!!.isAdDisplayed())?.cancelUidFetchHandler()
                        }

                    }

                    override fun onSuccess(data: Any?) {
                        if (adListener != null && !adListener!!.isRefreshRequest()) {
                                // Storing the current SIM identifier means a later isSIMChanged
                                // check compares against this SIM and does not take the SIM-change
                                // branch again.
                                context?.let {
                                    Utility.storeSIMIdentifier(it)
                                }
                            Logger.instance.logDebug("JioAdView: Subscriber Id received for SmartPhone")
                            UidFetchController.getInstance(adListener!!.isAdDisplayed())?.cancelUidFetchHandler()
                        }
                    }
                })

            }
            else if (adListener?.isSubscriberIdProcessingOn() == true) {

                Logger.instance.logDebug("Subscriber Id processing is ON")
                    var uidFetchController = UidFetchController.getInstance(adListener!!.isAdDisplayed())
                    uidFetchController?.startUidFetchHandler(playerListener)
            } else if ((adListener!!.isSubscriberIdProcessingOn() || !adListener?.getSubscriberId()
                    .isNullOrEmpty()) && (adListener!!.isProcessingOff() || !adListener?.getAdvId().isNullOrEmpty())
            ) {
                Logger.instance.logDebug("Subscriber Id processing is OFF")
                allowAdRequest()
            } else {
                Logger.instance.logDebug("Subscriber Id or Advid processing is OFF & advid or uid is null")
                    var uidFetchController = UidFetchController.getInstance(adListener!!.isAdDisplayed())
                    uidFetchController?.startUidFetchHandler(playerListener)
                    adListener?.onAdReady()
            }

        } else {
            Logger.instance.logInfo(adView?.adSpotId +": " + "JioAdViewController Ad request initialization failed")
        }
    }

    fun stopAdRefresh() {
        adLoader?.cancel()
    }

    /**
     * The visibility change reaches the loader only when the listener enables visibility tracking.
     * With no listener set, the call does nothing.
     */
    fun updateAdVisibility(isAdVisible: Boolean) {
        if (adListener?.isAdVisibilityEnabled() == true) {
            adLoader?.setVisible(isAdVisible)
        }
    }

    private fun showVideoAds() {
        Logger.instance.logDebug(adView?.adSpotId +": " +"Showing video ads after " + adCount + " seconds")
        // The flag is set before rendering, so renderNativeVideo runs with the delay already
        // marked over.
        isVideoAdDelayOver = true
        renderNativeVideo()
    }

    // Ad id from the first qualified VAST media entry, else from the response headers
    fun getAdId2(): String? {

        // Any exception while reading either source makes the method return null.
        try {

            if (vastModel != null && vastModel is VastModel) {
                // buildQualifiedList is called once for each null check, once for the empty check
                // and once more for the value. The result is element 2 of the first qualified
                // entry, as a string.
                if ((vastModel as VastModel).buildQualifiedList(context,adView) != null && (vastModel as VastModel).buildQualifiedList(context,adView)!!.isNotEmpty()) {
                    val buildQualifiedList = (vastModel as VastModel).buildQualifiedList(context,adView)
                    val adId2 = buildQualifiedList!![0]
                    return adId2[2].toString()
                }
            }
            // Used only when no VAST model is present or its qualified list is null or empty. The
            // value is whatever the JIO_AD_ID header holds.
            if (!responseHeaders.isNullOrEmpty() && responseHeaders!=null && responseHeaders!!.containsKey(
                    Constants.ResponseHeaderKeys.JIO_AD_ID.getResponseHeader())
            ) {
                return responseHeaders!![(Constants.ResponseHeaderKeys.JIO_AD_ID.getResponseHeader())]
            }

        }catch (e:Exception){

        }

        return null

    }

        /**
         * Only video-type ads respond. True calls checkViewability, false calls
         * cancelViewableTimer, and banner, interstitial and native types ignore the call.
         */
        fun restartOrResumeAd(startAd: Boolean) {
            if (isVideoAdType()) {
                if (startAd) {
                    checkViewability()
                } else {
                    cancelViewableTimer()
                }
            }
        }

        /**
         * Any type outside the four listed counts as video. That includes a null adView, because a
         * null adType falls through to else.
         */
        private fun isVideoAdType(): Boolean {
            return when (adView?.adType) {
                AD_TYPE.BANNER,
                AD_TYPE.INTERSTITIAL,
                AD_TYPE.NATIVE,
                AD_TYPE.NATIVE_BANNER -> false

                else -> true
            }

        }

        // Returns the requested size if it fits the parent, else falls back to the next smaller size
        fun getDynamicAdSize(displayAdSize: String): IntArray? {
            // The result stays null when there is no parent, when the parent has not been laid out
            // (width or height 0), when the size string matches no case, or when not even 160x600
            // fits.
            var dynamicSizeArray: IntArray? = null

            if (adView?.parent != null) {

                // The parent is cast to ViewGroup. Its width and height are in pixels, so every
                // candidate size is converted from dp before comparing.
                val bannerWidth: Int = (adView?.parent as ViewGroup).width
                val bannerHeight: Int = (adView?.parent as ViewGroup).height
                if (bannerWidth > 0 && bannerHeight > 0) {

                    // Candidate widths in pixels. Several sizes share a width and differ only in
                    // height.
                    val mediaSize970X250: Int = Utility.convertDpToPixel(970f)
                    val mediaSize970X90: Int = Utility.convertDpToPixel(970f)
                    val mediaSize728X90: Int = Utility.convertDpToPixel(728f)
                    val mediaSize320X100: Int = Utility.convertDpToPixel(320f)
                    val mediaSize320X50: Int = Utility.convertDpToPixel(320f)
                    val mediaSize300X600: Int = Utility.convertDpToPixel(300f)
                    val mediaSize300X250: Int = Utility.convertDpToPixel(300f)
                    val mediaSize300X50: Int = Utility.convertDpToPixel(300f)
                    val mediaSize160X600: Int = Utility.convertDpToPixel(160f)


                    // Candidate heights in pixels, paired with the widths above by size name.
                    val heightSize970x250: Int = Utility.convertDpToPixel(250f)
                    val heightSize970x90: Int = Utility.convertDpToPixel(90f)
                    val heightSize728X90: Int = Utility.convertDpToPixel(90f)
                    val heightSize320X100: Int = Utility.convertDpToPixel(100f)
                    val heightSize320X50: Int = Utility.convertDpToPixel(50f)
                    val heightSize300X600: Int = Utility.convertDpToPixel(600f)
                    val heightSize300X250: Int = Utility.convertDpToPixel(250f)
                    val heightSize300X50: Int = Utility.convertDpToPixel(50f)
                    val heightSize160X600: Int = Utility.convertDpToPixel(600f)

                    // A size that does not fit recurses into the next one, in this fixed order:
                    // 970x250, 970x90, 728x90, 320x100, 320x50, 300x600, 300x250, 300x50, 160x600.
                    // For example, a parent of 360 by 120 dp asked for 970x250 rejects the 970 and
                    // 728 widths and then fits 320x100. That returns [px(320), px(100)].
                    if (displayAdSize == SIZE_970x250.dynamicSize) {
                        if ((mediaSize970X250 <= bannerWidth) && (heightSize970x250 <= bannerHeight)) {
                            dynamicSizeArray = intArrayOf(mediaSize970X250, heightSize970x250)
                        } else {
                            dynamicSizeArray = getDynamicAdSize(SIZE_970x90.dynamicSize)
                        }
                    } else if (displayAdSize == SIZE_970x90.dynamicSize) {
                        if ((mediaSize970X90 <= bannerWidth) && (heightSize970x90 <= bannerHeight)) {
                            dynamicSizeArray = intArrayOf(mediaSize970X90, heightSize970x90)
                        } else {
                            dynamicSizeArray = getDynamicAdSize(SIZE_728x90.dynamicSize)
                        }
                    } else if (displayAdSize == SIZE_728x90.dynamicSize) {
                        if ((mediaSize728X90 <= bannerWidth) && (heightSize728X90 <= bannerHeight)) {
                            dynamicSizeArray = intArrayOf(mediaSize728X90, heightSize728X90)
                        } else {
                            dynamicSizeArray = getDynamicAdSize(SIZE_320x100.dynamicSize)
                        }
                    } else if (displayAdSize == SIZE_320x100.dynamicSize) {
                        if ((mediaSize320X100 <= bannerWidth) && (heightSize320X100 <= bannerHeight)) {
                            dynamicSizeArray = intArrayOf(mediaSize320X100, heightSize320X100)
                        } else {
                            dynamicSizeArray = getDynamicAdSize(SIZE_320x50.dynamicSize)
                        }
                    } else if (displayAdSize == SIZE_320x50.dynamicSize) {
                        if ((mediaSize320X50 <= bannerWidth) && (heightSize320X50 <= bannerHeight)) {
                            dynamicSizeArray = intArrayOf(mediaSize320X50, heightSize320X50)
                        } else {
                            // 300x600 is tried only after 320x50 has failed, so a parent narrower
                            // than 320 dp can still get a tall 300-wide size.
                            dynamicSizeArray = getDynamicAdSize(SIZE_300x600.dynamicSize)
                        }
                    } else if (displayAdSize == SIZE_300x600.dynamicSize) {
                        if ((mediaSize300X600 <= bannerWidth) && (heightSize300X600 <= bannerHeight)) {
                            dynamicSizeArray = intArrayOf(mediaSize300X600, heightSize300X600)
                        } else {
                            dynamicSizeArray = getDynamicAdSize(SIZE_300x250.dynamicSize)
                        }
                    } else if (displayAdSize == SIZE_300x250.dynamicSize) {
                        if ((mediaSize300X250 <= bannerWidth) && (heightSize300X250 <= bannerHeight)) {
                            dynamicSizeArray = intArrayOf(mediaSize300X250, heightSize300X250)
                        } else {
                            dynamicSizeArray = getDynamicAdSize(SIZE_300x50.dynamicSize)
                        }
                    } else if (displayAdSize == SIZE_300x50.dynamicSize) {
                        if ((mediaSize300X50 <= bannerWidth) && (heightSize300X50 <= bannerHeight)) {
                            dynamicSizeArray = intArrayOf(mediaSize300X50, heightSize300X50)
                        } else {
                            dynamicSizeArray = getDynamicAdSize(SIZE_160x600.dynamicSize)
                        }
                    } else if (displayAdSize == SIZE_160x600.dynamicSize) {
                        if ((mediaSize160X600 <= bannerWidth) && (heightSize160X600 <= bannerHeight)) {
                            dynamicSizeArray = intArrayOf(mediaSize160X600, heightSize160X600)
                        }
                    }

                }

            }

            return dynamicSizeArray
        }

    /**
     * The choice is made on this controller's adType field, not on adView's type. Custom native
     * ads take the title from adController2. In-stream video ads look up the VAST model by
     * getAdId2 and take its adTitle. Every other type returns null.
     */
    fun getAdTitle2(): String? {
        return when (adType) {
            AD_TYPE.CUSTOM_NATIVE -> {
                adController2?.getAdTitle()
            }

            AD_TYPE.INSTREAM_VIDEO -> {
                // getAdId2 is evaluated twice, once for the null check and again as the lookup
                // key.
                if (getAdId2() != null) {
                    ((vastAdController) as JioVastAdController).getVastModel(getAdId2()!!).adTitle
                } else {
                    null
                }
            }

            else -> null
        }

    }

    fun cancelNetworkRequest() {
        networkClient?.cancel()
    }
    /**
     * The check is a case-sensitive substring match on Content-Type. For example,
     * "application/json; charset=utf-8" gives true. Null headers or a missing Content-Type header
     * give false.
     */
    private fun isJsonContentType(headers: Map<String, String>?): Boolean {
        val contentType = headers?.get(Constants.ResponseHeaderKeys.Content_Type.getResponseHeader())
        return contentType?.contains("application/json") ?: false
    }

}
