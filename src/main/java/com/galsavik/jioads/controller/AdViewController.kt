/*
 * Keeps the state of one ad slot and runs the visual change from one ad to the next. crossFade
 * fades the old view out, then either adds a native ad straight away or fades the new view in
 * through animateIn. Both paths end in performAfterRender, which shows the slot, sets
 * isAdDisplayed and, for ad types the native parser supports, starts the video now or after a
 * delay. loadVastAd selects the VAST media file and starts the instream ad once rendering has set
 * isAdDisplayed. context and adView must be set before these methods run, since they are
 * dereferenced with !!.
 */
package com.galsavik.jioads.controller

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import com.galsavik.jioads.adinterfaces.AdConstants
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.instreamads.InstreamAd
import com.galsavik.jioads.instreamads.vastparser.VastAdController
import com.galsavik.jioads.common.listeners.AdViewEventListener
import com.galsavik.jioads.mediation.partners.videoutils.JioMediationVideoController
import com.galsavik.jioads.nativeads.NativeAd
import com.galsavik.jioads.nativeads.parser.NativeAdParser
import com.galsavik.jioads.network.NetworkClient
import com.galsavik.jioads.util.Constants
import com.galsavik.jioads.util.Logger
import com.galsavik.jioads.util.Utility

/**
 * Main Controller class
 */
class AdViewController {

    private var context: Context? = null
    private var adView: JioAdView? = null
    /**
     * Delay in seconds before native video starts, read from a response header in
     * performAfterRender; forced to 0 when the video container has no children.
     */
    private var adCount: Int=0
    private var adLoader: AdLoader? = null
    private var networkClient: NetworkClient? = null
    private var adUrl: String? = null
    private var nativeAd: NativeAd? = null
    private var nativeAdParser: NativeAdParser? = null
    private var adListener: AdViewEventListener? = null
    private var isMultiAdEnabled: Boolean = false
    /**
     * Set by performAfterRender; loadVastAd starts the instream ad only after this is true.
     */
    private var isAdDisplayed: Boolean = false
    /**
     * Guards loadVastAd so startAd runs at most once; it stays false if instreamAd was null, so a
     * later call can still start the ad.
     */
    private var isAdDisplayed2: Boolean = false
    private var endIcon: Drawable? = null
    private var isAdLoaded: Boolean = false
    private var isAdStarted: Boolean = false
    /**
     * Fade-in and fade-out animations are loaded on first use and then reused by later calls.
     */
    private var animation: Animation? = null
    private var fadeOutAnimation: Animation? = null
    private var vastAdController: VastAdController? = null
    private var adContainer: ViewGroup? = null
    private var instreamAd: InstreamAd? = null
    private var vastModel: Any? = null
    private var countDownTimer: CountDownTimer? = null
    private var companionHeaderSize: Int = 0

    /**
     * Selects the media file of the VAST ad and starts the instream ad if it is still pending.
     */
    fun loadVastAd(url: String, jioMediationVideoController: JioMediationVideoController, duration: Int?, skipOffset: Int, height: Int?, width: Int?) {
        // Only a JioVastAdController is handled; any other controller type, or null, makes this
        // call do nothing.
        when (vastAdController) {
            is JioVastAdController -> {
                val vastAdController = vastAdController as JioVastAdController
                val mediaFileSelector = vastAdController.selectMediaFile(
                    url,
                    jioMediationVideoController,
                    duration,
                    skipOffset,
                    height,
                    width
                )
                // If this runs before performAfterRender, the media file is still selected but
                // vastModel is not stored and the ad does not start.
                if (isAdDisplayed && !isAdDisplayed2) {
                    instreamAd?.let {
                        vastModel = mediaFileSelector
                        it.startAd()
                        isAdDisplayed2 = true
                    }
                }
            }
        }
    }

