/*
 * Holds the per-view state for one ad slot and drives several stages of its lifecycle from it.
 * loadInterstitialAd turns the listener's interstitial code, plus the VAST media type, into an
 * interstitial type and then builds a JioInterstitialAdManager or starts audio preparation. The
 * other methods read the shared fields: responseHeaders gives the ad type and the "cid" macro,
 * adType picks where CTA text and duration come from, and ccbValue and adListener feed macro
 * replacement. Companion trackers fire at most once per controller, native impressions depend on
 * visibility checks, and local ads are fetched on a single-thread executor.
 */
package com.galsavik.jioads.controller

import android.content.Context
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.animation.Animation
import com.galsavik.jioads.adinterfaces.AdController
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.adinterfaces.JioAdView.AD_TYPE
import com.galsavik.jioads.common.listeners.AdViewEventListener
import com.galsavik.jioads.instreamads.InstreamAd
import com.galsavik.jioads.instreamads.vastparser.VastAdController
import com.galsavik.jioads.instreamads.vastparser.model.MediaFileSelector
import com.galsavik.jioads.interstitial.JioInterstitialAdManager
import com.galsavik.jioads.nativeads.NativeAd
import com.galsavik.jioads.nativeads.parser.NativeAdParser
import com.galsavik.jioads.network.NetworkClient
import com.galsavik.jioads.util.Constants
import com.galsavik.jioads.util.Logger
import com.galsavik.jioads.util.Utility
import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

public class JioAdViewController {

    private var adView: JioAdView? = null
    private var adController2: AdController? = null
    private var adLoader: AdLoader? = null
    private var context: Context? = null
    private var adType: AD_TYPE? = null

    private var countDownTimer: CountDownTimer? = null

    private var isAdStarted = false

    private var isLoadAdStarted = false

    private var adMarkup: String? = null

    /**
     * client callback value used when replacing macros
     */
    private var ccbValue: String? = null

    private var mbsToMeasure = 0

    private var minToMeasure = 0

    /**
     * Source of the ad type header in getAdType2 and of the "cid" value passed into companion
     * tracking macros.
     */
    private var responseHeaders: Map<String, String>? = null

    private var networkClient: NetworkClient? = null

    private var nativeAdParser: NativeAdParser? = null

    /**
     * Replaced by a new executor on every loadLocalAd call.
     */
    private var executor: ExecutorService? = null

    private var animation: Animation? = null

    private var vastAdController: VastAdController? = null

    private var instreamAd: InstreamAd? = null

    /**
     * Set by fireCompanionTrackingUrl before any tracker is requested, so a later call never
     * retries, even if the first found no events.
     */
    private var companionTrackingFired = false

    private var interstitialAd: JioInterstitialAdManager? = null

    private var nativeAdHolder: NativeAd? = null

    private var adListener: AdViewEventListener? = null

    private var durationMillis: Long? = null

    /**
     * Only a MediaFileSelector here lets video or native interstitials receive a qualified media
     * list.
     */
    private var vastModel: Any? = null

    /**
     * Keeps its value between calls; an interstitial code other than 0, 1 or 2 leaves whatever an
     * earlier call chose, null at first.
     */
    private var interstitialCallback: JioInterstitialAdManager.InterstitialType? = null


