/*
 * Runs the timers and stored identifiers around one ad view's request and playback, reporting
 * results through adListener. Three CountDownTimers share this state: the VAST pod timer counts
 * elapsed seconds and, on expiry, closes a streaming video or only flags a VOD one; the pod timer
 * reports a timeout unless the view reaches PREPARED first; and the viewable impression timer
 * picks the next step from the listener's podTimerStatus. Values are kept in the "common_prefs"
 * preferences: a local store string and a GlobalId JSON map keyed by package name. validateInput
 * gates a request on the ad type and the ad spot id format.
 */
package com.galsavik.jioads.controller

import android.content.Context
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.ViewGroup
import com.galsavik.jioads.adinterfaces.AdController
import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.cdnlogging.ErrorRequestModel
import com.galsavik.jioads.common.listeners.AdViewEventListener
import com.galsavik.jioads.common.listeners.DataCallback
import com.galsavik.jioads.interstitial.JioInterstitialAdManager
import com.galsavik.jioads.nativeads.NativeAd
import com.galsavik.jioads.nativeads.NativeAdController
import com.galsavik.jioads.nativeads.parser.NativeAdParser
import com.galsavik.jioads.network.NetworkClient
import com.galsavik.jioads.util.Constants
import com.galsavik.jioads.util.Logger
import com.galsavik.jioads.util.PrefsStore
import com.galsavik.jioads.util.Utility
import com.galsavik.jioads.webviewhandler.WebViewHandler
import org.json.JSONArray
import org.json.JSONObject

class JioAdViewController {

    private var context: Context? = null
    private var adView: JioAdView? = null
    private var eventListener: DataCallback? = null
    private var adController: AdController? = null
    private var adController2: AdController? = null
    private var responseHeaders: Map<String, String>? = null

    private var adPodArray: JSONArray? = null
    private var adCount: Int = 0
    private var adIndex: Int = 0
    private var podIndex: Int = 0
    private var podCount: Int = 0
    private var created: Boolean = false
    private var ccbValue: String? = null
    private var currentAdIndex: Int = 0

    private var dynamicDisplaySizes: List<Constants.DynamicDisplaySize>? = null

    private var interstitialCallback: JioInterstitialAdManager.InterstitialType? = null

    private var adType: JioAdView.AD_TYPE? = null

    private var isAdStarted: Boolean = false

    private var adMarkup: String? = null

    /**
     * Supplies the timeout lengths and pod status the timers read, and receives every state change
     * and error raised here; when it is null no timer starts and no failure is reported.
     */
    private var adListener: AdViewEventListener? = null

    private var videoContainer: ViewGroup? = null

    private var adContainer: ViewGroup? = null

    /**
     * Viewable impression timer; it is also handed to the listener so the listener holds the same
     * instance.
     */
    private var refreshTimer: CountDownTimer? = null

    /**
     * Counts ticks of the VAST pod timer; reset to 0 each time that timer starts, so it counts
     * roughly the whole seconds elapsed in the current pod.
     */
    private var adIndex2: Int = 0

    private var countDownTimer: CountDownTimer? = null

    /**
     * Pod timeout timer; it cancels itself from onTick once the ad is prepared.
     */
    private var timeoutTimer: CountDownTimer? = null

    private var teValue: String? = null

    private var secondNativeAdView: NativeAdController? = null

    private var nativeAd: NativeAdController? = null
    private var nativeAdService: NativeAdService? = null
    private var nativeAdParser: NativeAdParser? = null
    private var networkClient: NetworkClient? = null
    private var webViewHandler: WebViewHandler? = null

    private var nativeAdHolder: NativeAd? = null

