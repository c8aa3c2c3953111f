/*
 * Keeps the state for one ad view and the components that serve it: the hosting view, its event
 * listener, the VAST parser, the instream player, the native, mediation and interstitial
 * controllers, and the parsed response headers, most of which other classes read through plain
 * getters. renderNativeVideo attaches the instream player to its container only once both the
 * show-called and prepared flags are set, and clears both afterwards, so the next render needs
 * both set again. Viewability tracking runs through a timer held by the listener:
 * startViewableTimerIfNeeded creates it and cancelViewableTimer tears it down together with the
 * refresh timer. Pod sizes come from per-ad-spot config values, with the listener's VAST counts as
 * fallback. incrementAdSequence keeps a JSON counter in preferences, and buildAdMetaData merges
 * the view's targeting fields into the predefined metadata.
 */
package com.galsavik.jioads.controller

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.ViewGroup
import android.view.animation.Animation
import com.galsavik.jioads.adinterfaces.AdController
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.common.listeners.AdViewEventListener
import com.galsavik.jioads.instreamads.InstreamAd
import com.galsavik.jioads.instreamads.vastparser.VastAdController
import com.galsavik.jioads.instreamads.vastparser.model.MediaFileSelector
import com.galsavik.jioads.interstitial.JioInterstitialAdManager
import com.galsavik.jioads.mediation.MediationController
import com.galsavik.jioads.multiad.MultiAdManager
import com.galsavik.jioads.nativeads.NativeAd
import com.galsavik.jioads.nativeads.NativeAdController
import com.galsavik.jioads.util.Constants
import com.galsavik.jioads.util.DisplayUtils
import com.galsavik.jioads.util.Logger
import com.galsavik.jioads.util.PrefsStore
import com.galsavik.jioads.util.Utility
import com.galsavik.jioads.xrayview.controller.JioXrayAdViewController
import com.galsavik.jioads.xrayview.models.XrayAdModel
import org.json.JSONArray
import org.json.JSONObject

class JioAdViewController {
    private var context: Context? = null
    private var adView: JioAdView? = null
    private var teValue: String? = null
    private var vastAdController: VastAdController? = null

    private var refreshTimer: CountDownTimer? = null

    private var interstitialAd: JioInterstitialAdManager? = null

    private var nativeAdHolder: NativeAd? = null

    private var secondNativeAdView: NativeAdController? = null

    private var placeholderDrawable: Drawable? = null

    private var endIcon: Drawable? = null

    /**
     * Held untyped and cast to MediaFileSelector in getAdNameList; any other value makes that cast
     * throw, which getAdNameList turns into a null result.
     */
    private var vastModel: Any? = null

    /**
     * Maps a media file name to the name that should be reported for it
     */
    private var adHeaders: HashMap<String, String>? = null

    /**
     * Response headers for an ad response
     */
    private var responseHeaders: Map<String, String>? = null

    private var instreamAd: InstreamAd? = null
    fun getInstreamAdView() : InstreamAd?{
        return instreamAd
    }
    /**
     * Type of ad
     */
    private var adType: JioAdView.AD_TYPE? = null

    private var xrayAdModel: XrayAdModel? = null

    private var xrayController: JioXrayAdViewController? = null

    fun getXrayAdViewController(): JioXrayAdViewController? {
        return xrayController
    }
    fun getAdSequenceArray(): JSONArray? {
        return adPodArray
    }

    fun getXrayAdModel(): XrayAdModel? {
        return xrayAdModel
    }
    fun getVastParser(): VastAdController? {
        return vastAdController
    }

    private var adPodArray: JSONArray? = null

    private var adController: AdController? = null

    private var adController2: AdController? = null

    fun getPrimaryAdInterface(): AdController? {
        return adController
    }
    fun getMediationAd(): MediationController? {
        return mediationController
    }
    fun getInterstitialAd(): JioInterstitialAdManager? {
        return interstitialAd
    }

    private var mediationController: MediationController? = null
    fun getSecondaryAdInterface(): AdController? {
        return adController2
    }
    /**
     * Boolean to indicate whether show was called for the native video
     */
    private var isAdLoaded = false
    /**
     * Returns early when the listener is null or has no viewable timer, so refreshTimer is
     * cancelled only when a viewable timer existed as well.
     */
    fun cancelViewableTimer() {
        /* Nothing to cancel when no viewable timer is running */
        if (adListener?.getViewableTimer() == null) {
            return
        }
        adListener?.getViewableTimer()?.cancel()
        // Clearing the listener's timer reference lets startViewableTimerIfNeeded start a fresh
        // timer later, since it only starts one when this reference is null.
        adListener?.setViewableTimer(null)
        refreshTimer?.cancel()
        refreshTimer = null
        Logger.logDebug("removing viewable timer")
    }
    fun getResponseHeaders(): Map<String, String>? {
        return responseHeaders
    }

