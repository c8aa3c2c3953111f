/*
 * Wraps an instream video ad and forwards its lifecycle between the app, a video helper and the
 * companion ad handler. prepare fills macros in the ad markup, gets an instream helper from the
 * factory, registers this object as its asset and companion listener, and then asks it to prepare.
 * The helper reports back through onPrepared, onRendered, onClosed and similar callbacks, which go
 * on to the app's ad listener and, for several of them, to the companion handler singleton.
 * Settings stored on fields are read at fixed moments: the media load timeout is read during
 * prepare, while the listeners and obstruction views are read at render.
 */
package com.dorvero.ng.videohelper

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import com.dorvero.ng.core.VmaxAdBreakConfiguration
import com.dorvero.ng.core.VmaxManager
import com.dorvero.ng.error.VmaxError
import com.dorvero.ng.interfaces.VmaxAd
import com.dorvero.ng.interfaces.VmaxAdBreak
import com.dorvero.ng.interfaces.VmaxAdHelper
import com.dorvero.ng.interfaces.VmaxAdHelperListener
import com.dorvero.ng.interfaces.VmaxEndCard
import com.dorvero.ng.interfaces.VmaxMediaAdEventListener
import com.dorvero.ng.interfaces.VmaxVideoAd
import com.dorvero.ng.internal.VmaxAdHelperFactory
import com.dorvero.ng.internal.VmaxEventTracker
import com.dorvero.ng.model.VmaxAdInfo
import com.dorvero.ng.utilities.Utility
import com.dorvero.ng.utilities.VmaxLogger
import com.dorvero.ng.videohelper.videoAdHelper.companions.VmaxCompanionHandler
import com.dorvero.ng.videohelper.videoAdHelper.companions.VmaxCompanionReceivedListener
import com.dorvero.ng.videohelper.videoAdHelper.internal.VmaxInstreamVideoAdHelper
import com.dorvero.ng.videohelper.videoAdHelper.internal.VmaxVideoAdSettings