    private fun loadInterstitialAd(){
        // A null listener compares as null, not false, so nothing loads.
        if (adListener?.isAdDestroyed() == false) {
            // 2 = html, 0 = native, 1 = video or audio
            val adSpot = adListener?.getInterstitialAdType()
            if (adSpot != null && adSpot == 2) {
                Logger.instance?.logDebug("${adView?.adSpotId}: Loading interstitial html ad")
                interstitialCallback = JioInterstitialAdManager.InterstitialType.STATIC
                // Runs before the context and adView check below, so the web view is prepared even
                // when no manager is built.
                prepareWebView()
            } else if (adSpot != null && adSpot == 0) {
                Logger.instance?.logDebug("${adView?.adSpotId}: Loading interstitial native ad")
                interstitialCallback = JioInterstitialAdManager.InterstitialType.NATIVE
            } else if (adSpot != null && adSpot == 1) {
                // With no ad id the media type cannot be looked up, so the interstitial defaults
                // to VIDEO.
                if (!TextUtils.isEmpty(getAdId2())) {
                    val mediaTypeAttribute =
                        (vastAdController as JioVastAdController?)?.getMediaType(getAdId2()!!)
                    // The match ignores case, so "Audio" selects AUDIO; a null or any other media
                    // type falls back to VIDEO.
                    if (mediaTypeAttribute != null && mediaTypeAttribute.equals("audio", ignoreCase = true)) {
                        interstitialCallback = JioInterstitialAdManager.InterstitialType.AUDIO
                        Logger.instance?.logDebug("${adView?.adSpotId}: Loading interstitial audio ad")
                    } else {
                        interstitialCallback = JioInterstitialAdManager.InterstitialType.VIDEO
                        Logger.instance?.logDebug("${adView?.adSpotId}: Loading interstitial video ad")
                    }
                } else {
                    interstitialCallback = JioInterstitialAdManager.InterstitialType.VIDEO
                }
            }

            // The type chosen above is already stored, even when this returns early without
            // building anything.
            if (context == null || adView == null) {
                return
            } else {
                // && binds tighter than ||, so this reads as (VIDEO or (NATIVE and supported)) and
                // vastModel is a MediaFileSelector; an unsupported NATIVE falls to the last
                // branch.
                if ((interstitialCallback == JioInterstitialAdManager.InterstitialType.VIDEO || interstitialCallback == JioInterstitialAdManager.InterstitialType.NATIVE && isNativeAdSupported()) && vastModel is MediaFileSelector) {
                    // Stored in the field before it is passed to the manager.
                    durationMillis = getRewardedDuration()
                    interstitialAd = JioInterstitialAdManager(
                        context!!,
                        adView?.adSpotId,
                        interstitialCallback,
                        this,
                        adListener,
                        vastAdController as JioVastAdController?,
                        (vastModel as MediaFileSelector).buildQualifiedList(
                            context,
                            adView
                        ),
                        durationMillis, ccbValue
                    )
                    interstitialAd?.setJioAdView(adView)
                } else if (interstitialCallback == JioInterstitialAdManager.InterstitialType.AUDIO) {
                    Logger.instance?.logDebug("Interstitial audio so preparing audio ad")
                    // The audio path creates no interstitialAd here.
                    prepareAudioAd(true)
                } else {
                    // Covers STATIC, NATIVE without support or without a MediaFileSelector, and
                    // VIDEO without a MediaFileSelector.
                    interstitialAd = JioInterstitialAdManager(
                        context!!,
                        adView?.adSpotId,
                        interstitialCallback,
                        this,
                        adListener,
                        ccbValue
                    )
                    interstitialAd?.setJioAdView(adView)
                }
            }
        }
    }


    /**
     * Returns "0" when the headers are null or lack the ad type key; otherwise returns the
     * header's value as sent.
     */
    fun getAdType2(): String? {
        var adType: String? = "0"
        if (responseHeaders != null && responseHeaders!!
                .containsKey(Constants.ResponseHeaderKeys.Jio_AD_TYPE!!.getResponseHeader())
        ) {
            adType = responseHeaders?.get(Constants.ResponseHeaderKeys.Jio_AD_TYPE!!.getResponseHeader())
        }
        return adType
    }

    /**
     * The checks are case-sensitive substring matches, so "text/html; charset=UTF-8" gives true
     * and a missing or empty Content-Type gives false.
     */
    fun isHtmlContent(headers: Map<String, String>?): Boolean {
        if (null != headers && headers.containsKey(Constants.ResponseHeaderKeys.Content_Type.getResponseHeader()) && !TextUtils.isEmpty(
                headers[Constants.ResponseHeaderKeys.Content_Type.getResponseHeader()]
            ) &&
            (headers[Constants.ResponseHeaderKeys.Content_Type.getResponseHeader()]!!.contains("text/html")
                    || headers[Constants.ResponseHeaderKeys.Content_Type.getResponseHeader()]!!.contains("application/xhtml+xml"))
        ) {
            return true

        }
        return false
    }

    /**
     * Ad types other than CUSTOM_NATIVE and INSTREAM_VIDEO always yield null.
     */
    fun getCtaText(): String? {
        var ctaText: String? = null
        if (adType == AD_TYPE.CUSTOM_NATIVE) {
            ctaText = adController2?.getCtaText()
        } else if (adType == AD_TYPE.INSTREAM_VIDEO) {
            if (instreamAd != null) {
                ctaText = instreamAd?.adCtaText
            }
        }
        return ctaText
    }

    /**
     * CUSTOM_NATIVE reports the view's refresh rate and INSTREAM_VIDEO the instream ad's duration;
     * any other type, or a null holder, gives 0.
     */
    fun getAdDuration(): Int {
        var refreshTime = 0
        if (adType == AD_TYPE.CUSTOM_NATIVE) {
            if (adView != null) {
                refreshTime = adView?.refreshRate!!
            }
        } else if (adType == AD_TYPE.INSTREAM_VIDEO) {
            Logger.instance?.logErrorMessage("getting ad duration from instream class= $instreamAd")
            if (instreamAd != null) {
                refreshTime = instreamAd?.duration!!
            }
        }
        return refreshTime
    }


