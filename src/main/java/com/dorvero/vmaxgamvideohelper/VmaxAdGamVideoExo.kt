/*
 * Presents a video ad through the VmaxAd interface, delegating the work to a VmaxAdHelperGam and
 * relaying that helper's callbacks to the registered VmaxAdListener. prepare creates the helper,
 * registers this object as its listener and hands it the markup. The helper then calls onPrepared
 * or onPrepareFailed, which become load success or failure. Render, pause, resume, close and click
 * calls are forwarded to the helper; before prepare, or after onClosed drops the helper, they do
 * nothing.
 */
package com.dorvero.vmaxgamvideohelper

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.dorvero.ng.error.VmaxError
import com.dorvero.ng.interfaces.VmaxAd
import com.dorvero.ng.interfaces.VmaxAdHelperListener
import com.dorvero.ng.interfaces.VmaxMediaAdEventListener
import com.dorvero.ng.interfaces.VmaxVideoAd
import com.dorvero.ng.internal.VmaxEventTracker
import com.dorvero.ng.model.VmaxAdInfo
import com.dorvero.ng.utilities.VmaxLogger

class VmaxAdGamVideoExo : VmaxAd, VmaxAdHelperListener, VmaxVideoAd {

    private var context: Context? = null
    private var vmaxAdInfo: VmaxAdInfo? = null
    private var adMarkup: String? = null
    private var vmaxAdListener: VmaxAd.VmaxAdListener? = null
    private var vmaxGamHelper: VmaxAdHelperGam? = null
    /**
     * This list grows with each addFriendlyObstructions call, and duplicate views are kept.
     */
    private var developerObstructionViewList: ArrayList<View>? = null
    /**
     * Copied into the helper only inside prepare, so setMediaLoadTimeout must be called before
     * prepare to take effect.
     */
    private var mediaLoadTimeout: Int? = null

    override fun setVmaxAdInfo(vmaxAdInfo: VmaxAdInfo) {
        this.vmaxAdInfo = vmaxAdInfo
        // Before prepare the helper is null, so only the stored info changes, and prepare later
        // overwrites that info with its own argument.
        vmaxGamHelper?.reparseMarkup(vmaxAdInfo.adMarkup)
    }

    override fun getVmaxEventTracker(): VmaxEventTracker? {
        return null
    }

    override fun setVmaxAdListener(vmaxAdListener: VmaxAd.VmaxAdListener?) {
        this.vmaxAdListener = vmaxAdListener
    }

    override fun addFriendlyObstructions(viewList: List<View>) {
        if (developerObstructionViewList == null) {
            developerObstructionViewList = ArrayList()
        }
        developerObstructionViewList!!.addAll(viewList)
    }

    override fun onOrientationChanged(requestedOrientation: VmaxAd.RequestedOrientation) {
    }

    override fun prepare(context: Context?, vmaxAdInfo: VmaxAdInfo, vmaxAdListener: VmaxAd.VmaxAdListener?) {
        this.context = context
        this.vmaxAdInfo = vmaxAdInfo
        this.vmaxAdInfo?.setHasVideoContent(true)
        adMarkup = vmaxAdInfo.adMarkup
        this.vmaxAdListener = vmaxAdListener
        // A new helper is created on each prepare call, replacing any earlier one.
        vmaxGamHelper = VmaxAdHelperGam()
        vmaxGamHelper?.setVmaxAdAssetListener(this)
        vmaxGamHelper?.mediaLoadTimeout = mediaLoadTimeout
        vmaxGamHelper?.prepare(context, adMarkup)
    }

    override fun getAdMarkup(): String? {
        return adMarkup
    }

    override fun getVmaxAdInfo(): VmaxAdInfo? {
        // Returns null whenever the helper is null, even if info is stored, because the let yields
        // the helper call's result.
        return vmaxAdInfo?.let { vmaxGamHelper?.populateAdditionalMeta(it) }
    }

    override fun onPrepared() {
        VmaxLogger.showDebugLog("VmaxAdGamVideoExo :: onPrepared()")
        vmaxAdListener?.onLoadSuccess(this)
    }

    override fun onClicked() {
        vmaxAdListener?.onClicked(this)
    }

    override fun onClosed() {
        // Clearing the helper here makes every later forwarded call a no-op, and getVmaxAdInfo
        // then returns null.
        vmaxGamHelper = null
        vmaxAdListener?.onClose(this)
    }

    override fun onPrepareFailed(errorObj: VmaxError?) {
        vmaxAdListener?.onLoadFailure(this, errorObj)
    }

    override fun onRenderFailed(errorObj: VmaxError?) {
        vmaxAdListener?.onRenderFailure(this, errorObj)
    }

    override fun onRendered() {
        VmaxLogger.showDebugLog("VmaxAdGamVideoExo :: onRendered()")
        vmaxAdListener?.onRenderSuccess(this)
    }

    override fun handleAdClick() {
        vmaxGamHelper?.handleAdClick()
    }

    override fun resume() {
        vmaxGamHelper?.resume()
    }

    override fun pause() {
        vmaxGamHelper?.pause()
    }

    override fun render(adContainer: ViewGroup?, adLayout: Int) {
        // The adLayout argument is not used; the helper always receives -1.
        vmaxGamHelper?.show(adContainer, -1)
    }

    override fun close() {
        vmaxGamHelper?.close()
    }

    override fun setMediaAdEventListener(listener: VmaxMediaAdEventListener?) {
        vmaxGamHelper?.setMediaAdEventListener(listener)
    }

    override fun setOutStreamVideoAdElementCustomLayout(outstreamVideoAdLayout: Int) {
        return
    }

    override fun setMediaLoadTimeout(timeout: Int?) {
        mediaLoadTimeout = timeout
    }

    companion object {
        @JvmStatic
        fun getSignatures(): Array<String> {
            return arrayOf("nw.imavideo")
        }
    }
}