    private var adListener: AdViewEventListener? = null

    /**
     * Each qualified entry is read as an array: index 0 is the file name, index 9 a boolean
     * string, and index 2 a key into adHeaders. For example, ["a.mp4", …, "k", …, "true"] adds
     * "a.mp4". If index 9 is "false" and adHeaders maps "k" to "x", it adds "x". Any exception,
     * including a failed cast, returns null rather than a partial list.
     */
    fun getAdNameList() : ArrayList<String>?{
        try {
            val medfiles = ArrayList<String>()
            val q =
                (vastModel as MediaFileSelector).buildQualifiedList(context, adView)
            if (q != null) {
                for (r in q.indices) {
                    // The non-null assertion throws when the name slot is null, and the catch
                    // below turns that into a null result.
                    var adName: String? = (q[r] as Array<*>)[0]!!.toString()
                    if ((q[r] as Array<*>)[9].toString().toBoolean()) {
                        medfiles.add(adName!!)
                    }else{
                        val adname = (q[r] as Array<*>)[2]!!.toString()
                        // With adHeaders null, entries whose index-9 flag is not true are skipped
                        // entirely, so the list can come back empty even though the selector
                        // qualified files.
                        if (adHeaders != null) {
                            adName =
                                if (!TextUtils.isEmpty(adHeaders?.get(adname)))adHeaders!![adname] else adName
                            medfiles.add(adName!!)
                        }
                    }

                }
            }
            // Reached with an empty list when the selector returns null.
            return medfiles
        }catch (e:Exception){}
        return null
    }
    /**
     * Container that hosts the native video
     */
    private var adContainer: ViewGroup? = null
    fun getNativeAdState(): NativeAd? {
        return nativeAdHolder
    }
    /**
     * Requires the player, the container, the show-called flag and the prepared flag all at once.
     * Otherwise it only possibly asks the view to restart its native refresh.
     */
    fun renderNativeVideo() {
        Logger.logDebug(adView?.getAdSpotId() + ": Is Native Video show called: " + isAdLoaded + " & is prepared to play: " + isAdLoaded2 + " , Is container available: " + (instreamAd != null && adContainer != null))
        if (instreamAd != null && adContainer != null&& isAdLoaded2&& isAdLoaded) {
            // An Android view can have only one parent, so the player is detached from any earlier
            // parent before it is added here.
            if(instreamAd?.getParent() !=  null){
                (instreamAd?.getParent() as ViewGroup).removeView(instreamAd)
            }
            adContainer?.removeAllViews()
            adContainer?.addView(instreamAd)
            // With a publisher container, -1 is passed as the layout id and the media container is
            // passed instead. Otherwise the layout named jio_native_video is looked up by name in
            // the app's resources.
            if (adListener?.getCustomContainer() != null && secondNativeAdView?.getMediaContainer() != null) {
                Logger.logDebug(adView?.getAdSpotId() + ": using publisher pass container")
                instreamAd?.initLayout(
                    -1,
                    adType,
                    secondNativeAdView?.getMediaContainer()
                )
            } else {
                Logger.logDebug(adView?.getAdSpotId() + ": Using preDefined Container as publisher contaniner is null")
                instreamAd?.initLayout(
                    context?.resources?.getIdentifier(
                        "jio_native_video",
                        "layout",
                        context?.packageName
                    ),
                    adType,
                    null
                )
            }
            // The restart is posted to the main looper 300 ms later instead of running inline, so
            // it happens after the layout set up above.
            if(adListener?.isRestartRequired() == true){
                Handler(Looper.getMainLooper()).postDelayed({
                    restartAd(this)
                }, 300)
            }
            // Resetting both flags means a later call renders again only after both the show and
            // prepare steps have set them anew.
            isAdLoaded2 = false
            isAdLoaded = false
            secondNativeAdView?.requestCtaFocus()
        }else{
            // Restart only when there is no media file list or it is empty
            if (isNativeAdSupported() && (getAdNameList() == null || getAdNameList()?.isEmpty() == true)) {
                // The emptiness check calls getAdNameList a second time, so the qualified list can
                // be built twice on this path.
                adView?.restartRefreshNativeVideo()
            }
        }
    }
    /**
     * Boolean to indicate whether the native video is prepared to play
     */
    private var isAdLoaded2 = false

    private var isAdDisplayed = false

    private var isAdDisplayed2 = false

    private var countDownTimer: CountDownTimer? = null

    private var adIndex = 0

    private var timeoutTimer: CountDownTimer? = null

    private var adUrl: String? = null

    private var adHeightValue: String? = null

    private var videoContainer: ViewGroup? = null

    private var isPublisherView: Boolean = false

    private var dynamicDisplaySizes: List<Constants.DynamicDisplaySize>? = null

