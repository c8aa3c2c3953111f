/*
 * Declares the contract between an ad view and whatever drives it. Events arrive through the on*
 * methods: response, load, render, playback, progress, skip and close. State is pushed in through
 * the set* methods, and the remaining methods are queries the implementer answers. Many return
 * types are nullable, so callers must handle a missing loader, controller, container, timer, error
 * or count. The interface itself enforces no call order.
 */
package com.galsavik.jioads.common.listeners

import android.os.CountDownTimer
import android.view.ViewGroup
import com.galsavik.jioads.adinterfaces.JioAd
import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.adinterfaces.JioAdsLoader
import com.galsavik.jioads.cdnlogging.ErrorLogFlags
import com.galsavik.jioads.cdnlogging.ErrorRequestModel
import com.galsavik.jioads.controller.JioAdViewController
import com.galsavik.jioads.util.Constants

interface AdViewEventListener {
    fun onAdResponse(responseType: Int)
    fun onAdLoaded(jioAd: JioAd, isLastAd: Boolean)
    /**
     * Carries logging context alongside the error: severity, ad id, method name, class name and a
     * description. Each of these may be null, so a caller can leave any of them out. The
     * shouldStartFiboTimer flag is passed through as given.
     */
    fun onAdError(
        jioAdError: JioAdError,
        shouldStartFiboTimer: Boolean,
        severity: ErrorRequestModel.ErrorSeverity?,
        adId: String?,
        methodName: String?,
        className: String?,
        errorDescForLogging: String?
    )

    fun onCloseRequested()

    fun onAdRendered()
    fun setVideoMuted(muteVideo: Boolean)
    /**
     * The second argument is the remaining time. In onVideoProgress the second argument is
     * progress, so the two methods must not be swapped.
     */
    fun onProgressUpdate(totalDuration: Long, remainingDuration: Long)

    fun isClickable(): Boolean
    fun getAdPosition(): Int?
    fun onVideoCompleted()
    fun setAdCompleted(flag: Boolean)
    fun onPlayStarted()
    fun onPlayPaused()
    fun onTrackChanged(jioAdView: JioAdView, trackNumber: Int)
    fun onAdStatusChanged(adStatus: Int, isCalledByDev: Boolean)
    fun resetAdState()
    fun onVideoStarted()
    fun onAdCollapsed()
    fun isRewardEligible(): Boolean
    fun onAdExpand()
    /**
     * Paired with setTimer. setTimer accepts null, and getTimer may return null when no timer is
     * held.
     */
    fun getTimer(): CountDownTimer?
    fun setAdState(newAdState: JioAdView.AdState)

    fun onVideoError()

    fun setMediaPlayBack(mediaPlayback: JioAdView.MediaPlayBack)
    fun getAdDisplayCount(): Int
    fun setAdId(adId: String)
    fun setSkipEnabled(skip: Boolean)

    fun onAdFinished()
    fun onTimeUpdate(time: Long)
    fun setTimer(timer: CountDownTimer?)
    fun setInteracted(interacted: Boolean)
    fun onVideoSkipped()
    /**
     * Completion and reward eligibility are separate flags, so any combination of the two can be
     * reported.
     */
    fun onVideoFinished(
        isVideoCompleted: Boolean,
        isEligibleForReward: Boolean
    )
    fun setPaused(flag: Boolean)
    fun onSkipAvailable()
    fun setWaiting(isWaiting: Boolean)
    fun setCompletedView(isCompletedView: Boolean)
    fun setAdView(jioAdView: JioAdView)
    fun isMediaReady(): Boolean
    fun setUid(uid: String)
    fun getMetaData(): MutableMap<String,String>?
    fun getLayoutIds(): IntArray?
    fun isInterstitial(): Boolean
    fun isInstream(): Boolean
    fun getAdsLoader(): JioAdsLoader?
    fun isFullScreen(): Boolean
    fun isVideoAd(): Boolean
    fun getMediaType(): JioAds.MediaType?
    fun getAdViewController(): JioAdViewController?
    fun hasAdText(): Boolean
    fun isAdDisplayed(): Boolean
    /**
     * Returns the same type as getErrorFlags. Whether both return one shared object is up to the
     * implementer.
     */
    fun getErrorLogFlags(): ErrorLogFlags?
    fun getProgressPercent(): Int
    fun getAdPodVariant(): Constants.AdPodVariant?
    fun getDuration(): Long
    fun getPlaybackPosition(): Long?
    fun getAdCount(): Int?
    fun isAdPodActive(): Boolean
    fun isTracked(): Boolean
    fun isLoaded(): Boolean
    fun isFetching(): Boolean
    fun isAdPlaying(): Boolean
    fun resolveAdUrl(adId: String): String?
    fun getVideoWidth(): Int?
    fun isCompanionShown(): Boolean
    fun isMuted(): Boolean
    fun isSkippable(): Boolean
    fun isPlaying(): Boolean
    fun isVideoReady(): Boolean
    fun isDisplayed(): Boolean
    fun getErrorFlags(): ErrorLogFlags?
    fun onVideoClose()
    fun getVolume(): Int
    fun isAdFinished(): Boolean
    fun isCompleted(): Boolean
    fun getAdIndex(): Int
    fun getAdError(): JioAdError?
    fun onAdCompleted()
    fun isVideoPrepared(): Boolean
    fun onVideoPause()
    fun isSurfaceReady(): Boolean
    fun getAdContainer(): ViewGroup?
    fun getAdSpotId(): String?
    fun setProductId(productId: String)
    /**
     * Takes total duration and progress, whereas onProgressUpdate takes the remaining time.
     */
    fun onVideoProgress(totalDuration: Long, progress: Long)
    fun getAdStatus(): Int
    fun getSkipOffset(): Int?
    fun getRetryCount(): Int
    fun getElapsedTime(): Long
    fun getAdTitle(): String?
    fun getCtaText(): String?
    fun openCtaUrl(ctaUrl: String)
    fun getAdWidth(): Int
}
