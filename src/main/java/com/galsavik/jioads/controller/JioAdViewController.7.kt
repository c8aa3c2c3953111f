/*
 * Holds the per-view ad state for JioAdViewController and uses it to answer state queries and to
 * start ad requests. The query methods read the stored ad type, controllers and instream ad to
 * decide whether an ad is clickable, visible, active or audio-only. requestAd checks the context,
 * view, timeout and listener before building a request. Prism ads then go straight to
 * proceedWithAdRequest, and other ads go through the master-config checks in MultiAdManager.
 * processCachedData takes a cached media path, stores it by ad id, re-prepares an idle instream
 * player for that ad and may start the second background task.
 */
package com.galsavik.jioads.controller

import android.content.Context
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.galsavik.jioads.adinterfaces.AdController
import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.cdnlogging.CdnLogger
import com.galsavik.jioads.common.listeners.AdViewEventListener
import com.galsavik.jioads.common.listeners.DataCallback
import com.galsavik.jioads.instreamads.InstreamAd
import com.galsavik.jioads.instreamads.vastparser.VastAdController
import com.galsavik.jioads.instreamads.vastparser.model.MediaFileSelector
import com.galsavik.jioads.interstitial.JioInterstitialAdManager
import com.galsavik.jioads.multiad.MultiAdManager
import com.galsavik.jioads.nativeads.NativeAdController
import com.galsavik.jioads.util.Constants
import com.galsavik.jioads.util.Logger
import com.galsavik.jioads.util.PrefsStore
import com.galsavik.jioads.util.Utility
import com.galsavik.jioads.xrayview.models.XrayAdModel

// Excerpt: this part of the controller holds the state checks and the ad request
// flow. Members used here but declared in other parts of the class:
//   fun createAdRequest(): AdRequestModel
//   val appPackageName: String?
//   fun getAdId2(): String?
//   fun fetchMasterConfig(adRequest: AdRequestModel)
//   fun proceedWithAdRequest(adRequest: AdRequestModel)
//   fun getXrayAdAtTime(time: Long?): XrayAdModel.XrayAd?
//   fun startBackgroundTask2()
internal class JioAdViewController {
    private var backgroundAdTimer: CountDownTimer? = null
    /**
     * Its visibility alone decides isAdViewVisible; a null container counts as not visible.
     */
    private var adContainer: ViewGroup? = null
    private var eventListener: DataCallback? = null
    /**
     * The second controller below is the one hasClickableUrl reads for CUSTOM_NATIVE ads.
     */
    private var mAdController: AdController? = null
    private var isAdVisible = false
    private var mAdController2: AdController? = null
    private var instreamAd: InstreamAd? = null
    private var isAdStarted = false
    /**
     * Supplies the channel and content ids for every Prism request, both dummy and real.
     */
    private var xrayAdModel: XrayAdModel? = null
    private var mAdListener: AdViewEventListener? = null
    private var mNativeAd: NativeAdController? = null
    private var isAdLoaded = false
    private var isAdLoaded2 = false
    private var vastAdController: VastAdController? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Only compared against the AUDIO interstitial type, in isAudioAd.
     */
    private var interstitialCallback: JioInterstitialAdManager.InterstitialType? = null
    /**
     * Held untyped, but processCachedData casts it to MediaFileSelector to build the qualified
     * media list.
     */
    private var vastModel: Any? = null
    private var isMultiAdEnabled = false
    private var jioAdView: JioAdView? = null
    private var context: Context? = null
    private var adType: JioAdView.AD_TYPE? = null
    /**
     * Used as a map from ad id to cached media file path, which processCachedData fills in.
     */
    private var adHeaders: HashMap<String, String>? = null

