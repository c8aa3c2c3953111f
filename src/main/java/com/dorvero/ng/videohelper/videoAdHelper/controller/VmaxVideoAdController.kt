package com.dorvero.ng.videohelper.videoAdHelper.controller

import android.content.Context
import android.view.ViewGroup

import com.dorvero.ng.enums.CacheMode
import com.dorvero.ng.interfaces.VmaxAd
import com.dorvero.ng.interfaces.VmaxAdHelperListener
import com.dorvero.ng.model.VmaxAdInfo
import com.dorvero.ng.vasthelper.VmaxVastParserController
import com.dorvero.ng.videohelper.videoAdHelper.companions.VmaxCompanionReceivedListener
import com.dorvero.ng.videohelper.videoAdHelper.internal.VmaxVideoAdSettings

/**
 * Drives one video ad through its life, from prepare to show and then close, and passes player
 * events to the helper listener.
 */
internal interface VmaxVideoAdController {
    /**
     * Setters such as the listener, settings and media timeout are expected to be called before
     * prepare, because implementations read them while preparing.
     */
    fun prepare(context: Context?, vastParserController: VmaxVastParserController?, markup: String?)
    fun show(adContainer: ViewGroup?, adLayoutId: Int)
    fun close()
    fun setCompanionReceivedListener(companionReceivedListener: VmaxCompanionReceivedListener?)
    fun setVmaxAdAssetListener(vmaxAdHelperListener: VmaxAdHelperListener?)

    /**
     * Populates additional video-related metadata into the VmaxAdInfo.
     *
     * @param vmaxAdInfo The VmaxAdInfo with base info
     * @return VmaxAdInfo with additional video-specific metadata populated
     */
    fun populateAdditionalMeta(vmaxAdInfo: VmaxAdInfo): VmaxAdInfo
    fun startVideoIfNotStarted()
    fun setMediaLoadTimeout(timeout: Int?)
    fun setVideoAdSettings(videoAdSettings: VmaxVideoAdSettings?)

    /**
     * Cache video media if not already cached.
     * Default implementation does nothing.
     */
    fun cacheMediaIfNotCached() {
    }

    fun onResume()
    fun onOrientationChanged(requestedOrientation: VmaxAd.RequestedOrientation)
    fun handleAdClick()
    fun onPause()

    /**
     * Set the cache mode for video assets.
     * Default implementation does nothing.
     */
    fun setCacheMode(cacheMode: CacheMode) {
    }
}