    private var isNonLinearVisible = false

    private var animation: Animation? = null
    private var fadeOutAnimation: Animation? = null

    private var isViewableTspFired = false

    private var displayCallback: DisplayUtils.Callback? = null

    /**
     * Starts a timer only when the view and listener exist, no viewable timer is running, and the
     * viewable impression has not been sent. Repeated calls while a timer runs therefore do
     * nothing.
     */
    fun startViewableTimerIfNeeded() {
        if (adView != null) {
            if (adListener != null && adListener?.getViewableTimer() == null) {
                if (adListener?.isViewableImpressionSent() == false) {
                    if (isAdViewVisible(adView!!) && hasAnyAd()) {
                        // Audio and prism ads are not tracked for viewability here
                        if (adView!!.getAdType() != JioAdView.AD_TYPE.INSTREAM_AUDIO && adView!!.getAdType() != JioAdView.AD_TYPE.PRISM) {
                            // The viewable time must be set before the timer starts, because the
                            // timer started next uses it.
                            adListener?.setViewableTime(Utility.getViewableTime(adView!!))
                            startViewableImpressionTimer()
                        }
                    }
                }
            }
        }
    }
    /**
     * Falls back to an empty string when there are no headers, the key is absent, or its value is
     * empty, so a successful result is always a non-empty header value.
     */
    fun getLocalStoreHeader(): String? {
        if (responseHeaders != null) {
            val key = Constants.ResponseHeaderKeys.Jio_LOCAL_STORE
            if (responseHeaders!!.containsKey(key.responseHeader)) {
                if (!TextUtils.isEmpty(responseHeaders!![key.responseHeader])) {
                    return responseHeaders!![key.responseHeader]
                }
            }
        }
        return ""
    }
    /**
     * Returns the header parsed as a Long, for example "30" becomes 30L, or null when the header
     * is absent or empty. A non-numeric value makes toLong throw NumberFormatException, which is
     * not caught here.
     */
    fun getRewardedHeader(): Long? {
        if (responseHeaders != null && responseHeaders?.isEmpty() == false) {
            val key = Constants.ResponseHeaderKeys.Jio_REWARDED
            if (responseHeaders!!.containsKey(key.responseHeader)) {
                if (!TextUtils.isEmpty(responseHeaders!![key.responseHeader])) {
                    val rewardedValue = responseHeaders!![key.responseHeader]
                    if (rewardedValue != null) {
                        return rewardedValue.toLong()
                    }
                }
            }
        }
        return null
    }
    /**
     * Without a player both this and getVideoCurrentPosition report 0. With a player, the non-null
     * assertion throws if the player's value is null.
     */
    fun getVideoAdDuration(): Int {
        return if (instreamAd != null) instreamAd?.videoAdDuration!! else 0
    }
    fun getVideoCurrentPosition(): Int {
        return if (instreamAd != null) instreamAd?.videoCurrentPosition!! else 0
    }
    /**
     * Reads a JSON object stored per ad spot, seeding it with zero counters when none is stored,
     * then adds one to "sh" and writes the object back. For example, {"sl":2,"sk":1,"sh":4}
     * becomes {"sl":2,"sk":1,"sh":5}. Any exception, such as stored text that is not valid JSON,
     * skips the write and leaves preferences as they were.
     */
    fun incrementAdSequence(){
        try {
            if (context != null && adView != null) {
                var adSeqPref = PrefsStore.getValue(context!!, 0, "ad_seq_and_blk_pref", "adspotSequenceLocal_" + adView!!.getAdSpotId(), "") as String

                if (TextUtils.isEmpty(adSeqPref)) {
                    adSeqPref =
                        "{\"sl\":0,\"sk\":0,\"sh\":0,\"ad-request-cycle-completed\":false}"
                }

                val adSeqData = JSONObject(adSeqPref)

                var sh = adSeqData.optInt("sh", 0)
                sh++
                adSeqData.put("sh", sh)

                PrefsStore.putValue(context!!, 0, "ad_seq_and_blk_pref", "adspotSequenceLocal_" + adView!!.getAdSpotId(), adSeqData.toString())
                Logger.logDebug(adView?.getAdSpotId()+": "+"local Ad sequence value after increment $adSeqData")
            }
        } catch (e: Exception) { }
    }
    fun getAdTag(): String? {
        return teValue
    }
    fun getInstreamAdId(): String?{
        return instreamAd?.adID
    }
    /**
     * Returns 0 when pods do not apply: no listener, pods disabled, or not an instream video.
     * Returns -100 when context or view is missing or the ad spot has no "podc" config. For
     * example, podc 0 with 3 VAST ads gives 3, podc 0 with no VAST ads gives 1, and podc 4 gives 4
     * whatever the VAST count.
     */
    fun getPodCount(): Int {
        if (adListener == null || adListener?.isPodDisabled() == true || adView?.getAdType() != JioAdView.AD_TYPE.INSTREAM_VIDEO) {
            return 0
        }
        context ?: return -100
        adListener ?: return -100
        adView ?: return -100
        val vastAdCount = adListener!!.getVastAdCount()
        val podCount = MultiAdManager.getAdSpotConfigValue(context!!, adView!!.getAdSpotId(),getAppPackageName() ?: "", "podc")
        return when {
            podCount == null -> -100
            podCount == 0 -> {
                if (vastAdCount > 0) vastAdCount else 1
            }
            else -> {
                podCount
            }
        }
    }
    /**
     * Same shape as getPodCount but reads "pmnd" and the listener's non-delayed count. It returns
     * 0 instead of -100 for missing data and has no minimum of 1: pmnd 0 or below with 2
     * non-delayed VAST ads gives 2, and with none gives 0.
     */
    fun getNonDelayedAdCount(): Int{
        context ?: return 0
        adListener ?: return 0
        adView ?: return 0
        val vastAdCount = adListener!!.getNonDelayedVastAdCount()
        val podCount = MultiAdManager.getAdSpotConfigValue(context!!, adView!!.getAdSpotId(),getAppPackageName() ?: "", "pmnd")
        return when {
            podCount == null -> 0
            podCount <= 0 -> {
                when{
                    // The null check is needed because the non-delayed count can be null, unlike
                    // the count used in getPodCount.
                    vastAdCount != null && vastAdCount > 0 -> vastAdCount
                    else -> 0
                }
            }
            else -> {
                podCount
            }
        }
    }