    /**
     * The duration is adPodTimeout seconds with a one-second tick, e.g. adPodTimeout 30 gives
     * 30000 ms and about 30 increments of adIndex2.
     */
    private fun startVastPodTimer() {
        adListener?.let {
            adIndex2 = 0
            Logger.debug("Starting Vast Pod Timer")
            countDownTimer = object : CountDownTimer(
                (it.adPodTimeout * 1000).toLong(), 1000
            ) {
                override fun onTick(millisUntilFinished: Long) {
                    ++adIndex2
                }

                // On expiry a live stream is closed at once with the VOD flag cleared, while VOD
                // content is only marked as closed by the pod timer and not closed here.
                override fun onFinish() {
                    Logger.debug("Ad pod time up. Closing All ads")
                    adListener?.let {
                        // A destroyed listener means the view is gone, so expiry is ignored.
                        if (!it.getIsDestroyed()) {
                            if (adView?.getVideoContentType() == Constants.VideoAdType.STREAMING) {
                                Logger.debug("${adView?.getAdSpotId()}: VideoAdType is LIVE")
                                adView?.let {
                                    it.setAdPodTimerClosedFromVOD(false)
                                }
                                if (adView != null) {
                                    adView?.closeVideoAd()
                                }

                            } else {
                                Logger.debug("${adView?.getAdSpotId()}: VideoAdType is VOD. Setting mIsAdPodTimerClosedFromVOD true")
                                adView?.let {
                                    it.setAdPodTimerClosedFromVOD(true)
                                }
                            }
                        }
                    }
                }
            }.start()
        }


    }

    /**
     * If adListener is null nothing starts; if podTimeout is null the !! throws and the
     * surrounding catch swallows it, so no pod timer runs either.
     */
    private fun startPodTimer() {
        Logger.debug("Inside startPodTimer")

        try {
            adListener?.let { adListener ->
                Logger.debug("PodTimeout considered: ${adListener.podTimeout}")
                // podTimeout is converted to Long before the multiplication by 1000, e.g. 8
                // seconds gives 8000 ms.
                timeoutTimer = object : CountDownTimer(
                    adListener.podTimeout!!.toLong() * 1000, 1000
                ) {
                    override fun onTick(millisUntilFinished: Long) {
                        Logger.debug("onTick of podTimer")
                        // Cancelling inside onTick stops the timer before onFinish, so a prepared
                        // ad never gets the timeout error.
                        if (adView?.getAdState() == JioAdView.AdState.PREPARED) {
                            Logger.debug("Cancelling the pod timer")
                            timeoutTimer?.cancel()
                        }
                    }

                    override fun onFinish() {
                        this@JioAdViewController.adListener?.let { adListener ->
                            if (!adListener.getIsDestroyed()) {
                                // A timeout is reported only while the ad is still REQUESTED or
                                // RECEIVED; any other state, such as FAILED, is left alone.
                                if ((adView?.getAdState() ?: null) == JioAdView.AdState.REQUESTED ||
                                    (adView?.getAdState() ?: null) == JioAdView.AdState.RECEIVED
                                ) {
                                    if ((adView?.getAdState() ?: null) != JioAdView.AdState.PREPARED) {
                                        Logger.debug("Calling cleanup from onFinish of pod timer")
                                        closeAdPod()
                                        // Exceptions from removing the instream views are ignored
                                        // so that the timeout error below is still reported.
                                        try {
                                            if (adType == JioAdView.AD_TYPE.INSTREAM_VIDEO) {
                                                if (getInstreamAdView() != null) {
                                                    adView?.removeAllViews()
                                                }
                                            }
                                        } catch (ex: Exception) {
                                        }

                                        // Reported with the flag true and MED severity, with this
                                        // method and class named as the source.
                                        val error =
                                            JioAdError.createError(JioAdError.JioAdErrorType.ERROR_ADPOD_TIMEOUT)
                                        error.setErrorDescription("AdPod Timeout error")
                                        adListener.notifyError(
                                            error, true,
                                            ErrorRequestModel.ErrorSeverity.MED,
                                            getAdId2(),
                                            "startPodTimer",
                                            "JioAdViewController",
                                            "Adpod Timer Issue"
                                        )
                                    }
                                }
                            }
                        }

                    }
                }.start()
            }
        } catch (exception: Exception) {

        }
    }

    private fun startViewableImpressionTimer() {
        Logger.debug("viewableImpression timer stared here  ${adListener?.viewableImpressionTime}")

        // Unlike the pod timers, viewableImpressionTime is passed as milliseconds without scaling;
        // the !! throws here, with no catch, if adListener or the time is null.
        refreshTimer = object : CountDownTimer(
            adListener?.viewableImpressionTime!!.toLong(), 1000
        ) {
            override fun onTick(millisTillFinished: Long) {}
            override fun onFinish() {
                adListener?.let {
                    if (!it.getIsDestroyed()) {
                        // Status 0 shows the display ad or closes, 1 plays the VAST ad, and 2
                        // finishes the viewable impression; any other value does nothing.
                        when (it.podTimerStatus) {
                            0 -> {
                                showDisplayAdOrClose()
                            }
                            1 -> {
                                playVastAd()
                            }
                            2 -> {
                                finishViewableImpression()
                            }
                        }
                    }
                }
            }
        }.start()

        adListener?.setViewableTimer(refreshTimer)
    }


