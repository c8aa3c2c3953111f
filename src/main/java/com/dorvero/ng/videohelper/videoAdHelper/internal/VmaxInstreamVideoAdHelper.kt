/*
 * Prepares and plays instream video ads from VAST markup. prepare starts a new parser; when
 * parsing completes, it picks a pod controller for several ads or a single-ad controller. It then
 * copies the stored listener, companion listener, cache mode, timeout and settings into that
 * controller and asks it to prepare with the same parser and markup. A failed parse, or a parse
 * that yields no ad list, reports onPrepareFailed. Playback calls are forwarded to the controller
 * and do nothing before it exists. populateAdditionalMeta and cacheMediaIfNotCached, however, need
 * prepare to have succeeded.
 */
package com.dorvero.ng.videohelper.videoAdHelper.internal

import android.content.Context
import android.view.ViewGroup

import com.dorvero.ng.enums.CacheMode
import com.dorvero.ng.error.VmaxError
import com.dorvero.ng.interfaces.VmaxAd
import com.dorvero.ng.interfaces.VmaxAdHelper
import com.dorvero.ng.interfaces.VmaxAdHelperListener
import com.dorvero.ng.model.VmaxAdInfo
import com.dorvero.ng.utilities.VmaxLogger
import com.dorvero.ng.vasthelper.VmaxVastParserController
import com.dorvero.ng.vasthelper.interfaces.IVmaxVastHelperListener
import com.dorvero.ng.videohelper.videoAdHelper.companions.VmaxCompanionReceivedListener
import com.dorvero.ng.videohelper.videoAdHelper.controller.VmaxInstreamAdPodController
import com.dorvero.ng.videohelper.videoAdHelper.controller.VmaxSingleInstreamAdController
import com.dorvero.ng.videohelper.videoAdHelper.controller.VmaxVideoAdController

class VmaxInstreamVideoAdHelper : VmaxAdHelper {

    private var context: Context? = null
    private var vmaxAdHelperListener: VmaxAdHelperListener? = null
    private var vmaxVastParserController: VmaxVastParserController? = null
    /**
     * The default, used unless setCacheMode runs before parsing completes.
     */
    private var cacheMode = CacheMode.FULL_CACHING
    private var companionReceivedListener: VmaxCompanionReceivedListener? = null
    private var videoAdController: VmaxVideoAdController? = null
    private var videoAdSettings: VmaxVideoAdSettings? = null
    /**
     * Null unless set; passed to the controller unchanged, so its meaning is up to the controller.
     */
    private var mediaLoadTimeout: Int? = null

    /**
     * The listener, companion listener, cache mode, media load timeout and video settings are read
     * only when parsing completes. Set them before this call.
     */
    override fun prepare(context: Context?, vastMarkup: String?) {
        this.context = context
        // Each prepare replaces the parser and, on success, the controller. The parser listener is
        // attached before parseXML is called.
        vmaxVastParserController = VmaxVastParserController()
        VmaxLogger.showDebugLog("VmaxInstreamVideoAdHelper :: prepare()")
        vmaxVastParserController!!.iVmaxAdParserListener = object : IVmaxVastHelperListener {
            override fun onComplete() {
                VmaxLogger.showDebugLog("VmaxInstreamVideoAdHelper onParseComplete() ")
                // A null list is reported as onPrepareFailed(null), so the listener gets no error
                // object in this case.
                val adModels = vmaxVastParserController!!.adModelList
                if (adModels != null) {
                    // more than one ad in the VAST response means an ad pod
                    videoAdController = if (adModels.size > 1) {
                        // Example: 3 parsed ads take this branch; 1 ad, or an empty list, takes
                        // the single-ad branch.
                        VmaxInstreamAdPodController()
                    } else {
                        VmaxSingleInstreamAdController()
                    }
                } else {
                    vmaxAdHelperListener?.onPrepareFailed(null)
                    return
                }
                // These values are copied into the controller once, at parse time. Later setter
                // calls on this helper do not reach a controller that already exists, except the
                // video settings, which show hands over again.
                videoAdController!!.setVmaxAdAssetListener(vmaxAdHelperListener)
                videoAdController!!.setCompanionReceivedListener(companionReceivedListener)
                videoAdController!!.setCacheMode(cacheMode)
                videoAdController!!.setMediaLoadTimeout(mediaLoadTimeout)
                videoAdController!!.setVideoAdSettings(videoAdSettings)
                // The helper registers no callback of its own on the controller. The controller's
                // prepare outcome reaches the listener copied above directly.
                videoAdController!!.prepare(context, vmaxVastParserController, vastMarkup)
            }

            // Unlike the no-ads case, the parser's error is passed through to onPrepareFailed.
            override fun onFailure(vmaxError: VmaxError?) {
                VmaxLogger.showDebugLog("Video parsing failed : " + vmaxError?.errorDescription)
                if (vmaxAdHelperListener != null)
                    vmaxAdHelperListener!!.onPrepareFailed(vmaxError)
            }
        }
        vmaxVastParserController!!.parseXML(vastMarkup)
    }

    /**
     * Does nothing until parsing has produced a controller. Video settings are handed over again
     * here, so a setVideoAdSettings after prepare takes effect at show time.
     */
    override fun show(adContainer: ViewGroup?, adLayoutId: Int) {
        videoAdController?.let {
            videoAdController!!.setVideoAdSettings(videoAdSettings)
            videoAdController!!.show(adContainer, adLayoutId)
        }
    }

    /**
     * Always null; the video is drawn into the container passed to show.
     */
    override fun getAdAssetView(): ViewGroup? {
        return null
    }

    /**
     * Throws if prepare has not yet produced a controller, for example while parsing is still
     * running or after it failed.
     */
    override fun populateAdditionalMeta(vmaxAdInfo: VmaxAdInfo): VmaxAdInfo {
        return videoAdController!!.populateAdditionalMeta(vmaxAdInfo)
    }

    override fun close() {
        videoAdController?.let {
            it.close()
        }
    }

    override fun resume() {
        videoAdController?.let {
            it.onResume()
        }
    }

    override fun pause() {
        videoAdController?.let {
            it.onPause()
        }
    }

    override fun handleAdClick() {
        videoAdController?.let {
            it.handleAdClick()
        }
    }

    override fun onOrientationChanged(requestedOrientation: VmaxAd.RequestedOrientation) {
        videoAdController?.let {
            it.onOrientationChanged(requestedOrientation)
        }
    }


    /**
     * A listener set after parsing completes is stored here but never reaches the existing
     * controller.
     */
    override fun setVmaxAdAssetListener(vmaxAdHelperListener: VmaxAdHelperListener?) {
        this.vmaxAdHelperListener = vmaxAdHelperListener
    }

    fun setCompanionReceivedListener(companionReceivedListener: VmaxCompanionReceivedListener?) {
        this.companionReceivedListener = companionReceivedListener
    }

    fun setCacheMode(cacheMode: CacheMode) {
        this.cacheMode = cacheMode
    }

    /**
     * Like populateAdditionalMeta, this needs a controller and throws before one exists.
     */
    fun cacheMediaIfNotCached() {
        videoAdController!!.cacheMediaIfNotCached()
    }

    fun setVideoAdSettings(videoAdSettings: VmaxVideoAdSettings) {
        this.videoAdSettings = videoAdSettings
    }

    fun setMediaLoadTimeout(timeout: Int?) {
        mediaLoadTimeout = timeout
    }
}