    /**
     * Returns true when the current ad has a CTA, landing or secondary URL that is not empty. Only
     * CUSTOM_NATIVE and INSTREAM_VIDEO ads are checked; any other type has no URLs, so the result
     * is false.
     */
    fun hasClickableUrl(): Boolean {
        val landingUrl: String?
        val secondaryUrl: String?
        val ctaUrl: String?
        if (adType === JioAdView.AD_TYPE.CUSTOM_NATIVE) {
            // Passes the view to the controller before its URL getters are read.
            jioAdView?.let { mAdController2?.setJioAdView(it) }
            landingUrl = mAdController2?.getLandingUrl()?.trim()
            secondaryUrl = mAdController2?.getSecondaryUrl()?.trim()
            ctaUrl = mAdController2?.getCtaUrl()?.trim()
        } else if (adType === JioAdView.AD_TYPE.INSTREAM_VIDEO && vastAdController != null) {
            var tempID: String? = jioAdView?.adId
            // An empty id on the view falls back to getAdId2(), since the VAST getters are keyed by ad
            // id.
            if (TextUtils.isEmpty(tempID)) {
                Logger.logDebug("TempId is null so considering AdVIewController adId")
                tempID = getAdId2()
            }
            // Each URL is trimmed, so a URL made only of spaces counts as empty below.
            ctaUrl = (vastAdController as JioVastAdController).getCtaUrl(tempID)?.trim()
            landingUrl = (vastAdController as JioVastAdController).getLandingUrl(tempID)?.trim()
            secondaryUrl = (vastAdController as JioVastAdController).getSecondaryUrl(tempID)?.trim()
        } else {
            landingUrl = null
            secondaryUrl = null
            ctaUrl = null
        }
        // On these two app packages, landing and secondary URLs count only if some activity can
        // handle them.
        return if (Utility.isPackage(context, "com.galsavik.stb.screensaver", null) || Utility.isPackage(context, "com.galsavik.halotv", null)) {
            // Because && binds tighter than ||, a non-empty CTA URL is enough by itself. For
            // example, an empty CTA and a non-empty landing URL with no matching activity gives
            // false unless the secondary URL passes its own activity check.
            !TextUtils.isEmpty(ctaUrl) || !TextUtils.isEmpty(landingUrl) && Utility.isIntentActivityPresent(context, landingUrl) || !TextUtils.isEmpty(
                secondaryUrl
            ) && Utility.isIntentActivityPresent(context, secondaryUrl)
        } else {
            // Elsewhere, any one non-empty URL makes the ad clickable, with no activity check.
            !TextUtils.isEmpty(ctaUrl) || !TextUtils.isEmpty(landingUrl) || !TextUtils.isEmpty(secondaryUrl)
        }
    }

    //check if instream video is still active
    val isInstreamVideoActive : Boolean
        get() {
            // The return inside let leaves the getter, so the elvis branch runs only when there is
            // no instream ad.
            instreamAd?.let {
                return it.isActive()
            } ?: return false
        }

    //Following function is for infiniteLooping AdPodVariant
    fun isInfiniteLoopingAdClickable(): Boolean? {
        // Every other pod variant logs and falls through to return false.
        if (jioAdView?.adpodVariant == Constants.AdPodVariant.INFINITE_AD_DURATION_WITH_LOOP) {
            // The id falls back to getAdId2() the same way hasClickableUrl does when the view's id
            // is empty.
            var tempAdID: String? = jioAdView?.adId
            if (TextUtils.isEmpty(tempAdID)) {
                Logger.logDebug("TempId is null so considering AdVIewController adId")
                tempAdID = getAdId2()
            }
            Logger.logDebug("Getting adid for adclick : $tempAdID")
            if (instreamAd != null && !tempAdID.isNullOrEmpty()) {
                Logger.logDebug("tempAdID:: $tempAdID")
                // The answer comes from the instream ad for this ad id; this is the only path that
                // can return something other than false.
                return instreamAd?.isAdClickable(tempAdID)
            }
            Logger.logDebug("JioInstreamVideo is null || tempAdId is null")
        } else
            Logger.logDebug("isInfiniteLoopingAdClickable is only for infinite adpod variant")
        return false
    }

    val isAudioAd: Boolean
        get() = if (interstitialCallback != null) {
            interstitialCallback === JioInterstitialAdManager.InterstitialType.AUDIO
        } else false

    /**
     * True only when a container exists and is VISIBLE; INVISIBLE and GONE both give false.
     */
    val isAdViewVisible: Boolean
        get() = if (adContainer != null) {
            adContainer!!.visibility == View.VISIBLE
        } else false

    /**
     * Reports the isAdVisible flag, which is how this class tracks whether rendering is in
     * progress.
     */
    fun isRenderingInProgress(): Boolean {
        return isAdVisible
    }

    fun isMultiAdEnabled(): Boolean {
        return isMultiAdEnabled
    }

