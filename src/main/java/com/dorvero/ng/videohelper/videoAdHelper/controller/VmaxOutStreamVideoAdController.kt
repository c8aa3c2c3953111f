/*
 * Turns the first parsed VAST ad into a playable outstream video: it builds event tracking from
 * the ad's URLs, picks a media URL and skip delay, then creates and configures a video player
 * plugin and asks it to cache the media. The settings, timeout and helper listener are held in
 * fields and read during prepare, so their setters must run before prepare for them to take
 * effect. Inside prepare the tracker is built before the ad meta, so an empty media URL can still
 * be reported through the error trackers. Player callbacks are then forwarded to the helper
 * listener, and lifecycle calls are passed to the player.
 */
package com.dorvero.ng.videohelper.videoAdHelper.controller

import android.content.Context
import android.content.Intent
import android.view.ViewGroup

import com.dorvero.ng.core.VmaxManager
import com.dorvero.ng.error.VmaxError
import com.dorvero.ng.interfaces.VmaxAd
import com.dorvero.ng.interfaces.VmaxAdHelperListener
import com.dorvero.ng.interfaces.VmaxVideoPlayerListener
import com.dorvero.ng.internal.VmaxEventMeta
import com.dorvero.ng.internal.VmaxEventTracker
import com.dorvero.ng.model.VmaxAdInfo
import com.dorvero.ng.utilities.VmaxLogger
import com.dorvero.ng.vasthelper.VmaxVastParserController
import com.dorvero.ng.vasthelper.model.VastAdMeta
import com.dorvero.ng.vasthelper.model.VmaxEachAd
import com.dorvero.ng.vasthelper.util.VmaxVastMediaSelector
import com.dorvero.ng.videohelper.error.VmaxVideoError
import com.dorvero.ng.videohelper.error.VmaxVideoException
import com.dorvero.ng.videohelper.videoAdHelper.companions.VmaxCompanionReceivedListener
import com.dorvero.ng.videohelper.videoAdHelper.internal.VmaxVideoAdSettings
import com.dorvero.ng.videohelper.videoAdHelper.internal.VmaxVmaxVastAdEventTracker
import com.dorvero.ng.videohelper.videoPlayerPlugin.VmaxVPP
import com.dorvero.ng.videohelper.videoPlayerPlugin.VmaxVPPFactory

/**
 * Acts both as the controller driven by the ad helper and as the listener that the player reports
 * back to.
 */
internal class VmaxOutStreamVideoAdController : VmaxVideoAdController, VmaxVideoPlayerListener {
    private var context: Context? = null
    private var vmaxVastParserController: VmaxVastParserController? = null
    /**
     * Kept so that the player's cache call receives the same markup that was passed to prepare.
     */
    private var vastMarkup: String? = null
    private var vastAdMeta: VastAdMeta? = null
    /**
     * The single ad object built by prepare, holding the chosen media URL, skip delay and event
     * interface.
     */
    private var eachAd: VmaxEachAd? = null
    private var vmaxAdHelperListener: VmaxAdHelperListener? = null
    private var vmaxVPP: VmaxVPP? = null
    private var vmaxEventTracker: VmaxEventTracker? = null
    /**
     * Read by prepareAdMeta, prepareTracker, prepareVPP and the completion and start checks, so it
     * must be set before prepare.
     */
    private var videoAdSettings: VmaxVideoAdSettings? = null
    /**
     * Passed to the player unchanged, including when it is null.
     */
    private var mediaLoadTimeout: Int? = null


    override fun prepare(
        context: Context?,
        vastParserController: VmaxVastParserController?,
        markup: String?
    ) {
        this.context = context
        vmaxVastParserController = vastParserController
        vastMarkup = markup //used for caching
        try {
            // Only the first model in the parser's list is used, and it is read as a VastAdMeta.
            vastAdMeta = vmaxVastParserController!!.adModelList[0] as VastAdMeta
            eachAd = VmaxEachAd()

            //listeners
            prepareTracker(eachAd!!)
            //ad meta and qualifies ad url
            prepareAdMeta(eachAd!!)

            //if media url null or empty invoke prepareFailure
            if (eachAd!!.mediaUrl == null || eachAd!!.mediaUrl!!.isEmpty()) {
                // The same error code is used here and in the catch block below, so both failure
                // paths report identically.
                val error: VmaxError = VmaxVideoError(401)
                // Fires the ad's error tracking URLs with the numeric code as the value for the
                // "{errorcode}" token; if the tracker was not built, this step is skipped.
                vmaxEventTracker?.onError(
                    "error",
                    "{errorcode}",
                    error.errorCode.toString()
                )
                vmaxAdHelperListener?.onPrepareFailed(error)
            } else {
                //if media url not null or empty prepare for playing
                prepareVPP(eachAd!!)
            }
        } catch (e: VmaxVideoException) {
            // A VmaxVideoException is logged and reported to the listener as a prepare failure.
            VmaxLogger.showErrorLog("Error in Video helper : " + e.message)
            vmaxAdHelperListener?.onPrepareFailed(VmaxVideoError(401))
        }
    }