    /**
     * Returns the stored local store string, or an empty string when there is no context.
     */
    private fun getLocalStore(): String {
        var mLocalStore = ""
        if (context != null) {
            mLocalStore =
                PrefsStore.getValue(
                    context!!,
                    0,
                    "common_prefs",
                    "localStore",
                    ""
                ) as String
        }
        return mLocalStore
    }


    /**
     * Saves the global id header per package: type 1 for the whole package, type 2 per ad spot.
     */
    private fun saveGlobalId() {
        // The header must hold a JSON object with type, id, expiry and mtype fields; JSONObject
        // throws on any other non-empty value, and nothing here catches it.
        val globalIdHeaderValue =
            getResponseHeaderValue(Constants.ResponseHeaderKeys.Jio_GLOBAL_ID)
        // context!! throws when the context is null, before the header is checked.
        val sharedPreferences = PrefsStore.getPreferences(context!!, "common_prefs")
        Logger.debug("globalIdHeader: $globalIdHeaderValue")
        if (!TextUtils.isEmpty(globalIdHeaderValue)) {
            val globalIdObject = JSONObject(globalIdHeaderValue)
            val globalIdType = globalIdObject.optString("type")
            val id = globalIdObject.optString("id")
            val expiry = globalIdObject.optString("expiry")
            val mtype = globalIdObject.optString("mtype")
            // The existing GlobalId map is loaded first so that entries for other packages and
            // spots survive this write.
            var packageSetObject = JSONObject()
            val globalIdPrefs = sharedPreferences.getString("GlobalId", "")
            if (!TextUtils.isEmpty(globalIdPrefs)) {
                packageSetObject = JSONObject(globalIdPrefs)
            }
            var packageObject = JSONObject()
            // The entry is keyed by the ad view's package name and falls back to the app's own
            // package name when that is empty.
            if (!TextUtils.isEmpty(adView?.getPackageName())) {
                if (packageSetObject.has(adView?.getPackageName())) {
                    packageObject = packageSetObject.optJSONObject(adView?.getPackageName())
                }
            } else if (!TextUtils.isEmpty(context?.packageName)) {
                if (packageSetObject.has(context?.packageName)) {
                    packageObject = packageSetObject.optJSONObject(context?.packageName)
                }
            }
            // Type 1 sets one id for the whole package and removes any per-spot "adspots" entries,
            // so a later per-spot lookup cannot shadow it.
            if (globalIdType == "1") {
                packageObject.put("id", id)
                packageObject.put("expiry", expiry)
                packageObject.put("type", globalIdType)
                if (packageObject.has("adspots")) {
                    packageObject.remove("adspots")
                }
                // mtype is merged per ad spot, e.g. {"spotA":"x"} becomes
                // {"spotA":"x","spotB":"y"} after a type 1 header for spotB, so other spots' mtype
                // values are kept.
                val mTypeString = packageObject.optString("mtype", "")
                var mTypeObject = JSONObject()
                if (!TextUtils.isEmpty(mTypeString)) {
                    mTypeObject = JSONObject(mTypeString)
                }
                mTypeObject.put(adView?.getAdSpotId(), mtype)
                packageObject.put("mtype", mTypeObject)
                if (!TextUtils.isEmpty(adView?.getPackageName())) {
                    packageSetObject.put(adView?.getPackageName(), packageObject)
                } else {
                    packageSetObject.put(context?.packageName, packageObject)
                }
                Logger.debug("packageSetObject: $packageSetObject")
                sharedPreferences.edit()?.putString("GlobalId",packageSetObject.toString())?.apply()
            } else if (globalIdType == "2") {
                // optString returns a nested object as JSON text, which is parsed back here so the
                // spots already stored are kept.
                val adSpotString = packageObject.optString("adspots", "")
                var adSpotObject = JSONObject()
                if (!TextUtils.isEmpty(adSpotString)) {
                    adSpotObject = JSONObject(adSpotString)
                }
                val mTypeString = packageObject.optString("mtype", "")
                var mTypeObject = JSONObject()
                if (!TextUtils.isEmpty(mTypeString)) {
                    mTypeObject = JSONObject(mTypeString)
                }
                val adSpotObj = JSONObject()
                adSpotObj.put("id", id)
                adSpotObj.put("expiry", expiry)
                adSpotObj.put("type", globalIdType)
                adSpotObject.put(adView?.getAdSpotId(), adSpotObj)
                packageObject.put("adspots", adSpotObject)
                mTypeObject.put(adView?.getAdSpotId(), mtype)
                packageObject.put("mtype", mTypeObject)
                if (!TextUtils.isEmpty(adView?.getPackageName())) {
                    packageSetObject.put(adView?.getPackageName(), packageObject)
                } else {
                    packageSetObject.put(context?.packageName, packageObject)
                }
                Logger.debug("packageSetObject: $packageSetObject")
                sharedPreferences.edit()?.putString("GlobalId",packageSetObject.toString())?.apply()
            }
        }
    }