    /**
     * True only when the view exists, is not destroyed, multi-ad is enabled and the stored
     * preference is not empty.
     */
    fun hasMultiAdPref(): Boolean {
        if (jioAdView != null) {
            if (!jioAdView!!.isDestroyed && isMultiAdEnabled) {
                val adSpotId = jioAdView!!.adSpotId
                // Reads the string stored under "multiad_pref" for this ad spot id, with an empty
                // default, so a spot with nothing saved gives false.
                if (!TextUtils.isEmpty(PrefsStore.instance.getValue(context!!, 0, "multiad_pref", adSpotId, "") as String)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Restarts the instream ad and the view's native-video refresh together; either call is
     * skipped if its target is null.
     */
    private fun restartAd() {
        instreamAd?.restart(true)
        jioAdView?.restartRefreshNativeVideo()
    }

    /**
     * Each guard below ends the call silently when it fails: no context, no view or ad spot id, a
     * zero request timeout, or a missing or destroyed listener. None of these report an error to
     * the listener.
     */
    private fun requestAd(isPrismDummyAdRequest: Boolean) {
        try {
            Logger.logInfo("${jioAdView?.adSpotId} :inside requestAd() ")
            if (context != null) {
                if (jioAdView != null && !TextUtils.isEmpty(jioAdView?.adSpotId)) {
                    // A timeout of exactly 0 stops the request; any other value goes on.
                    if (jioAdView?.requestTimeout != 0) {
                        if (mAdListener != null && mAdListener?.isAdDestroyed() == false) {
                            val adRequest = createAdRequest()
                            // Prism requests skip the master-config checks in the else branch and
                            // go straight to proceedWithAdRequest.
                            if (jioAdView?.adType == JioAdView.AD_TYPE.PRISM) {
                                // A dummy request carries only the flag and the channel and
                                // content ids; it has no slot, size or paused time.
                                if (isPrismDummyAdRequest) {
                                    adRequest.setPrismDummyRequest(1)
                                    adRequest.setChannelId(xrayAdModel?.getChannelId())
                                    adRequest.setContentId(xrayAdModel?.getContentId())
                                    proceedWithAdRequest(adRequest)
                                } else if (xrayAdModel != null) {
                                    // Prism ads are requested for the slot at the paused video time
                                    val adSize = mAdListener?.getAdSize()
                                    if (adSize != null) {
                                        // The first two entries of the listener's size become the
                                        // size string; for example [300, 250] gives "300x250".
                                        adRequest.setAdSize("${adSize[0]}x${adSize[1]}")
                                    }
                                    // The slot comes from the xray ad found at the paused time; if
                                    // none is found, the slot id stays null.
                                    adRequest.setSlotId(jioAdView?.let { getXrayAdAtTime(it.videoPausedTime) }?.getSlotId())
                                    adRequest.setVideoPausedTime(jioAdView?.videoPausedTime!!)
                                    adRequest.setChannelId(xrayAdModel?.getChannelId())
                                    adRequest.setContentId(xrayAdModel?.getContentId())
                                    // Clears the dummy flag so this request counts as a real Prism
                                    // request.
                                    adRequest.setPrismDummyRequest(null)
                                    // Without a slot id the request is not sent and the view gets
                                    // an ERROR_NOFILL failure.
                                    if (!TextUtils.isEmpty(adRequest.getSlotId())) {
                                        proceedWithAdRequest(adRequest)
                                    } else {
                                        val adError = JioAdError.create(JioAdError.JioAdErrorType.ERROR_NOFILL)
                                        adError.errorDescription = "No slot available for given timestamp"
                                        jioAdView?.adFailedToLoad(
                                            adError, false,
                                            CdnLogger.Severity.HIGH, "", "requestAd",
                                            "JioAdViewController", "No slot available for given timestamp"
                                        )
                                    }
                                }
                            } else {
                                // Other ads need a valid master config for the current app session
                                val multiAdManager = MultiAdManager.instance
                                // While the fibo timer runs for this package, the request goes on
                                // with no master-config checks.
                                if (!multiAdManager.isFiboTimerRunning(appPackageName ?: "")) {
                                    val currentTimeMillis = System.currentTimeMillis()
                                    val expiryTime: Long = multiAdManager.getMasterConfigExpiryTime(context!!, appPackageName ?: "")!!
                                    Logger.logDebug("${adRequest.getAdSpotId()} :Current time: $currentTimeMillis and master config Expiry time: $expiryTime")
                                    Logger.logDebug("is AppSession Already Running: ${multiAdManager.isAppSessionRunning(appPackageName)}")
                                    // The checks run in order: a new app session fetches the
                                    // config, then an expired config fetches again, then, if no
                                    // fetch is in progress, the request goes ahead. If a fetch is
                                    // in progress, the request is handed to fetchMasterConfig,
                                    // which the log calls the request queue.
                                    if (!multiAdManager.isAppSessionRunning(appPackageName)) {
                                        Logger.logDebug("New app session so fetching master config")
                                        fetchMasterConfig(adRequest)
                                    } else if (currentTimeMillis >= expiryTime) {
                                        Logger.logDebug("master config is expired so fetching again")
                                        fetchMasterConfig(adRequest)
                                    } else if (!multiAdManager.isMasterConfigInProgress(appPackageName ?: "")) {
                                        proceedWithAdRequest(adRequest)
                                    } else {
                                        Logger.logDebug("Adding ad request into request queue")
                                        fetchMasterConfig(adRequest)
                                    }
                                } else {
                                    Logger.logDebug("Fibo timer is running, no need to fetch master config again")
                                    proceedWithAdRequest(adRequest)
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Logger.logErrorMessage(Utility.printStacktrace(e))
        }
    }

    /**
     * Handles the result of media caching, given as "<cached file path>#<ad id>".
     *
     * @param result cached file path and ad id separated by '#'
     */
    private fun processCachedData(result: String) {

        // Input without '#', or an empty string, is treated as a failed download.
        if (!TextUtils.isEmpty(result) && result.contains("#")) {
            try {
                // For "a/b.mp4#ad7" the path is "a/b.mp4" and the id is "ad7". Any text after a
                // second '#' is not used.
                val cachedData = result.split("#").toTypedArray()
                val cachedFilePath = cachedData[0]
                val currentCachedAdID = cachedData[1]
                Logger.logDebug("${jioAdView?.adSpotId}: Saving media path of adId $currentCachedAdID")
                if (adHeaders != null) {
                    // Records the path under the ad id only if the map already exists; a later
                    // result for the same id replaces the earlier path.
                    adHeaders!![currentCachedAdID] = cachedFilePath
                }

                Logger.logDebug("Get current ad state: " + jioAdView?.adState)
                // Check the ad view is not failed
                if (jioAdView?.adState != JioAdView.AdState.FAILED) {
                    if (jioAdView?.adType === JioAdView.AD_TYPE.INSTREAM_VIDEO) {
                        val currAdID1 = instreamAd?.jioVastAdRendererUtility1?.getCurrentAdId()
                        val currAdID2 = instreamAd?.jioVastAdRendererUtility2?.getCurrentAdId()
                        Logger.logDebug("currAdID1: $currAdID1")
                        Logger.logDebug("currAdID2: $currAdID2")
                        // The first player is re-prepared only if it holds this ad and has neither
                        // started playing nor completed. The second player is tried only when the
                        // first does not match.
                        if (currAdID1 != null && currAdID1 == currentCachedAdID  && instreamAd?.jioVastAdRendererUtility1 != null && !instreamAd!!.jioVastAdRendererUtility1!!.isPlaying && !instreamAd!!.jioVastAdRendererUtility1!!.isCompleted
                        ) {
                            //refresh first player to use cached media path in future
                            Logger.logDebug("${jioAdView?.adSpotId}: re-preparing first media player with cached path")
                            instreamAd?.prepareWithCachedPath(cachedFilePath)
                        } else if (currAdID2 != null && currAdID2 == currentCachedAdID  && instreamAd?.jioVastAdRendererUtility2 != null && !instreamAd!!.jioVastAdRendererUtility2!!.isPlaying && !instreamAd!!.jioVastAdRendererUtility2!!.isCompleted) {
                            //refresh second player to use cached media path in future
                            Logger.logDebug("${jioAdView?.adSpotId}: re-preparing second media player with cached path")
                            instreamAd?.prepareWithCachedPath(cachedFilePath)
                        }
                        // The second background task starts only when the qualified list has more
                        // than one entry.
                        val list: List<*>? = (vastModel as MediaFileSelector?)?.buildQualifiedList(context, jioAdView)
                        if(list != null && list.size > 1){
                            startBackgroundTask2()
                        }

                    }
                }
            } catch (e: Exception) {
                // Errors during this handling, including in the cast or list building, are logged
                // and not reported to the listener.
                Logger.logDebug("${jioAdView?.adSpotId}: Exception in onPostExecute VideoCacheTask")
                Logger.logErrorMessage(Utility.printStacktrace(e))
            }
        }else{
            Logger.logErrorMessage("Error while downloading media file")
            // The rendition error is sent to the listener only if the view has not already failed,
            // so a failed view is not reported twice.
            if (jioAdView?.adState != JioAdView.AdState.FAILED) {
                val adError = JioAdError.create(JioAdError.JioAdErrorType.ERROR_RENDITION_ERROR)
                adError.errorDescription = "Error while downloading media file"
                mAdListener?.onAdFailed(adError, false, CdnLogger.Severity.HIGH,
                    getAdId2(), "processCachedData",
                    "JioAdViewController", "Response is empty while processing cachedData")
            }
        }
    }
}