class VmaxAdInstreamVideo : VmaxAd,
    VmaxAdHelperListener,
    VmaxVideoAd,
    VmaxCompanionReceivedListener,
    VmaxAdBreak, VmaxEndCard {

    private var context: Context? = null
    private var adInfo: VmaxAdInfo? = null
    private var adListener: VmaxAd.VmaxAdListener? = null
    private var adMarkup: String? = null
    private var vmaxVideoAdHelper: VmaxAdHelper? = null
    private var mediaAdEventListener: VmaxMediaAdEventListener? = null
    private var endCardListener: VmaxEndCard.VmaxEndCardListener? = null

    /**
     * Created on the first addFriendlyObstructions call; if that is never called, the video
     * settings receive null.
     */
    private var developerObstructionViewList: ArrayList<View>? = null

    private var adBreakEventListener: VmaxAdBreak.VmaxAdBreakEventListener? = null
    private var adBreakConfiguration: VmaxAdBreakConfiguration? = null
    /**
     * Read only inside prepare, so it must be set before prepare to reach the helper.
     */
    private  var mediaLoadTimeout: Int? = null


    /**
     * The markup from vmaxAdInfo must be non-null, because every macro step below dereferences it
     * with !!.
     */
    override fun prepare(context: Context?, vmaxAdInfo: VmaxAdInfo, vmaxAdListener: VmaxAd.VmaxAdListener?) {
        this.context = context
        adInfo = vmaxAdInfo
        adInfo?.setHasVideoContent(true)
        adMarkup = vmaxAdInfo.adMarkup
        adListener = vmaxAdListener
        // Substitute the supported macros in the ad markup
        if (adMarkup!!.contains("[ccb]") || adMarkup!!.contains("[random.ccb]")) {
            // One generated value fills both placeholders, so "[ccb]" and "[random.ccb]" end up
            // identical in the markup.
            val ccbMarkup: String = Utility.generateCcb()
            adMarkup = adMarkup!!.replace("[ccb]", ccbMarkup)
            adMarkup = adMarkup!!.replace("[random.ccb]", ccbMarkup)
        }
        if(adMarkup!!.contains("[device.ifa]")) {
            // If there is no manager instance or its advertising id is null, the placeholder is
            // replaced with an empty string.
            var advId : String = ""
            VmaxManager.getInstance()?.let {
                 advId = it.advertisingId ?: ""
            }
            adMarkup = adMarkup!!.replace("[device.ifa]",advId)
        }
        if (adMarkup!!.contains("[omid.partner.sdkversion]")) {
            val sdkVersion = Utility.getOmidVersionIfPresent()
            // If no version is available, the "[omid.partner.sdkversion]" placeholder stays in the
            // markup unchanged.
            if(!TextUtils.isEmpty(sdkVersion)){
                adMarkup = adMarkup!!.replace("[omid.partner.sdkversion]", sdkVersion!!)
            }
        }
        // The casts below assume the factory returns a VmaxInstreamVideoAdHelper for
        // INSTREAM_VIDEO; any other type throws ClassCastException.
        vmaxVideoAdHelper = VmaxAdHelperFactory.getAdHelper(VmaxAdHelper.VmaxAdHelperType.INSTREAM_VIDEO)
        // Tells the companion handler that a master request has started, before the helper can
        // report any companions.
        VmaxCompanionHandler.getInstance()?.onMasterRequested()
        (vmaxVideoAdHelper as VmaxInstreamVideoAdHelper).setCompanionReceivedListener(this)
        (vmaxVideoAdHelper as VmaxInstreamVideoAdHelper).setCacheMode(vmaxAdInfo.cacheMode)
        (vmaxVideoAdHelper as VmaxInstreamVideoAdHelper).setMediaLoadTimeout(mediaLoadTimeout)
        // The listener is attached before prepare so that the helper's callbacks reach this
        // object.
        vmaxVideoAdHelper?.setVmaxAdAssetListener(this)
        vmaxVideoAdHelper?.prepare(context, adMarkup)
    }

    override fun pause() {
        vmaxVideoAdHelper?.pause()

    }

    override fun resume() {
        vmaxVideoAdHelper?.resume()

    }

    override fun close() {
        vmaxVideoAdHelper?.close()
    }

    override fun onPrepared() {
        VmaxLogger.showDebugLog("VmaxAdInstreamVideo :: onSuccess()")
        adListener?.onLoadSuccess(this)
    }

    /**
     * The app listener is told first, and then the companion handler learns that the master
     * failed.
     */
    override fun onPrepareFailed(errorObj: VmaxError?) {
        adListener?.onLoadFailure(this, errorObj)
        VmaxCompanionHandler.getInstance()?.onMasterFailure(this)
    }

    /**
     * The companion handler is notified before the app listener.
     */
    override fun onRendered() {
        VmaxCompanionHandler.getInstance()?.onMasterRendered(this)
        adListener?.onRenderSuccess(this)
    }

    /**
     * Returns null until both adInfo and the helper exist, that is, until prepare has run;
     * otherwise the helper adds its metadata to adInfo.
     */
    override fun getVmaxAdInfo(): VmaxAdInfo? {
        adInfo?.let {
          vmaxVideoAdHelper?.let { helper ->
                 return helper.populateAdditionalMeta(it)
          }
        }
        return null
    }

    override fun getAdMarkup(): String? {
        return  adMarkup
    }

    override fun onCompanionReceived(companionList: List<com.dorvero.ng.vasthelper.model.Companion>?) {
        // A null or empty list is ignored, and the companion handler is not told.
        if (companionList != null && !companionList.isEmpty()) {
            val companionsSize: Int = companionList.size
            VmaxLogger.showDebugLog("VmaxAdInstreamVideo :: onCompanionsReceived() companion list size - $companionsSize")
            VmaxCompanionHandler.getInstance()?.onMasterResponseReceived(context, this, companionList)
        }
    }

    override fun onRenderFailed(errorObj: VmaxError?) {
        adListener?.onRenderFailure(this, errorObj)
    }

    override fun onClicked() {
        adListener?.onClicked(this)
    }

    override fun onClosed() {
        VmaxCompanionHandler.getInstance()?.onMasterClosed(this)
        adListener?.onClose(this)
    }

    /**
     * Settings are rebuilt from the current fields on each render, so listeners or obstructions
     * set later apply only to a later render.
     */
    override fun render(adContainer: ViewGroup?, adLayout: Int) {
        vmaxVideoAdHelper?.let {
            (vmaxVideoAdHelper as VmaxInstreamVideoAdHelper).videoAdSettings = applyVideoAdSetting()
            it.show(adContainer, adLayout)
        }

    }

    private fun applyVideoAdSetting(): VmaxVideoAdSettings {
        val videoAdSetting = VmaxVideoAdSettings.Builder()
            .setmediaEventListener(mediaAdEventListener)
            .setEndCardListener(endCardListener)
            .setObstructionViewList(developerObstructionViewList)
        return videoAdSetting.build()

    }

    override fun setMediaAdEventListener(mediaAdEventListener: VmaxMediaAdEventListener?) {
        this@VmaxAdInstreamVideo.mediaAdEventListener = mediaAdEventListener
    }

    override fun setEndCardListener(endCardListener: VmaxEndCard.VmaxEndCardListener?) {
        this@VmaxAdInstreamVideo.endCardListener = endCardListener
    }


    /**
     * Intentionally empty for instream video.
     */
    override fun setOutStreamVideoAdElementCustomLayout(outstreamVideoAdLayout: Int) {

    }

    /**
     * Combines fields with the 31-multiplier pattern, using 0 for null. adInfo, the obstruction
     * list and mediaLoadTimeout are left out. With every field null, the result is 17 multiplied
     * by 31 eight times, wrapping under Int overflow.
     */
    override fun hashCode(): Int {
        var hashCode = 17
        hashCode = hashCode * 31 + if (context == null) 0 else context.hashCode()
        hashCode = hashCode * 31 + if (adListener == null) 0 else adListener.hashCode()
        hashCode *= 31
        hashCode += if (adMarkup == null) 0 else adMarkup.hashCode()
        hashCode *= 31
        hashCode += if (vmaxVideoAdHelper == null) 0 else vmaxVideoAdHelper.hashCode()
        hashCode *= 31
        hashCode += if (mediaAdEventListener == null) 0 else mediaAdEventListener.hashCode()
        hashCode *= 31
        hashCode += if (endCardListener == null) 0 else endCardListener.hashCode()
        hashCode *= 31
        hashCode += if (adBreakEventListener == null) 0 else adBreakEventListener.hashCode()
        hashCode *= 31
        hashCode += if (adBreakConfiguration == null) 0 else adBreakConfiguration.hashCode()
        return hashCode
    }

    /**
     * Equality rests only on class and hashCode, so two separate unprepared instances with all
     * hashed fields null compare equal.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }

        return if (obj == null || VmaxAdInstreamVideo::class.java !== obj.javaClass) {
            false
        } else this.hashCode() == obj.hashCode()

    }


    override fun setVmaxAdBreakEventListener(vmaxAdBreakEventListener: VmaxAdBreak.VmaxAdBreakEventListener) {
        adBreakEventListener = vmaxAdBreakEventListener
    }

    override fun setVmaxBreakConfiguration(adBreakConfiguration: VmaxAdBreakConfiguration) {
        this.adBreakConfiguration = adBreakConfiguration
    }

    /**
     * Always returns null for this ad type.
     */
    override fun getVmaxEventTracker(): VmaxEventTracker? {
        return null
    }

    override fun handleAdClick() {
        this.vmaxVideoAdHelper?.handleAdClick()
    }

    /**
     * Appends to the list, so repeated calls add up and duplicate views are kept.
     */
    override fun addFriendlyObstructions(friendlyObstructionList : List<View>) {
        if (developerObstructionViewList == null) {
            developerObstructionViewList = ArrayList()
        }
        developerObstructionViewList?.addAll(friendlyObstructionList)

    }

    /**
     * The helper must already exist, so this should be called after prepare; a null helper fails
     * the cast.
     */
    override fun cacheMediaIfNotCached() {
        (vmaxVideoAdHelper as VmaxInstreamVideoAdHelper).cacheMediaIfNotCached()
    }

    override fun setMediaLoadTimeout(loadTimeout: Int?) {
        mediaLoadTimeout = loadTimeout
    }


    companion object {

        /**
         * Shared by all instances and changeable at runtime through addCustomSignature; it starts
         * with three signatures.
         */
        private var signatureList = arrayListOf("iab.instreamvideo", "iab.instreamvideowrapper","iab.instreamvideovertical")

        @JvmStatic
        fun getSignatures(): Array<String>{
             // Returns a new array, so changes to the result do not touch the shared list.
             return signatureList.toTypedArray()

         }

        @JvmStatic
        fun addCustomSignature(customSignature: String) {
              // Uses exact string matching, so a signature that is already present is not added a
              // second time.
              if(!signatureList.contains(customSignature)) {
                  signatureList.add(customSignature)
              }
        }
    }

}
