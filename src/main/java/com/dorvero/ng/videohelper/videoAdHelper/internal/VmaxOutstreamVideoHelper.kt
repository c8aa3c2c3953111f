/*
 * Prepares and plays a single outstream video ad from VAST markup. prepare parses the markup with
 * a new parser; any non-null ad list yields an outstream controller, which gets only the listener
 * and video settings and then prepares with the same parser and markup. A failed parse, or a
 * missing ad list, reports onPrepareFailed. Playback calls forward to the controller and do
 * nothing before it exists. Clicks go through fireClickTracker rather than handleAdClick.
 */
package com.dorvero.ng.videohelper.videoAdHelper.internal

import android.content.Context
import android.view.ViewGroup

import com.dorvero.ng.error.VmaxError
import com.dorvero.ng.interfaces.VmaxAd
import com.dorvero.ng.interfaces.VmaxAdHelper
import com.dorvero.ng.interfaces.VmaxAdHelperListener
import com.dorvero.ng.model.VmaxAdInfo
import com.dorvero.ng.utilities.VmaxLogger
import com.dorvero.ng.vasthelper.VmaxVastParserController
import com.dorvero.ng.vasthelper.interfaces.IVmaxVastHelperListener
import com.dorvero.ng.videohelper.videoAdHelper.controller.VmaxOutStreamVideoAdController
import com.dorvero.ng.videohelper.videoAdHelper.controller.VmaxVideoAdController

class VmaxOutstreamVideoHelper : VmaxAdHelper {

    private var context: Context? = null
    private var vmaxAdHelperListener: VmaxAdHelperListener? = null
    private var vmaxVastParserController: VmaxVastParserController? = null
    private var videoAdController: VmaxVideoAdController? = null
    /**
     * Read only when parsing completes. show does not hand it over again, so it must be set before
     * then.
     */
    private var videoAdSettings: VmaxVideoAdSettings? = null

    override fun prepare(context: Context?, vastMarkup: String?) {
        this.context = context
        // A new parser per prepare; its listener is attached before parseXML is called.
        vmaxVastParserController = VmaxVastParserController()
        VmaxLogger.showDebugLog("VmaxOutstreamVideoHelper :: prepare()")
        vmaxVastParserController!!.iVmaxAdParserListener = object : IVmaxVastHelperListener {
            override fun onComplete() {
                VmaxLogger.showDebugLog("VmaxOutstreamVideoHelper onParseComplete() ")
                val adModels = vmaxVastParserController!!.adModelList
                // One ad, several ads or an empty list all lead to the same outstream controller.
                if (adModels != null) {
                    videoAdController = VmaxOutStreamVideoAdController()
                } else {
                    // A missing list is reported with a null error, unlike the parser-failure path
                    // below.
                    vmaxAdHelperListener?.onPrepareFailed(null)
                    return
                }
                videoAdController!!.setVmaxAdAssetListener(vmaxAdHelperListener)
                videoAdController!!.setVideoAdSettings(videoAdSettings)
                videoAdController!!.prepare(context, vmaxVastParserController, vastMarkup)
            }

            // Only a fixed message is logged here, but the full error still reaches the listener.
            override fun onFailure(vmaxError: VmaxError?) {
                VmaxLogger.showDebugLog("Video parsing failed")
                if (vmaxAdHelperListener != null)
                    vmaxAdHelperListener!!.onPrepareFailed(vmaxError)
            }
        }
        vmaxVastParserController!!.parseXML(vastMarkup)
    }

    /**
     * Does nothing while parsing is pending or after preparation failed.
     */
    override fun show(adContainer: ViewGroup?, adLayoutId: Int) {
        videoAdController?.let {
            videoAdController!!.show(adContainer, adLayoutId)
        }
    }

    /**
     * Always null; the video is placed in the container given to show.
     */
    override fun getAdAssetView(): ViewGroup? {
        return null
    }

    /**
     * Throws if no controller exists yet.
     */
    override fun populateAdditionalMeta(vmaxAdInfo: VmaxAdInfo): VmaxAdInfo {
        return videoAdController!!.populateAdditionalMeta(vmaxAdInfo)
    }

    override fun resume() {
        videoAdController?.let {
            it.onResume()
        }
    }

    override fun close() {
        videoAdController?.let {
            it.close()
        }
    }

    override fun pause() {
        videoAdController?.let {
            it.onPause()
        }
    }

    /**
     * Intentionally empty; click tracking for this format goes through fireClickTracker.
     */
    override fun handleAdClick() {
    }

    override fun onOrientationChanged(requestedOrientation: VmaxAd.RequestedOrientation) {
        videoAdController?.let {
            it.onOrientationChanged(requestedOrientation)
        }
    }


    /**
     * Copied into the controller only when parsing completes.
     */
    override fun setVmaxAdAssetListener(vmaxAdHelperListener: VmaxAdHelperListener?) {
        this.vmaxAdHelperListener = vmaxAdHelperListener
    }

    fun setVideoAdSettings(videoAdSettings: VmaxVideoAdSettings) {
        this.videoAdSettings = videoAdSettings
    }

    /**
     * No-op before a controller exists; whether the video has already started is decided by the
     * controller.
     */
    fun startVideoIfNotStarted() {
        VmaxLogger.showDebugLog("VmaxOutstreamVideoAdHelper :: startVideoIfNotStarted #######")
        videoAdController?.let {
            it.startVideoIfNotStarted()
        }
    }

    fun fireClickTracker() {
        // a missing or non-outstream controller is ignored
        try {
            (videoAdController as VmaxOutStreamVideoAdController).fireClickTracker()
        } catch (e: Exception) {
        }
    }
}
