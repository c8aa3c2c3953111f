/*
 * Connects one JioAdView to its AdLoader, decides whether an ad request for its ad spot should be
 * refused, and downloads audio or video creatives into the cache. Shared state lives in nullable
 * fields. processAdObject needs context, adView and adListener to be set and the listener not
 * destroyed before it does anything. It keeps the last ad object in vastModel for getVastAdField
 * and builds one AdLoader that later calls reuse. isRequestBlocked reads and rewrites JSON
 * counters kept in shared preferences and reports refusals through adListener.onAdFailed.
 * cacheVideo passes download results on to processCachedData or runM.
 */
package com.galsavik.jioads.controller

import android.content.Context
import android.os.CountDownTimer
import android.text.TextUtils
import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.cdnlogging.ErrorRequestModel
import com.galsavik.jioads.common.listeners.AdViewEventListener
import com.galsavik.jioads.instreamads.vastparser.VastAdController
import com.galsavik.jioads.instreamads.vastparser.model.VastModel
import com.galsavik.jioads.interstitial.JioInterstitialAdManager
import com.galsavik.jioads.nativeads.NativeAd
import com.galsavik.jioads.nativeads.parser.NativeAdParser
import com.galsavik.jioads.network.MediaCacheDownloader
import com.galsavik.jioads.network.NetworkClient
import com.galsavik.jioads.util.Constants
import com.galsavik.jioads.util.Logger
import com.galsavik.jioads.util.PrefsStore
import com.galsavik.jioads.util.Utility
import org.json.JSONArray
import org.json.JSONObject

/**
 * Constructor arguments are stored in the nullable vars below, so every method reads those fields,
 * which can be null, rather than the non-null parameters.
 */
