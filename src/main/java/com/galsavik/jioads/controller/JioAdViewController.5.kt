/*
 * Creates a native ad controller for the current ad, picks the matching load call, and handles the
 * attach callbacks that place the built view into the JioAdView or report a rendition error.
 * loadAd first moves the existing controller into nativeAd, then builds a new one whose anonymous
 * listener reads the shared fields (adType, adView, adListener, eventListener, videoContainer,
 * defaultImageTime) when a callback runs, not when it is created. onAttached takes one of three
 * paths: static native, native video, or custom native. Failures go to adView.setJioAdError for
 * native pod requests and to adListener.onAdFailed otherwise.
 */
package com.galsavik.jioads.controller

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.galsavik.jioads.adinterfaces.AdController
import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.adinterfaces.JioAdView.AD_TYPE
import com.galsavik.jioads.cdnlogging.ErrorRequestModel
import com.galsavik.jioads.common.listeners.AdViewEventListener
import com.galsavik.jioads.common.listeners.DataCallback
import com.galsavik.jioads.interstitial.JioInterstitialAdManager
import com.galsavik.jioads.nativeads.NativeAdAttachListener
import com.galsavik.jioads.nativeads.NativeAdController
import com.galsavik.jioads.network.NetworkClient
import com.galsavik.jioads.util.Constants
import com.galsavik.jioads.util.Logger
import com.galsavik.jioads.webviewhandler.WebViewHandler

class JioAdViewController {

    private var adLoader: AdLoader? = null

    /**
     * Controller made by the latest loadAd call. The next call moves it into nativeAd before
     * replacing it, so nativeAd holds the one before.
     */
    private var secondNativeAdView: NativeAdController? = null
    private var nativeAd: NativeAdController? = null
    private var adController2: AdController? = null
    private var adController: AdController? = null
    private var interstitialCallback: JioInterstitialAdManager.InterstitialType? = null
    private var webViewHandler: WebViewHandler? = null
    private var context: Context? = null
    private var adListener: AdViewEventListener? = null
    private var adRenderCount: Int = 0
    private var adType: JioAdView.AD_TYPE? = null
    private var adUrl: String? = null
    private var adView: JioAdView? = null
    private var isAdStarted: Boolean = false
    private var isMultiAdEnabled: Boolean = false
    /**
     * Delay in seconds before native video starts. It comes from a response header and is
     * multiplied by 1000 when posted, so 3 becomes 3000 ms.
     */
    private var defaultImageTime: Int = 0
    private var requestCount: Int = 0
    /**
     * Media layout found by tag inside the attached view group; it is null when the group has no
     * view with that tag, which selects the fallback render path.
     */
    private var videoContainer: ViewGroup? = null
    private var ccbValue: String? = null
    private var networkClient: NetworkClient? = null
    /**
     * Only checked for null, as part of deciding whether the native container is valid.
     */
    private var eventListener: DataCallback? = null