    fun animateIn(view: View) {
        // Loaded once, so a fade-in resource the listener returns after the first call is not
        // picked up.
        if (animation == null) {
            val fadeInRes = adListener?.getFadeInRes()
            animation = when (fadeInRes) {
                null -> {
                    // The default animation is looked up by the resource name "fadein" in the
                    // app's own anim resources.
                    Logger.debug("${adView!!.getAdSpotId()}: using default refresh fade in animation")
                    AnimationUtils.loadAnimation(
                        context,
                        context!!.resources.getIdentifier("fadein", "anim", context!!.packageName)
                    )
                }
                else -> AnimationUtils.loadAnimation(context, fadeInRes)
            }
        }
        // A new listener is set on each call and replaces the previous one on the shared cached
        // Animation.
        animation!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(p0: Animation?) {
                // no-op
            }

            override fun onAnimationEnd(p0: Animation?) {
                val podListener = adListener
                // performAfterRender runs only when a listener exists and is not dismissed; with a
                // null adListener it never runs.
                if (podListener?.isDismissed() == false) {
                    this@AdViewController.performAfterRender(false)
                }
            }

            override fun onAnimationStart(p0: Animation?) {
                // no-op
            }
        })

        // A view that already has a parent cannot be added to another ViewGroup, because addView
        // throws IllegalStateException, so it is detached first.
        view.parent?.let {
            val parent = (view.parent as ViewGroup)
            parent.removeView(view)
        }
        adView!!.addView(view)
        view.startAnimation(animation)
    }

    fun crossFade(view: View, currentAd: View) {
        // Same lazy loading as animateIn, with the default resource named "fadeout".
        if (fadeOutAnimation == null) {
            val fadeOutRes = adListener?.getFadeOutRes()
            fadeOutAnimation = when (fadeOutRes) {
                null -> {
                    Logger.debug("${adView!!.getAdSpotId()}: using default refresh fade out animation")
                    AnimationUtils.loadAnimation(
                        context,
                        context!!.resources.getIdentifier("fadeout", "anim", context!!.packageName)
                    )
                }
                else -> AnimationUtils.loadAnimation(context, fadeOutRes)
            }
        }
        fadeOutAnimation!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {
                // no-op
            }

            override fun onAnimationEnd(animation: Animation) {
                val podListener = adListener
                // The old view is removed and the new ad shown only while the ad is not dismissed;
                // otherwise the faded-out view stays attached.
                if (podListener?.isDismissed() == false) {
                    view.parent?.let {
                        val parent = (view.parent as ViewGroup)
                        parent.removeView(view)
                    }
                    // Native video ads are shown directly, other ads fade in
                    val isNative = nativeAdParser != null && adView != null &&
                        nativeAdParser!!.supportsAdType(adView!!.adType)
                    // For ad types the native parser supports, the new view is added without a
                    // fade-in. Any other type is announced with onAdRefreshed and then fades in.
                    if (isNative) {
                        if (currentAd.parent != null) {
                            val parent = currentAd.parent as ViewGroup
                            parent.removeView(currentAd)
                        }
                        adView!!.addView(currentAd)
                        // With false, the native branch of performAfterRender fires onAdRefreshed
                        // itself. On the fade-in path, onAdRefreshed is called here and
                        // performAfterRender(false) does not repeat it, so each path fires it
                        // once.
                        this@AdViewController.performAfterRender(false)
                    } else {
                        adListener?.onAdRefreshed()
                        animateIn(currentAd)
                    }
                }
            }
            override fun onAnimationStart(animation: Animation) {
                // no-op
            }
        })
        view.startAnimation(fadeOutAnimation)
    }

    /**
     * Makes the rendered ad visible and, for native video ads, schedules the video after the main image time.
     */
    private fun performAfterRender(isRefresh: Boolean) {
        // adView must have a ViewGroup parent; the non-null cast throws if adView or its parent is
        // null.
        val el: ViewGroup = adView?.parent as ViewGroup
        el.visibility = View.VISIBLE
        (adView as? RelativeLayout?)?.visibility = View.VISIBLE
        isAdDisplayed = true
        // If nativeAdParser is null, neither branch runs, so only the visibility changes and
        // isAdDisplayed take effect.
        if (nativeAdParser?.supportsAdType(adView?.adType) == false) {
            Logger.info("${adView?.getAdSpotId()}: Native Custom elements rendition successful")
            adListener?.setLoadingState(false)
            fireFirstImpression2()
            if (isRefresh)
                adListener?.onAdRefreshed()
        } else if (nativeAdParser?.supportsAdType(adView?.adType) == true) {
            (adView as? RelativeLayout?)?.descendantFocusability =
                ViewGroup.FOCUS_AFTER_DESCENDANTS
            // The video container is found by tag inside adView; if it is missing, nothing below
            // runs and loading state and impressions are left unchanged.
            adContainer = (adView as RelativeLayout?)?.findViewWithTag(AdConstants.ViewTags.nativeVideoContainerTag())
            instreamAd?.setParentContainer(adContainer)
            if (adContainer != null) {
                adContainer!!.visibility = View.VISIBLE
                // Example: a header value of 3 gives adCount 3 and a postDelayed of 3000 ms before
                // showVideoAds.
                adCount = getIntHeader(Constants.ResponseHeaderKeys.Jio_MAIN_IMAGE)
                Logger.info("${adView?.getAdSpotId()}: Native Video Custom ad rendition successful")
                adListener?.onAdRefreshed()
                Logger.debug("${adView?.getAdSpotId()}: performAfterRenderFun.adType is Native video and X-Jio-MainImage value= $adCount")
                // An empty container means the main image did not load, so the video is shown at
                // once instead of after a delay.
                if (adContainer!!.childCount==0){
                    Logger.debug("${adView?.getAdSpotId()}: Image not loaded, changing delay to 0")
                    adCount = 0
                }
                // In both branches loading stops and the first impression fires. Only the
                // immediate branch sets isAdLoaded and calls renderNativeVideo here.
                if (adCount > 0) {
                    (Handler(Looper.getMainLooper())).postDelayed({
                        this@AdViewController.showVideoAds()
                    }, (adCount * 1000).toLong())
                    adListener?.setLoadingState(false)
                    fireFirstImpression2()
                } else {
                    adListener?.setLoadingState(false)
                    fireFirstImpression2()
                    Logger.debug("${adView?.getAdSpotId()}: defaultImageTime is less then or equal to 0 inside performAfterRenderFun")
                    isAdLoaded=true
                    renderNativeVideo()
                }
            }
        }
    }

    /**
     * Interstitial ads always count as visible; every other type passes the value 50 to
     * Utility.checkVisibility and returns its result.
     */
    private fun isAdVisible(ad: JioAdView) : Boolean {
        return if (ad.adType == JioAdView.AD_TYPE.INTERSTITIAL) true else Utility.checkVisibility(ad,50)
    }

}