    /**
     * Writes the current local store header under the same key that getLocalStore reads; nothing
     * is written when there is no context.
     */
    private fun saveLocalStore() {
        if (context != null) {
            PrefsStore
                .setValue(
                    context!!,
                    0,
                    "common_prefs",
                    "localStore",
                    getLocalStoreHeader()
                )
        }
    }

    /**
     * checks the validity of all parameters before executing the request
     * @return true if all the parameters are valid else false
     */
    private fun validateInput(): Boolean {
        try {
            Logger.info("${adView?.getAdSpotId()}: init() for ad request")
            // An invalid ad type or spot id returns false here without notifying the listener,
            // unlike the failures reported below.
            if (!isValidAdSpot()) return false
            if (TextUtils.isEmpty(adView?.getAdSpotId())) {
                Logger.error("AdSpot id is blank")
                adListener?.notifyAdState(JioAdView.AdState.FAILED)
                val error =
                    JioAdError.createError(JioAdError.JioAdErrorType.ERROR_MANDATORY_PARAM_MISSING)
                error.setErrorDescription("AdSpot Id not set")
                adListener?.notifyError(error,false,null,null,null,null,"")
                return false
            }
        } catch (e: Exception) {
            Logger.error(Utility.printStacktrace(e))
            adListener?.notifyAdState(JioAdView.AdState.FAILED)

            val error = JioAdError.createError(JioAdError.JioAdErrorType.ERROR_UNKNOWN)
            error.setErrorDescription("JioAdViewController failed." + e.message)
            adListener?.notifyError(error, true, ErrorRequestModel.ErrorSeverity.LOW,
                getAdId2(),
                "validateInput",
                "JioAdViewController",
                "Exception while validating adspot"
            )
            return false
        }
        return true
    }


    private fun isValidAdSpot(): Boolean {
        // Only these eight ad types are accepted; the empty branch means the check passed, and any
        // other type, including null, is rejected.
        if (adType == JioAdView.AD_TYPE.PRISM || adType == JioAdView.AD_TYPE.CUSTOM_NATIVE ||
            adType == JioAdView.AD_TYPE.INFEED || adType == JioAdView.AD_TYPE.CONTENT_STREAM ||
            adType == JioAdView.AD_TYPE.INSTREAM_VIDEO || adType == JioAdView.AD_TYPE.INTERSTITIAL ||
            adType == JioAdView.AD_TYPE.DYNAMIC_DISPLAY|| adType == JioAdView.AD_TYPE.INSTREAM_AUDIO) {
        } else {
            Logger.error("Invalid UX type")
            return false
        }
        // A present ad view with a blank spot id is rejected here, before the regex checks below.
        if (adView != null && TextUtils.isEmpty(adView?.getAdSpotId())) {
            Logger.error("Mandatory parameter Adspot Key missing")
            return false
        }
        // The spot id must contain at least one digit and one letter, e.g. "ab12" passes but
        // "1234" and "abcd" fail; when adView is null the !! throws instead of returning false.
        if (adView?.getAdSpotId()?.matches(".*[0-9].*".toRegex())!! && adView?.getAdSpotId()?.matches(".*[a-zA-Z].*".toRegex())!!) {
        } else {
            Logger.error("Invalid Adspot Key passed")
            return false
        }
        return true
    }

}
