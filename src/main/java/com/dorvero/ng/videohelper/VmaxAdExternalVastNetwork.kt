/*
 * Wraps an ad whose markup is JSON describing an external VAST tag, turning it into an instream
 * video ad. prepare parses the markup into a VmaxAdNetwork, fills macros in the ad tag URL and
 * fetches it with a GET request. On success it builds an instream video helper and hands it the
 * response. The helper reports back through the VmaxAdHelperListener callbacks, which are relayed
 * to the VmaxAdListener given in prepare or setVmaxAdListener. render, pause, resume, close and
 * handleAdClick do nothing while no helper exists. Friendly obstructions and the media event
 * listener are stored and turned into fresh video settings whenever a helper is created or
 * rendered.
 */
package com.dorvero.ng.videohelper

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.dorvero.ng.core.VmaxManager
import com.dorvero.ng.enums.VmaxHttpMethod
import com.dorvero.ng.error.VmaxError
import com.dorvero.ng.interfaces.VmaxAd
import com.dorvero.ng.interfaces.VmaxAdHelper
import com.dorvero.ng.interfaces.VmaxAdHelperListener
import com.dorvero.ng.interfaces.VmaxHttpClientStatusListener
import com.dorvero.ng.interfaces.VmaxMediaAdEventListener
import com.dorvero.ng.interfaces.VmaxVideoAd
import com.dorvero.ng.internal.VmaxAdHelperFactory
import com.dorvero.ng.internal.VmaxEventTracker
import com.dorvero.ng.model.VmaxAdInfo
import com.dorvero.ng.network.VmaxHttpClientController
import com.dorvero.ng.network.VmaxHttpClientModel
import com.dorvero.ng.utilities.NetworkUtil
import com.dorvero.ng.utilities.Utility
import com.dorvero.ng.utilities.VmaxLogger
import com.dorvero.ng.videohelper.error.VmaxVideoError
import com.dorvero.ng.videohelper.model.VmaxAdNetwork
import com.dorvero.ng.videohelper.videoAdHelper.internal.VmaxInstreamVideoAdHelper
import com.dorvero.ng.videohelper.videoAdHelper.internal.VmaxVideoAdSettings

class VmaxAdExternalVastNetwork : VmaxAd, VmaxAdHelperListener, VmaxVideoAd {
    /**
     * Assigned only in the fetch success callback and stays null until a fetch has succeeded.
     */
    internal var vmaxVideoAdHelper: VmaxAdHelper? = null
    private var context: Context? = null
    private var vmaxAdInfo: VmaxAdInfo? = null
    private var vmaxAdListener: VmaxAd.VmaxAdListener? = null
    private var adMarkup: String? = null
    private var vmaxAdNetwork: VmaxAdNetwork? = null
    private var videoAdSettings: VmaxVideoAdSettings? = null
    /**
     * Created on the first addFriendlyObstructions call; later calls append, and duplicate views
     * are kept.
     */
    private var developerObstructionViewList: ArrayList<View>? = null
    private var mediaAdEventListener: VmaxMediaAdEventListener? = null

    companion object {
        @JvmStatic
        fun getSignatures() = arrayOf("nw.vasttag")
    }

    override fun addFriendlyObstructions(viewList: List<View>) {
        if (developerObstructionViewList == null) {
            developerObstructionViewList = ArrayList()
        }
        // The check above guarantees the list exists, so this assertion cannot fail.
        developerObstructionViewList!!.addAll(viewList)
    }

    /**
     * Casts the helper without a null check, so this relies on a fetch having already succeeded.
     */
    override fun cacheMediaIfNotCached() {
        (vmaxVideoAdHelper as VmaxInstreamVideoAdHelper).cacheMediaIfNotCached()
    }

    /**
     * Builds new settings from the current media listener and obstruction list each time, so
     * values set after prepare still reach the helper.
     */
    internal fun applyVideoAdSetting() = VmaxVideoAdSettings.Builder()
            .setmediaEventListener(mediaAdEventListener)
            .setObstructionViewList(developerObstructionViewList).build()

    override fun close() {
        vmaxVideoAdHelper?.close()
    }