class JioAdViewController(
    jioAdView: JioAdView,
    mContext: Context,
    mAdType: JioAdView.AD_TYPE
) {

    private var adView: JioAdView? = jioAdView
    private var context: Context? = mContext
    private var adType: JioAdView.AD_TYPE? = mAdType
    /**
     * Holds whatever object processAdObject last accepted, VAST or not; getVastAdField casts it to
     * VastModel and gives null when that cast fails.
     */
    private var vastModel: Any? = null
    /**
     * processAdObject casts this to JioVastAdController?, so it must be null or that subtype, or
     * the cast throws; updateMediationCounter ignores any other type.
     */
    private var vastAdController: VastAdController? = null
    private var adListener: AdViewEventListener? = null
    private var adPodArray: JSONArray? = null
    private var stateFlag = false
    private var countDownTimer: CountDownTimer? = null
    /**
     * Built on the first accepted processAdObject call and reused afterwards; its being null is
     * what marks the first ad.
     */
    private var adLoader: AdLoader? = null
    private var networkClient: NetworkClient? = null
    private var nativeAd: NativeAd? = null
    private var nativeAdParser: NativeAdParser? = null
    /**
     * Only source for getResponseHeaderValue; a null or empty map makes every lookup return an
     * empty string.
     */
    private var responseHeaders: Map<String, String>? = null
    private var interstitialAdManager: JioInterstitialAdManager? = null
    private var counter = 0
    /**
     * Passed to the AdLoader constructor once, when the loader is first built.
     */
    private var ccbValue: String? = null

    // Helper function to handle video caching
    private fun cacheVideo(videoUrl : String, adId : String, prefKeyName : String) {
        Logger.logDebug("Inside cacheVideo...")
        try {
            val urlsToDownload = HashMap<String, String>()
            val mediaTypeEnum: JioAds.MediaType
            val identifier: String

            // The single map key, media type and identifier all follow adType: INSTREAM_AUDIO
            // downloads under "audio", every other type under "video".
            if (adType == JioAdView.AD_TYPE.INSTREAM_AUDIO) {
                urlsToDownload["audio"] = videoUrl
                mediaTypeEnum = JioAds.MediaType.AUDIO
                identifier = "jioAudio"
            } else {
                urlsToDownload["video"] = videoUrl
                mediaTypeEnum = JioAds.MediaType.VIDEO
                identifier = "jioVideo"
            }

            // With no context nothing is downloaded and no callback is created, so neither
            // processCachedData nor runM runs.
            context?.let { nonNullContext ->
                val callback = object : MediaCacheDownloader.ResponseCallback {
                    override fun onResponses(responses: Map<String, MediaCacheDownloader.CacheResponse>?) {
                        // Copied to a local so that the null check and the isDestroyed call act on
                        // the same listener; a null or destroyed listener drops the results.
                        val currentAdListener = adListener
                        if (currentAdListener != null && !currentAdListener.isDestroyed()) {
                            responses?.let { resps ->
                                val responseData = if (adType == JioAdView.AD_TYPE.INSTREAM_AUDIO) {
                                    resps["audio"]?.data
                                } else {
                                    resps["video"]?.data
                                }

                                // A response without data for the expected key is ignored, and
                                // neither processCachedData nor runM is called.
                                if (responseData != null) {
                                    processCachedData(responseData.toString())
                                }
                            } ?: run {
                                // Only a null responses map leads here; a map that lacks the
                                // expected entry is ignored.
                                runM()
                            }
                        }
                    }
                }

                MediaCacheDownloader(
                    nonNullContext,
                    urlsToDownload,
                    adId,
                    identifier,
                    true,
                    mediaTypeEnum,
                    callback,
                    false,
                    prefKeyName
                ).start()
            }

        } catch (e: Exception) {
            // Exceptions raised inside this try are logged and not rethrown, so the caller gets no
            // signal that caching failed.
            Logger.logErrorMessage("Exception while storing video ad " + Utility.printStacktrace(e))
        }
    }

    /**
     * Rebuilds the qualified list from the stored VAST model and returns the element at position 3
     * of the entry at index, as a string. A null or non-VAST model, an empty list, an index
     * outside the list or an entry with fewer than four elements all give null, through the catch
     * or the final return.
     */
    fun getVastAdField(index: Int): String? {
        try {
            val vastObject = vastModel as VastModel
            val vastMap = vastObject.buildQualifiedList(context, adView)

            if (vastMap != null && vastMap.isNotEmpty()) {
                val selectedVASTUrlData = vastMap[index]
                return selectedVASTUrlData[3].toString()
            }
        } catch (e: Exception) {
            return null
        }

        return null
    }

    /**
     * Returns the stored value for the key's responseHeader name, or an empty string when the map
     * is null or empty, the name is absent or its value is empty.
     */
    fun getResponseHeaderValue(responseHeaderKeys: Constants.ResponseHeaderKeys): String? {
        if (responseHeaderKeys.responseHeader.equals(Constants.ResponseHeaderKeys.Jio_ADS_MED.responseHeader)) {
        }
        if (responseHeaders != null && responseHeaders?.isNotEmpty() == true) {
            if (responseHeaders!!.containsKey(responseHeaderKeys.responseHeader)) {
                if (!TextUtils.isEmpty(responseHeaders!![responseHeaderKeys.responseHeader])) {
                    return try {
                        responseHeaders?.get(responseHeaderKeys.responseHeader)
                    } catch (e: Exception) {
                        ""
                    }
                }
            }
        }
        return ""
    }

    /**
     * Accepts one ad object and forwards it to the shared AdLoader. The first accepted call builds
     * the loader, calls notifyAdReceivedIfFirst and then loadAd(true). Later calls only set new
     * data and call loadAd(false).
     */
    fun processAdObject(mAdObject: Any) {
        if (context == null || adListener == null || adView == null) {
            Logger.logErrorMessage("object is destroyed")
            return
        }
        val canProcessAdObject = adListener?.isDestroyed() == false
        if (canProcessAdObject) {
            // Stored before any loader work, so getVastAdField reads this object from now on; a
            // non-VAST object here makes getVastAdField return null.
            vastModel = mAdObject
            val isFirst = adLoader == null
            if (isFirst) {
                adLoader = if (mAdObject is VastModel) {
                    val isSTB = Utility.isPackage(
                        context,
                        "com.galsavik.stb.screensaver",
                        null
                    )

                    // If it's an STB (Screen Saver) app, use the offline ad limit from adView,
                    // otherwise -1
                    val offlineAdCountLimit = if (isSTB) {
                        // When adView or its offlineAdLimit is null, the limit falls back to 1.
                        adView?.offlineAdLimit ?: 1
                    } else {
                        -1
                    }
                    val podPosition: Int? = if (adListener != null) adListener!!.getPodPosition() else -1
                    AdLoader(
                        context!!,
                        adView!!,
                        this,
                        adListener!!,
                        ccbValue,
                        podPosition,
                        offlineAdCountLimit
                    )
                } else {
                    AdLoader(context!!, adView!!, this, adListener!!, ccbValue)
                }
                // Runs only on the call that created the loader, before that loader's first
                // loadAd.
                notifyAdReceivedIfFirst()
            }
            // Every accepted call replaces the loader's data; the cast throws ClassCastException
            // if vastAdController is some other VastAdController type, and nothing here catches
            // it.
            adLoader?.setAdData(mAdObject, vastAdController as JioVastAdController?, nativeAdParser)
            adLoader?.loadAd(isFirst)
        } else {
            Logger.logErrorMessage("object is destroyed")
        }
    }

    // Function to handle ad request blocking
    fun isRequestBlocked(context: Context): Boolean {
        try {
            val adSpotSequenceHeaderData = PrefsStore.readPreference(
                context,
                0,
                "ad_seq_and_blk_pref",
                "adspotSequenceHeader_" + adView!!.adSpotId,
                ""
            ) as String
            if (adSpotSequenceHeaderData.isNotEmpty()) {
                val jsonObjectSeqHeader = JSONObject(adSpotSequenceHeaderData)

                val adSpotSequenceLocalData = PrefsStore.readPreference(
                    context,
                    0,
                    "ad_seq_and_blk_pref",
                    "adspotSequenceLocal_" + adView!!.adSpotId,
                    ""
                ) as String
                // Missing local state starts from all-zero counters and no sleep deadline.
                val localData = when {
                    adSpotSequenceLocalData.isEmpty() -> {
                        "{\"sl\":0,\"sk\":0,\"sh\":0,\"ad-request-cycle-completed\":false}"
                    }

                    else -> {
                        adSpotSequenceLocalData
                    }
                }
                val jsonObjectLclReponse = JSONObject(localData)
                val headerAdRequestSkipCounter = jsonObjectSeqHeader.optInt("sk")
                val headerShowAdCounter = jsonObjectSeqHeader.optInt("sh")
                // This header value is multiplied by 60 * 1000 below, so it counts minutes; the
                // local "sl" instead holds an absolute deadline in epoch milliseconds, or 0.
                val adRequestSleepTimeInMillis = jsonObjectSeqHeader.optInt("sl")
                var sleepTime = jsonObjectLclReponse.optLong("sl")

                var localshowAdCounter = jsonObjectLclReponse.optInt("sh")

                var localAdRequestSkipCounter = jsonObjectLclReponse.optInt("sk")

                Logger.logDebug(
                    adView?.adSpotId + ": headerAdRequestSkipCounter: " + headerAdRequestSkipCounter +
                            " ,headerShowAdCounter: " + headerShowAdCounter +
                            " ,localAdRequestSkipCounter: " + localAdRequestSkipCounter +
                            " ,localShowAdCounter: " + localshowAdCounter
                )

                // the below code is to block the ad request on based on ad show counter
                if (localshowAdCounter >= headerShowAdCounter) {

                    // Determine if condition the device sleep time
                    val deviceSleepTime = adRequestSleepTimeInMillis > 0
                    // Determine if conditions for skipping cache play are met
                    val cacheAdRequestSkip = headerAdRequestSkipCounter > 0

                    // Handle case when headerShowAdCounter is equal to localshowAdCounter
                    if (headerShowAdCounter == localshowAdCounter) {
                        // Only the call on which the local count exactly equals the header count
                        // starts the sleep window. With header sl 10, the deadline becomes now +
                        // 600,000 ms. Once branch 1 raises local sh above the header value, later
                        // calls skip this line and keep the same deadline.
                        sleepTime = System.currentTimeMillis() + adRequestSleepTimeInMillis * 60 * 1000
                        jsonObjectLclReponse.put("sl", sleepTime)
                    }

                    // Determine the appropriate handling based on conditions
                    when {
                        // Condition 1 block  all the ads request
                        !cacheAdRequestSkip && isSleepTimeActive(jsonObjectLclReponse) -> {
                            // Example: with header sh 3 and sk 0, a stored local sh of 3 is saved
                            // as 4, which keeps later calls out of the deadline reset above.
                            jsonObjectLclReponse.put("sh", localshowAdCounter + 1)
                            storeAdSequence(jsonObjectLclReponse.toString(), false)
                            val jioAdError = JioAdError.getJioAdError(JioAdError.JioAdErrorType.ERROR_REQUEST_BLOCKED)
                            jioAdError.errorDescription = "Ad request blocked for ${
                                Utility.getTime(sleepTime - System.currentTimeMillis())
                            }"
                            adListener?.onAdFailed(
                                jioAdError,
                                false,
                                ErrorRequestModel.ErrorSeverity.HIGH,
                                "",
                                "isAdRequestBlock",
                                "JioAdViewController",
                                "AD request not allowed"
                            )
                            return true
                        }
                        // Condition 2 block the ad request for the remaining skip count
                        !deviceSleepTime && incrementAdSequence(
                            jsonObjectLclReponse,
                            jsonObjectSeqHeader
                        ) -> {

                            // Uses the local skip count read before incrementAdSequence ran, so
                            // with header sk 5 and a stored local sk of 2 the message says 3.
                            val FREQUENCY_SOV =
                                (headerAdRequestSkipCounter - localAdRequestSkipCounter)
                            Logger.logErrorMessage("Cache ad request blocked for $FREQUENCY_SOV request")
                            val jioAdError = JioAdError.getJioAdError(JioAdError.JioAdErrorType.ERROR_REQUEST_BLOCKED)
                            jioAdError.errorDescription =
                                "Ad request request blocked for $FREQUENCY_SOV request"
                            adListener?.onAdFailed(
                                jioAdError,
                                false,
                                ErrorRequestModel.ErrorSeverity.HIGH,
                                "",
                                "isAdRequestBlock",
                                "JioAdViewController",
                                "AD request not allowed"
                            )
                            return true
                        }
                        // Condition 3 block the ad request while the sleep time is active
                        incrementAdSequence(
                            jsonObjectLclReponse,
                            jsonObjectSeqHeader
                        ) && isSleepTimeActive(jsonObjectLclReponse) -> {
                            // This branch makes no storeAdSequence call of its own.
                            val jioAdError = JioAdError.getJioAdError(JioAdError.JioAdErrorType.ERROR_REQUEST_BLOCKED)
                            jioAdError.errorDescription = "Ad request blocked for ${
                                Utility.getTime(sleepTime - System.currentTimeMillis())
                            }"
                            adListener?.onAdFailed(
                                jioAdError,
                                false,
                                ErrorRequestModel.ErrorSeverity.HIGH,
                                "",
                                "isAdRequestBlock",
                                "JioAdViewController",
                                "AD request not allowed"
                            )
                            return true

                        }
                        else -> {

                            // Reset ad counters if none of the above conditions are met
                            localAdRequestSkipCounter = 0
                            localshowAdCounter = 0
                            sleepTime = 0
                            jsonObjectLclReponse.put("sk", localAdRequestSkipCounter)
                            jsonObjectLclReponse.put("sh", localshowAdCounter)
                            jsonObjectLclReponse.put("sl", sleepTime)
                            // Storing the zeroed state means the next call starts with local sh 0,
                            // which is below any positive header show count, so that call returns
                            // false without rewriting anything.
                            storeAdSequence(jsonObjectLclReponse.toString(), false)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure is logged and treated as not blocked.
            Logger.logErrorMessage(Utility.printStacktrace(e))
        }
        return false
    }

    /**
     * updates the mediation counter
     * */
    fun updateMediationCounter(mediationIndexCounter: Int) {
        // Only a JioVastAdController is updated; when the controller is null or of another type,
        // this method does nothing.
        val tempAdController = vastAdController
        if (tempAdController != null) {
            if (tempAdController is JioVastAdController) {
                adPodArray?.let {
                    tempAdController.setAdPodArray(it)
                }
                // A counter of 0 or less skips setMediationIndexCounter, while adPodArray is
                // passed on whenever it is non-null.
                if (mediationIndexCounter > 0) {
                    (vastAdController as JioVastAdController).setMediationIndexCounter(mediationIndexCounter)
                }
            }
        }
    }

}