    fun fireCompanionTrackingUrl() {
        Logger.instance?.logDebug("Inside fireCompanionTrackingUrl")
        // The flag is set first, so concurrent or repeated calls after this one only log.
        if (!companionTrackingFired) {
            companionTrackingFired = true
            // The event list is fetched up to three times for the same ad and companion ids; only
            // a non-null, non-empty result reaches the loop.
            if ((vastAdController as JioVastAdController).getCompanionTrackingEvents(getAdId2(), (vastAdController as JioVastAdController).getCompanionId()) != null
            ) {
                if ((vastAdController as JioVastAdController).getCompanionTrackingEvents(
                        getAdId2(),
                        (vastAdController as JioVastAdController).getCompanionId()
                    )?.size!! > 0
                ) {
                    val trackingEvents = (vastAdController as JioVastAdController).getCompanionTrackingEvents(
                        getAdId2(),
                        (vastAdController as JioVastAdController).getCompanionId()
                    )
                    if (trackingEvents != null) {
                        for (trackingEvent in trackingEvents) {
                            var trackingUrl: String? = null
                            // Null events and blank URLs are skipped without stopping the loop.
                            if (trackingEvent != null) {
                                trackingUrl = trackingEvent.trackingUrl
                            }
                            if (!TextUtils.isEmpty(trackingUrl)) {
                                // Each URL has its macros filled from the slot id, ccbValue, the
                                // listener's ids and metadata, and the response "cid" header.
                                val processedUrl = Utility.replaceMacros(
                                    context,
                                    trackingUrl,
                                    adView?.adSpotId,
                                    ccbValue,
                                    adListener?.getAdvertisingId(),
                                    adListener?.getUserId(),
                                    adListener?.getMetaData(),
                                    "",
                                    adType,
                                    "",
                                    1,
                                    false,
                                    adView?.packageName,
                                    responseHeaders?.get("cid"),
                                    adView,false
                                )
                                Logger.instance?.logDebug("fireCompanionTrackEvent url = $processedUrl")
                                // The processed URL is trimmed before sending, and caching follows
                                // the listener's setting.
                                networkClient?.makeRequest(0,
                                   processedUrl?.trim()?.toString() , null,
                                    Utility.getUserAgentHeader(context),
                                    0,
                                    null, adListener?.isCacheEnabled(), true
                                )
                            }
                        }
                    }
                }
            }

        } else {
            Logger.instance?.logDebug("${adView?.adSpotId}: Companion tracker is already fired")
        }
    }


    fun fireFirstImpression2() {
        Logger.instance?.logDebug("${adView?.adSpotId}: Inside fireFirstImpression")
        // Image ads need checkVisibility to pass with 5, while the video branch below needs it to
        // pass with 50; both require the first impression to be unfired.
        if (adView != null && Utility.checkVisibility(adView!!, 5) && adController2 != null && nativeAdHolder != null && adListener?.getFirstImpressionFired() == false && !adController2!!.isVideoAd()) {
            Logger.instance?.logDebug("${adView?.adSpotId}: Firing Impression for image based ad")
            adListener?.setImpressionTracked(false)
            nativeAdHolder?.fireImpression()
            adListener?.setRefreshTimer(true)
        }
        // The else log runs whenever this video condition fails, including right after the image
        // branch above has fired.
        if (adView != null && Utility.checkVisibility(adView!!, 50) && adController2 != null && nativeAdHolder != null && adListener?.getFirstImpressionFired() == false && adController2!!.isVideoAd()) {
            Logger.instance?.logDebug("${adView?.adSpotId}: Firing Impression for native video")
            nativeAdHolder?.fireImpression()
            adListener?.setRefreshTimer(true)
        } else {
            Logger.instance?.logDebug(
                "${adView?.adSpotId}: fireFirstImpression().check visibility " +
                        adView?.let { Utility.checkVisibility(it, 50) } + ", getFirstImpressionFired = " + adListener?.getFirstImpressionFired()
            )
        }

        // Runs whenever the view passes checkVisibility with 50, whether or not an impression was
        // fired above; native video views are excluded.
        if(adView != null && Utility.checkVisibility(adView!!,50)
            && adController2 != null && nativeAdHolder != null){
            Logger.instance?.logDebug("${adView?.adSpotId}: viewableImpression refresh ad fired from first impression")

            if(!(adView?.isNativeVideoAd() ?: false)){
                // The tracked flag is reset before checkViewability runs.
                adListener?.setImpressionTracked(false)
                checkViewability()
            }
        }
    }


    fun loadLocalAd(shouldCheckProd: Boolean) {
        try {
            // A fresh executor per call; shutdown right after submit still lets the queued task
            // run but refuses new ones.
            executor = Executors.newSingleThreadExecutor()
            val task = Runnable {
                retrieveAndProcessLocalAd(
                    this,
                    shouldCheckProd
                )
            }
            executor!!.submit(task)
            executor!!.shutdown()
        } catch (e: Exception) {
            Logger.instance?.logErrorMessage(adView?.adSpotId.toString() + ": exception while retrieving local ad: " + e.message)
            processResponse(null, HashMap())
        }
    }
}