    /**
     * Builds a new NativeAdController, then starts exactly one load: in-feed, content stream or
     * dynamic display when creative type is 0, otherwise custom native population. Results come
     * back through the listener passed to the controller.
     */
    fun loadAd() {

        // Keeps the previous controller in nativeAd; without this step it would be dropped when
        // the new one is assigned below.
        if (secondNativeAdView != null) {
            nativeAd = secondNativeAdView
        }

        // adListener must be non-null here, because the !! throws before the controller is built.
        secondNativeAdView =
            NativeAdController(
                context,
                adController2,
                adView,
                adListener!!,
                object : NativeAdAttachListener {

                    /**
                     * called after native ad is loaded. Starts rendering of the ad
                     */
                    override fun onAttached(viewGroup: ViewGroup?) {

                        // The check is "!= false", so a null listener counts as destroyed and the
                        // callback does nothing.
                        if (adListener?.isAdDestroyed() != false) {
                            return
                        }

                        // Native formats render here; anything else falls through to custom native handling
                        if ((adType == AD_TYPE.INFEED
                                    || adType == AD_TYPE.CONTENT_STREAM
                                    || adType == AD_TYPE.DYNAMIC_DISPLAY)
                            && (isRenderingInProgress() || adListener?.getCreativeType() == 0)
                        ) {

                            // Leaves the container as it is while the instream view reports that
                            // it is playing.
                            if (getInstreamAdView() != null && getInstreamAdView()?.isAdPlaying() == true){
                                return
                            }
                            else{
                                // Clears earlier children so that only the new ad view stays in
                                // the container.
                                adView?.removeAllViews()

                                // Dynamic display sizes from getDynamicAdSize with the 970x250
                                // preset; other native types use getAdDimensions. A null size ends
                                // the render with a rendition error.
                                val dimensions: IntArray = if (adType != AD_TYPE.DYNAMIC_DISPLAY) {
                                    // Non-dynamic types must get non-null dimensions, because the
                                    // !! throws instead of reporting an error.
                                    getAdDimensions()!!
                                } else {
                                    Logger.logDebug("Ad type is dynamic so considering getContainerSize()")
                                    getDynamicAdSize(Constants.DynamicDisplaySize.SIZE_970x250.getDynamicSize()) ?: run {
                                        val error = JioAdError.Companion.createError(JioAdError.JioAdErrorType.ERROR_RENDITION_ERROR).apply {
                                            errorDescription = "Dimensions are null"
                                        }

                                        // For pod requests with native support, the error is
                                        // stored on the view with setJioAdError and onAdFailed is
                                        // not called.
                                        if (isNativeAdSupported()
                                            && adListener != null
                                            && adListener!!.isPodRequest()
                                        ) {
                                            adView?.setJioAdError(error, false)
                                            return
                                        }

                                        adListener?.onAdFailed(
                                            error,
                                            false,
                                            ErrorRequestModel.ErrorSeverity.HIGH, getAdId2(),
                                            "showNativeOrDynamicAd",
                                            "JioAdViewController",
                                            "Dimensions are null"
                                        )

                                        return
                                    }
                                }

                                // The first element is the width and the second is the height, in
                                // the order RelativeLayout.LayoutParams takes them.
                                val lparams = RelativeLayout.LayoutParams(dimensions[0], dimensions[1])
                                lparams.addRule(RelativeLayout.CENTER_IN_PARENT)

                                // Add the ad view unless it is the JioAdView itself
                                if (viewGroup !is JioAdView) {
                                    adView?.addView(viewGroup, lparams)
                                }
                            }

                            if (adType == AD_TYPE.INFEED
                                || adType == AD_TYPE.CONTENT_STREAM
                                || adType == AD_TYPE.DYNAMIC_DISPLAY
                            ) {
                                // If nativeAdParser is null, both this check and the video check
                                // below give null, so neither the static path nor the video path
                                // runs.
                                if (nativeAdParser?.isNativeVideo(adView?.adType) == false) {
                                    // The container counts as valid only when eventListener is set
                                    // and adView is attached to a parent.
                                    if (eventListener != null && adView?.parent != null) {
                                        if (adType == AD_TYPE.INFEED) {
                                            Logger.logInfo("${adView?.adSpotId}: Native In-feed ad rendition successful")
                                        } else if (adType == AD_TYPE.CONTENT_STREAM) {
                                            Logger.logInfo("${adView?.adSpotId}:  Native Content Stream elements rendition successful")
                                        } else {
                                            Logger.logInfo("${adView?.adSpotId}: Native Dynamic Display ad rendition successful")
                                        }
                                        // Order on success: make the view visible, clear the
                                        // loading state, fire the first impression, then report
                                        // the render.
                                        adView?.setVisibility(View.VISIBLE)
                                        adListener?.updateLoadingState(false)

                                        fireFirstImpression2()
                                        adListener?.onAdRendered()
                                        return

                                    } else {
                                        Logger.logErrorMessage("${adView?.adSpotId}: Native ad container is not valid")
                                        val error = JioAdError.Companion.createError(JioAdError.JioAdErrorType.ERROR_RENDITION_ERROR).apply {
                                            errorDescription = "Passed Native ad container is not valid"
                                        }

                                        if (isNativeAdSupported()
                                            && adListener != null
                                            && adListener!!.isPodRequest()
                                        ) {
                                            adView?.setJioAdError(error, false)
                                            return
                                        }

                                        adListener?.onAdFailed(
                                            error,
                                            false,
                                            ErrorRequestModel.ErrorSeverity.HIGH,
                                            getAdId2(),
                                            "showNativeOrDynamicAd",
                                            "JioAdViewController",
                                            "Passed Native ad container is not valid"
                                        )
                                        return
                                    }
                                }
                            }
                            // Native video path. It only acts for content stream and dynamic
                            // display, so in-feed native video ends here without rendering.
                            if (nativeAdParser?.isNativeVideo(adView?.adType) == true) {

                                if (adType == AD_TYPE.CONTENT_STREAM
                                    || adType == AD_TYPE.DYNAMIC_DISPLAY
                                ) {

                                    // Lets the descendants of the ad view take focus before the ad
                                    // view does, as the player view inside it is a descendant.
                                    adView?.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS)
                                    Logger.logDebug("adType is Native video")
                                    videoContainer = viewGroup?.findViewWithTag(AdController.ViewTag.getMediaLayoutTag())
                                    // The instream view is given the media layout before it is
                                    // checked for null, so it may receive null.
                                    getInstreamAdView()?.setParentContainer(videoContainer)
                                    videoContainer?.let {
                                        it.setVisibility(View.VISIBLE)
                                        // The default image stays on screen for this many seconds
                                        // before video rendering starts.
                                        defaultImageTime = getIntHeader(Constants.ResponseHeaderKeys.Jio_MAIN_IMAGE)

                                        // onAdRendered is reported as soon as the media layout
                                        // exists, before the video itself renders.
                                        adListener?.onAdRendered()
                                        Logger.logDebug("adType is Native video and X-Jio-MainImage value= $defaultImageTime")
                                        // An empty media layout forces the delay to 0. For
                                        // example, a header value of 5 with no children starts the
                                        // video at once.
                                        if (videoContainer != null && videoContainer?.childCount == 0) {
                                            Logger.logDebug("Image not loaded, changing delay to 0")
                                            defaultImageTime = 0
                                        }
                                        if (defaultImageTime > 0) {
                                            // The loading state is cleared and the impression is
                                            // fired now; setAdLoading(true) and renderNativeVideo
                                            // run on the main thread after the delay.
                                            Handler(Looper.getMainLooper()).postDelayed(
                                                {
                                                    run {
                                                        Logger.logDebug("Showing video ads after $defaultImageTime seconds")
                                                        setAdLoading(true)
                                                        renderNativeVideo()
                                                    }
                                                },
                                                (defaultImageTime * 1000).toLong(),
                                            )
                                            adListener?.updateLoadingState(false)

                                            fireFirstImpression2()
                                        } else {
                                            adListener?.updateLoadingState(false)

                                            fireFirstImpression2()
                                            Logger.logDebug("defaultImageTime is less then or equal to 0 inside showNativeOrDynamicAd")
                                            setAdLoading(true)
                                            renderNativeVideo()
                                        }
                                        // This return leaves onAttached from inside let, so the
                                        // run block after the elvis runs only when videoContainer
                                        // is null.
                                        return
                                    }?: run {
                                        Logger.logDebug("Media layout is null so calling adRender()")
                                        adView?.let {
                                            it.setVisibility(View.VISIBLE)
                                        }
                                        adListener?.updateLoadingState(false)

                                        fireFirstImpression2()
                                        adListener?.onAdRendered()
                                        // The refresh timer is set on render only in this
                                        // no-media-layout path.
                                        adView?.setRefreshTimerOnRender()
                                        return

                                    }
                                }
                            }
                        } else {
                            // Custom native path. It is reached when the type is not one of the
                            // three native types, or when rendering is not in progress and
                            // creative type is not 0.
                            if (adView?.adType == AD_TYPE.CUSTOM_NATIVE) {

                                if (getInstreamAdView() != null && getInstreamAdView()?.isAdPlaying() == true){
                                    return
                                }
                                else{
                                    // The current first child, if any, is the old layout that the
                                    // cross-fade starts from.
                                    var adViewLayout: View? = null
                                    if (adView!!.childCount > 0) {
                                        adViewLayout = adView!!.getChildAt(0)
                                    }

                                    // When the custom container is null, nothing is shown and no
                                    // error is reported.
                                    val customNativeView = adListener!!.getCustomNativeContainer()
                                    if (adListener != null && customNativeView != null) {
                                        customNativeView.visibility = View.VISIBLE

                                        // With an old layout and refresh animation on, the views
                                        // cross-fade. Otherwise the container replaces all
                                        // children and refreshAd(true) runs.
                                        if (adViewLayout != null && adListener!!.isRefreshAnimationEnabled()) {
                                            Logger.logDebug("${adView!!.adSpotId}: refresh animation enabled")
                                            crossFade(adViewLayout, customNativeView)
                                        } else {
                                            Logger.logDebug("${adView!!.adSpotId}: else of isRefreshAnimationEnabled")
                                            adView!!.removeAllViews()
                                            adView!!.addView(customNativeView)
                                            refreshAd(true)
                                        }
                                    }
                                }

                            } else {
                                Logger.logErrorMessage("wrong adType")
                            }
                        }
                    }

                    // Marks the ad as failed, builds the error text, then routes the error the
                    // same way as the render failures in onAttached.
                    override fun onAttachFailed(errorMessage: String?) {

                        if (adListener?.isAdDestroyed() != false) {
                            return
                        }

                        Logger.logDebug("${adView?.adSpotId}: onAttachFailed : $errorMessage")

                        adView?.adState = JioAdView.AdState.FAILED
                        val adErrorType = JioAdError.JioAdErrorType.ERROR_RENDITION_ERROR

                        val error = JioAdError.Companion.createError(adErrorType)
                        var errorMsg: String? = null

                        // The first matching branch wins, so native types with creative type 0
                        // always use their own prefix even when a message is given. For example,
                        // INFEED with creative type 0 and message "x" gives "Error in rendering
                        // native infeed Ad.x". A null message in the last branch gives "Error in
                        // rendering custom native Ad.null".
                        when {
                            adType == AD_TYPE.INFEED
                                    && adListener?.getCreativeType() == 0 -> {
                                errorMsg = "Error in rendering native infeed Ad.$errorMessage"
                                error.errorDescription = errorMsg
                            }
                            adType == AD_TYPE.CONTENT_STREAM
                                    && adListener?.getCreativeType() == 0 -> {
                                errorMsg = "Error in rendering native content stream Ad.$errorMessage"
                                error.errorDescription = errorMsg
                            }
                            adType == AD_TYPE.DYNAMIC_DISPLAY
                                    && adListener?.getCreativeType() == 0 -> {
                                errorMsg = "Error in rendering Display Ad.$errorMessage"
                                error.errorDescription = errorMsg
                            }
                            errorMessage != null && !errorMessage.isEmpty() -> {
                                errorMsg = errorMessage
                                error.errorDescription = errorMsg
                            }
                            else -> {
                                errorMsg = "Error in rendering custom native Ad.$errorMessage"
                                error.errorDescription = errorMsg
                            }
                        }

                        if (isNativeAdSupported()
                            && adListener != null
                            && adListener!!.isPodRequest()
                        ) {
                            adView?.setJioAdError(error, false)
                            return
                        }

                        // Dynamic display failures also set the failed-to-load flag on the view
                        // before onAdFailed is called.
                        if (adType == AD_TYPE.DYNAMIC_DISPLAY) {
                            adView?.setisOnAdFailedToLoad(true)
                        }
                        // Unlike the failures in onAttached, this call passes true as its second
                        // argument.
                        adListener?.onAdFailed(
                            error,
                            true,
                            ErrorRequestModel.ErrorSeverity.HIGH, getAdId2(),
                            "showNativeOrDynamicAd:onAttachFailed",
                            "JioAdViewController",
                            errorMsg
                        )

                    }
                }
            )