    /**
     * Equality rests on the class and hashCode alone, so two instances whose context, listener,
     * markup, helper and media listener hash alike compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other == null || VmaxAdExternalVastNetwork::class.java != other.javaClass -> false
            hashCode() != other.hashCode() -> false
            else -> true
        }
    }

    override fun getAdMarkup(): String? {
        return adMarkup
    }

    override fun getVmaxAdInfo(): VmaxAdInfo? {
        // Yields null when either the helper or the stored info is null; otherwise returns
        // whatever the helper's populateAdditionalMeta produces for the stored info.
        return vmaxVideoAdHelper?.let { vmaxVideoAdHelper -> vmaxAdInfo?.let { vmaxVideoAdHelper.populateAdditionalMeta(vmaxAdInfo as VmaxAdInfo) } }
    }

    override fun getVmaxAdListener(): VmaxAd.VmaxAdListener? {
        return vmaxAdListener
    }

    override fun getVmaxEventTracker(): VmaxEventTracker? {
        return null
    }

    override fun handleAdClick() {
        vmaxVideoAdHelper?.handleAdClick()
    }

    /**
     * Each field is folded in as 31 * result + hash, with null fields adding 0; with every field
     * null the steps go 17, 527, 16337, 506447, 15699857, 486695567.
     */
    override fun hashCode(): Int {
        var result = 17
        result = 31 * result + (context?.hashCode() ?: 0)
        result = 31 * result + (vmaxAdListener?.hashCode() ?: 0)
        result = 31 * result + (adMarkup?.hashCode() ?: 0)
        result = 31 * result + (vmaxVideoAdHelper?.hashCode() ?: 0)
        result = 31 * result + (mediaAdEventListener?.hashCode() ?: 0)
        return result
    }

    override fun onClicked() {
        // The click callback and the click URL hits both happen only when a listener is set.
        vmaxAdListener?.let {
            it.onClicked(this@VmaxAdExternalVastNetwork)
            fireClickUrl()
        }
    }