    /**
     * Starts from the map returned by getPredefinedMetaData and adds entries to it in place. Each
     * view field is written under its short key only when non-null, so a null field leaves any
     * predefined value for that key unchanged.
     */
    fun buildAdMetaData(): HashMap<String, String> {
        var adMetaDataMap: HashMap<String, String> = JioAds.getInstance().getPredefinedMetaData()

        adView?.let {

            if (it.getChannelID() != null) {
                adMetaDataMap["chid"] = it.getChannelID()!!
            }
            if (it.getChannelName() != null) {
                adMetaDataMap["chnm"] =
                    it.getChannelName()!!
            }
            if (it.getShowName() != null) {
                adMetaDataMap["shnm"] = it.getShowName()!!
            }
            if (it.getPageCategory() != null) {
                adMetaDataMap["pcat"] =
                    it.getPageCategory()!!
            }
            if (it.getSectionCategory() != null) {
                adMetaDataMap["scat"] =
                    it.getSectionCategory()!!
            }
            if (it.getLanguageOfArticle() != null) {
                adMetaDataMap["loa"] =
                    it.getLanguageOfArticle()!!
            }
            if (it.getLanguage() != null) {
                adMetaDataMap["lang"] = it.getLanguage()!!
            }
            if (it.getContentID() != null) {
                adMetaDataMap["ctid"] = it.getContentID()!!
            }
            if (it.getContentType() != null) {
                adMetaDataMap["ctype"] =
                    it.getContentType()!!
            }
            if (it.getVendor() != null) {
                adMetaDataMap["vnm"] = it.getVendor()!!
            }
            if (it.getActor() != null) {
                adMetaDataMap["act"] = it.getActor()!!
            }
            if (it.getObjects() != null) {
                adMetaDataMap["obj"] = it.getObjects()!!
            }
            if (it.getIsKidsProtected() != null) {
                // Kids-protection and gender are stored through their value property, not the
                // objects themselves.
                adMetaDataMap["iskp"] =
                    it.getIsKidsProtected()!!.value
            }
            if (it.getGender() != null) {
                adMetaDataMap["gn"] = it.getGender()!!.value
            }
            if (it.getAppVersion() != null) {
                adMetaDataMap["avr"] = it.getAppVersion()!!
            }
            if (it.getGenre() != null) {
                adMetaDataMap["gnr"] = it.getGenre()!!
            }
            if (it.getState() != null) {
                adMetaDataMap["st"] = it.getState()!!
            }
            if (it.getCity() != null) {
                adMetaDataMap["ci"] = it.getCity()!!
            }
            if (it.getAge() != null) {
                adMetaDataMap["ag"] = it.getAge()!!
            }
            if (it.getCountry() != null) {
                adMetaDataMap["co"] = it.getCountry()!!
            }
            if (it.getPincode() != null) {
                adMetaDataMap["pc"] = it.getPincode()!!
            }
            if (it.getKeywords() != null) {
                adMetaDataMap["kwrds"] = it.getKeywords()!!
            }
            if (it.getPlacementName() != null) {
                adMetaDataMap["pln"] = it.getPlacementName()!!
            }
        }
        // When adView is null, the predefined map is returned with nothing added.
        return adMetaDataMap
    }

}