        // Only one load call runs; each native branch returns. All three native types need
        // creative type 0, and anything else falls to custom native.
        if(adType == AD_TYPE.INFEED
            && adListener?.getCreativeType() == 0) {
            Logger.logInfo("${adView?.adSpotId}: Loading In-feed Ad")
            secondNativeAdView?.loadInFeedAd()
            return
        }
        if(adType == AD_TYPE.CONTENT_STREAM
            && adListener?.getCreativeType() == 0) {
            Logger.logInfo("${adView?.adSpotId}: Loading Content Stream Ad")
            secondNativeAdView?.loadContentStreamAd()
            return
        }
        if(adType == AD_TYPE.DYNAMIC_DISPLAY
            && adListener?.getCreativeType() == 0) {
            Logger.logInfo("${adView?.adSpotId}: Loading Native Dynamic Display Ad")
            secondNativeAdView?.loadDynamicDisplayAd()
            return
        }
        // The custom container is made invisible before it is populated; onAttached makes it
        // visible again. Both !! throw if the container is null.
        if(adListener != null
            && secondNativeAdView != null) {
            Logger.logInfo("${adView?.adSpotId}: Loading Custom Native Ad")
            adListener!!.getCustomNativeContainer()!!.setVisibility(View.INVISIBLE)

            secondNativeAdView!!.populateAdViews(adListener!!.getCustomNativeContainer())
            return
        }
    }
}