    private fun fireClickUrl() {
        try {
            // Hits each configured click URL in turn; any exception ends the loop and is
            // swallowed, so it never reaches the caller.
            vmaxAdNetwork?.let {
                if (it.adnetwork_params.clickUrl != null) {
                    val clickUrls = it.adnetwork_params.clickUrl!!
                    for (clickUrl in clickUrls) {
                        VmaxLogger.showDebugLog("Click Url : $clickUrl")
                        NetworkUtil.hitUrl(clickUrl)
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onClosed() {
        vmaxAdListener?.onClose(this@VmaxAdExternalVastNetwork)
    }

    override fun onOrientationChanged(requestedOrientation: VmaxAd.RequestedOrientation) {
        vmaxVideoAdHelper?.onOrientationChanged(requestedOrientation)
    }

    /**
     * Helper callbacks are relayed to the ad listener with this instance as the ad, and they are
     * dropped when no listener is set.
     */
    override fun onPrepareFailed(errorObj: VmaxError?) {
        vmaxAdListener?.onLoadFailure(this@VmaxAdExternalVastNetwork, errorObj)
    }

    override fun onPrepared() {
        VmaxLogger.showDebugLog("VmaxAdExternalVastNetwork :: onSuccess()")
        vmaxAdListener?.onLoadSuccess(this@VmaxAdExternalVastNetwork);
    }

    override fun onRenderFailed(errorObj: VmaxError?) {
        vmaxAdListener?.onRenderFailure(this@VmaxAdExternalVastNetwork, errorObj)
    }

    override fun onRendered() {
        vmaxAdListener?.onRenderSuccess(this@VmaxAdExternalVastNetwork);
    }

    override fun pause() {
        vmaxVideoAdHelper?.pause()
    }

    /**
     * The order matters: fields are stored and the markup is parsed before the URL is built. If
     * parsing fails on a first call, vmaxAdNetwork stays null, the block below is skipped and only
     * parseJson's failure reaches the listener.
     */
    open override fun prepare(context: Context?, vmaxAdInfo: VmaxAdInfo, vmaxAdListener: VmaxAd.VmaxAdListener?) {
        this.context = context
        this.vmaxAdInfo = vmaxAdInfo
        this.vmaxAdInfo?.hasVideoContent = true
        this.vmaxAdListener = vmaxAdListener
        adMarkup = vmaxAdInfo.adMarkup
        parseJson()
        vmaxAdNetwork?.let {

            // Asserts that the parsed markup contains network params.
            var adTagUrl = it.adnetwork_params!!.ad_tag_url;

            // Both cache-buster placeholders receive the same generated value.
            if (adTagUrl.contains("[ccb]") || adTagUrl.contains("[random.ccb]")) {
                val ccb = Utility.generateCcb()
                adTagUrl = adTagUrl.replace("[ccb]", ccb).replace("[random.ccb]", ccb)
            }

            // When no advertising id is available, the macro is replaced with empty text.
            if (adTagUrl.contains("[device.ifa]")){
                val ifa = VmaxManager.getInstance()?.getAdvertisingId() ?: ""
                adTagUrl = adTagUrl.replace("[device.ifa]", ifa);
            }

            if (adTagUrl.contains("[omid.partner.sdkversion]")){
                val omid_sdk_version = Utility.getOmidVersionIfPresent()
                // A null or empty version leaves the macro in the URL unchanged.
                if(!TextUtils.isEmpty(omid_sdk_version))
                    adTagUrl = adTagUrl.replace("[omid.partner.sdkversion]", omid_sdk_version!!);
            }

            VmaxLogger.showErrorLog("EVN adTagUrl : " + adTagUrl)
            val httpClientModel: VmaxHttpClientModel = VmaxHttpClientModel(adTagUrl, null, VmaxHttpMethod.GET)
            VmaxHttpClientController(
                httpClientModel,
                object : VmaxHttpClientStatusListener {
                    // Each successful response creates a new helper that replaces any earlier one.
                    // Settings and cache mode are applied before the listener is attached and
                    // prepare runs, so the helper already has them when it starts.
                    override fun onSuccess(response: String?, responseHeaders: HashMap<String, String>?) {
                        vmaxVideoAdHelper = VmaxAdHelperFactory.getAdHelper(VmaxAdHelper.VmaxAdHelperType.INSTREAM_VIDEO)
                        (vmaxVideoAdHelper as VmaxInstreamVideoAdHelper).setVideoAdSettings(applyVideoAdSetting())
                        (vmaxVideoAdHelper as VmaxInstreamVideoAdHelper).setCacheMode(vmaxAdInfo.cacheMode)
                        vmaxVideoAdHelper?.setVmaxAdAssetListener(this@VmaxAdExternalVastNetwork)
                        vmaxVideoAdHelper?.prepare(context, response)
                    }

                    override fun onFailure(vmaxError: VmaxError?) {
                        // Failures are posted to the main looper so the listener runs on the main
                        // thread, while the success path calls prepare on the callback's own
                        // thread.
                        Handler(Looper.getMainLooper()).post {
                            vmaxAdListener?.onLoadFailure(this@VmaxAdExternalVastNetwork, vmaxError)
                        }
                    }

                }).request()

        }

    }

    private fun parseJson() {
        try {
            val gson = Gson()
            // Gson gives null for empty input, and that is turned into an exception so an empty or
            // malformed markup both report error 6003 to the listener.
            vmaxAdNetwork = gson.fromJson(adMarkup, VmaxAdNetwork::class.java)
                ?: throw IllegalArgumentException("Ad network param json is empty")
        } catch (e: Exception) {
            VmaxLogger.showErrorLog("Error parsing Ad network param json : " + e.message)
            val errorObj = VmaxVideoError(6003)
            vmaxAdListener?.onLoadFailure(this@VmaxAdExternalVastNetwork, errorObj)
        }

    }

    /**
     * Reapplies settings so obstructions or a media listener added after prepare take effect, and
     * does nothing before a helper exists.
     */
    override fun render(adContainer: ViewGroup?, adLayout: Int) {
        if (vmaxVideoAdHelper != null) {
            (vmaxVideoAdHelper as VmaxInstreamVideoAdHelper).setVideoAdSettings(applyVideoAdSetting())
            vmaxVideoAdHelper!!.show(adContainer, adLayout)
        }
    }

    override fun resume() {
        vmaxVideoAdHelper?.resume()
    }

    override fun setMediaAdEventListener(listener: VmaxMediaAdEventListener?) {
        this.mediaAdEventListener = listener
    }

    override fun setMediaLoadTimeout(mediaLoadTimeout: Int?) {
        // Delegates to the interface's default implementation.
        super.setMediaLoadTimeout(mediaLoadTimeout)
    }

    override fun setOutStreamVideoAdElementCustomLayout(outstreamVideoAdLayout: Int) {
    }

    fun setVideoAdSettings(videoAdSettings: VmaxVideoAdSettings) {
        this.videoAdSettings = videoAdSettings
    }

    /**
     * Re-parses the new markup without fetching again; a parse failure is reported to the listener
     * already set.
     */
    override fun setVmaxAdInfo(vmaxAdInfo: VmaxAdInfo) {
        this.vmaxAdInfo = vmaxAdInfo
        adMarkup = this.vmaxAdInfo?.adMarkup
        parseJson()
    }

    override fun setVmaxAdListener(vmaxAdListener: VmaxAd.VmaxAdListener?) {
        this.vmaxAdListener = vmaxAdListener
    }
}