    @Throws(VmaxVideoException::class)
    private fun prepareAdMeta(podAd: VmaxEachAd) {
        try {
            val mediaSelector = VmaxVastMediaSelector()
            podAd.mediaUrl =
                mediaSelector.getAdUrl(vastAdMeta!!.mediaFiles) //gets qualified url
            podAd.mediaType = mediaSelector.getMediaType()
            // For a rewarded ad the skip delay is always -1, whatever the VAST skip offset is;
            // otherwise the VAST offset is copied as is.
            if (videoAdSettings != null && videoAdSettings!!.isRewardedAd){
                podAd.skipDelay = -1
            }else {
                podAd.skipDelay = vastAdMeta!!.skipOffset
            }
            VmaxLogger.showDebugLog("VmaxOutStreamVideoAdController prepareVPP() ::  qualifiedMediaUrl = " + podAd.mediaUrl)
            VmaxLogger.showDebugLog("VmaxInstreamVideoAdHelper prepareVPP() ::  skipDelay = " + podAd.skipDelay)
        } catch (e: VmaxVideoException) {
            // Rewraps the exception so that prepare's catch handles it, with a fallback message
            // when the original has none.
            throw VmaxVideoException(
                e.message ?: "Error in preparing ad meta for video"
            )
        }
    }

    @Throws(VmaxVideoException::class)
    private fun prepareTracker(podAd: VmaxEachAd) {
        try {
            VmaxLogger.showDebugLog("VmaxOutStreamVideoAdController :: prepareTracker()")
            //Video Event Meta, used by the Tracker
            val videoEventMeta = VmaxEventMeta()
            // When there is no ad meta, no tracker or event interface is built and
            // vmaxEventTracker stays null.
            if (vastAdMeta != null) {
                //set url events
                videoEventMeta.addEvent(
                    "impression",
                    vastAdMeta!!.mImpressionUrls
                )
                videoEventMeta.addEvent(
                    "click",
                    vastAdMeta!!.mClickTrackingUrls
                )
                videoEventMeta.addEvent(
                    "error",
                    vastAdMeta!!.mErrorUrls
                )

                //set tracking events
                val mTrackingEvents = vastAdMeta!!.mTrackingEvents
                // Each tracking event is added under its own event name, next to the fixed
                // impression, click and error groups.
                if (mTrackingEvents != null) {
                    for (trackingEvent in mTrackingEvents) {
                        videoEventMeta.addEvent(
                            trackingEvent.event!!,
                            trackingEvent.trackingUrl!!
                        )
                    }
                }
                //set created meta to Tracker
                vmaxEventTracker = VmaxEventTracker(videoEventMeta)

                //create and set VastAdEventTracker to podAd
                podAd.vmaxVastAdEventInterface = VmaxVmaxVastAdEventTracker()
                (podAd.vmaxVastAdEventInterface as VmaxVmaxVastAdEventTracker).setClickUrl(
                    vastAdMeta!!.getVastDeepLinkUrl(),
                    vastAdMeta!!.getMClickThroughUrl()
                )
                (podAd.vmaxVastAdEventInterface as VmaxVmaxVastAdEventTracker?)!!.setTracker(
                    vmaxEventTracker
                )
                (podAd.vmaxVastAdEventInterface as VmaxVmaxVastAdEventTracker).setMediaAdEventListener(
                    videoAdSettings?.getListener()
                )
                // Open measurement parameters are passed on only when the ad meta provides them.
                if (vastAdMeta?.getOmTrackerParams() != null) {
                    (podAd.vmaxVastAdEventInterface as VmaxVmaxVastAdEventTracker).setOmTrackerParams(
                        vastAdMeta?.getOmTrackerParams()!!
                    )
                }
                // Viewability is turned off only when the settings explicitly ask for it; null
                // settings leave it on.
                if (videoAdSettings?.disableViewability == true) {
                    (podAd.vmaxVastAdEventInterface as VmaxVmaxVastAdEventTracker).disableViewability()
                }
            }
        } catch (e: Exception) {
            // Any failure while building the tracker becomes a VmaxVideoException, which prepare
            // reports as a prepare failure.
            throw VmaxVideoException("Error in preparing tracker for video")
        }
    }

    private fun prepareVPP(eachAd: VmaxEachAd) {
        // The player is looked up by this fixed factory key; if the factory returns null, the
        // whole setup and the cache call are skipped.
        vmaxVPP = VmaxVPPFactory.getVPP("OutstreamExoVPP")
        vmaxVPP?.let {
            it.init(context)
            it.setVideoPlayerListener(this)
            it.setMediaLoadTimeout(mediaLoadTimeout)
            if (videoAdSettings?.enableReplay == true) it.enableVideoReplay()

            // Apply the app-level mute state to the ad settings if set
            if (VmaxManager.getInstance()!!.isAppMuted() != null) {
                videoAdSettings?.muteWhenStart = VmaxManager.getInstance()!!.isAppMuted()
            }
            if (videoAdSettings?.muteWhenStart == true) it.muteWhenStart()
            if (videoAdSettings?.isInterstitialAd == true) it.isInterstitialAd()

            //handle ad click
            if ((vastAdMeta?.getVastDeepLinkUrl()?.isNotEmpty() == true) ||
                (vastAdMeta?.getMClickThroughUrl()?.isNotEmpty() == true)) it.isCtaUrlAvailable()
            // Caching runs last, after every option is applied; the player reports its results
            // through the listener set above.
            it.cache(vastMarkup, eachAd) //caches the video
        }
    }

    /**
     * Called when the player itself closes; the skipped flag does not change what happens here.
     */
    override fun onClose(isSkipped: Boolean) {
        vmaxVPP?.release()
        vmaxAdHelperListener?.onClosed()
    }

    /**
     * An external close first tells the player to close the ad, then releases it, then notifies
     * the listener.
     */
    override fun close() {
        vmaxVPP?.closeAd()
        vmaxVPP?.release()
        vmaxAdHelperListener?.onClosed()
    }

    override fun handleAdClick() {

    }

    override fun show(adContainer: ViewGroup?, adLayoutId: Int) {
        vmaxVPP?.show(adContainer, adLayoutId)
    }

    override fun startVideoIfNotStarted() {
        VmaxLogger.showDebugLog("VmaxOutstreamVideoAdController :: startVideoIfNotStarted #######")
        vmaxVPP?.startVideo()
    }


    override fun setCompanionReceivedListener(companionReceivedListener: VmaxCompanionReceivedListener?) {
    }

    override fun setVmaxAdAssetListener(vmaxAdHelperListener: VmaxAdHelperListener?) {
        this.vmaxAdHelperListener = vmaxAdHelperListener
    }

    /**
     * No video-specific fields are added; the same object is returned.
     */
    override fun populateAdditionalMeta(vmaxAdInfo: VmaxAdInfo): VmaxAdInfo {
        return vmaxAdInfo
    }

    override fun onPrepared() {
        vmaxAdHelperListener?.onPrepared()
    }

    override fun onRendered() {
        vmaxAdHelperListener?.onRendered()
    }

    override fun onPrepareError(errorObj: VmaxError) {
        vmaxAdHelperListener?.onPrepareFailed(errorObj)
    }

    override fun onRenderError(errorObj: VmaxError) {
        vmaxAdHelperListener?.onRenderFailed(errorObj)
    }

    override fun onCompleted() {
        // Refresh is re-enabled on every completion, before the rewarded check.
        videoAdSettings?.getVmaxVideoRefreshListener()?.enableRefresh()
        try {
            if (videoAdSettings != null && videoAdSettings!!.isRewardedAd) {
                // The completion broadcast is sent only for rewarded ads; any failure, such as a
                // null context, is ignored.
                val intent = Intent("com.dorvero.REWARDED_AD_BROADCAST")
                intent.putExtra(
                    "Action_Name",
                    "AdCompleted"
                )
                context!!.sendBroadcast(intent)
            }
        } catch (ignored: Exception) {
            // Ignore exception during rewarded ad broadcast
        }
    }

    override fun onPause() {
        // Pause and resume are ignored until prepareVPP has created a player.
        if (vmaxVPP != null) vmaxVPP!!.pause()
    }

    override fun onResume() {
        if (vmaxVPP != null) vmaxVPP!!.resume()
    }

    override fun onClicked() {
        vmaxAdHelperListener?.onClicked()
    }

    override fun onOrientationChanged(requestedOrientation: VmaxAd.RequestedOrientation) {
        // Portrait collapses the ad, and every other orientation expands it.
        if (requestedOrientation === VmaxAd.RequestedOrientation.PORTRAIT) {
            vmaxVPP?.collapseAd()
        } else {
            vmaxVPP?.expandAd()
        }
    }

    /**
     * Fires the VAST click trackers through the ad's event interface; it does nothing if prepare
     * has not built that interface.
     */
    fun fireClickTracker() {
        try {
            VmaxLogger.showDebugLog("Firing Vast Click Trackers")
            eachAd?.let {
                it.vmaxVastAdEventInterface?.let { vastEventInterface ->
                    vastEventInterface.tracker?.onClick()
                }
            }
        } catch (ignored: Exception) {
            // Ignore exception when firing vast click trackers
        }
    }

    override fun shouldStartVideoImmediately(): Boolean {
        // Requires that the video ad settings were set; the video starts at once unless the
        // settings disable immediate start.
        val disableStart = videoAdSettings?.disableImmediateVideoStart!!
        return !disableStart
    }

    override fun setMediaLoadTimeout(timeout: Int?) {
        this.mediaLoadTimeout = timeout
    }

    override fun setVideoAdSettings(videoAdSettings: VmaxVideoAdSettings?) {
        this.videoAdSettings = videoAdSettings
    }

}
