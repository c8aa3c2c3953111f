/*
 * Holds companion-ad state that callers set: size, HTML, tracking events, offsets and per-slot
 * click trackers. It renders the HTML into a WebViewHandler wired with that slot's click trackers.
 * Firing the full tracking list is delegated to the VastAdRenderer. creativeView and impression
 * URLs are fired directly over NetworkClient. A context must first come from setContext or
 * renderCompanionWebView, or fireCompanionTrackEvents sends nothing. companionHtml and
 * clickTrackers should be filled before rendering.
 */
package com.galsavik.jioads.companionads

import android.content.Context
import android.text.TextUtils
import android.webkit.WebView
import android.widget.RelativeLayout
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.controller.VastAdRenderer
import com.galsavik.jioads.instreamads.vastparser.model.TrackingEvent
import com.galsavik.jioads.instreamads.vastparser.model.TrackingUrl
import com.galsavik.jioads.network.NetworkClient
import com.galsavik.jioads.util.Constants
import com.galsavik.jioads.util.Logger
import com.galsavik.jioads.util.Utility
import com.galsavik.jioads.webviewhandler.WebViewHandler

internal class CompanionAdManager {
    var width = 0
    var height = 0
    var companionHtml: String? = null
    var companionList: MutableList<TrackingEvent>? = null
    private var context: Context? = null

    private var rendererUtility: VastAdRenderer? = null

    var startOffset: Long = 0
    var endOffset: Long = 0

    fun setContext(mContext: Context?) {
        context = mContext
    }

    fun setRendererUtility(jioVastAdRendererUtility: VastAdRenderer?) {
        rendererUtility = jioVastAdRendererUtility
    }

    /**
     * Overwrites the stored context, so later tracking calls use this one. The listener ignores
     * both load outcomes, so the view is returned whether or not the HTML loads.
     */
    fun renderCompanionWebView(context: Context, jioAdView: JioAdView, adslotOrSize:String): WebView?{
        this@CompanionAdManager.context = context
        val companionWebView = WebViewHandler(context, null, false)
        companionWebView.setCompanionWebview(true)
        companionWebView.setAdView(jioAdView)
        // HashMap lookup by slot or size key. A key that is absent yields null, which is passed on
        // as is.
        val clickTrackers = clickTrackers[adslotOrSize]
        companionWebView.setCompanionClickList(clickTrackers)
        val lp = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // -1 is RelativeLayout.TRUE, so the wrap-content view is centered in its parent.
        lp.addRule(RelativeLayout.CENTER_IN_PARENT, -1)
        companionWebView.setLayoutParams(lp)
        companionWebView.loadCompanionHtml(companionHtml,object : WebViewHandler.AdWebViewListener{
            override fun onAdLoaded() {

            }

            override fun onError(error: String) {

            }

        })
        return companionWebView
    }

    /**
     * Keyed by the same slot or size string that renderCompanionWebView receives.
     */
    val clickTrackers: HashMap<String, MutableList<TrackingUrl>> = HashMap()

    /**
     * Does nothing until setRendererUtility has supplied a renderer.
     */
    internal fun renderCompanion(publisherSetDynamicDisplaySize: List<Constants.DynamicDisplaySize?>?) {
        rendererUtility
            ?.fireCompanionTrackingEvents(companionList, publisherSetDynamicDisplaySize)
    }

    // Fire creativeView and impression tracking
    internal fun fireCompanionTrackEvents(mJioAdView: JioAdView, adspotId:String, ccbString: String?) {
        if (companionList != null) {
            // Only events named creativeView or impression are fired, compared case-insensitively,
            // so "Impression" also matches.
            for (event in companionList!!) {
                val creativeViewEvent = companionList != null
                        && (event.getEvent().equals("creativeView", ignoreCase = true)
                        || event.getEvent().equals("impression", ignoreCase = true))
                if (creativeViewEvent) {
                    // Macros are filled for the DYNAMIC_DISPLAY ad type, using the view's metadata
                    // and package name with the given spot id and ccb string.
                    var creativeViewEventUrl: String? =
                        Utility.replaceMacros(context, event.getTrackingUrl(), adspotId,
                            ccbString, null, null, mJioAdView.metaData, null, JioAdView.AD_TYPE.DYNAMIC_DISPLAY, "", 0, false, mJioAdView.packageName, "", mJioAdView, false)
                    // A null or empty URL after macro replacement is skipped. A non-empty one is
                    // trimmed before sending.
                    if (creativeViewEventUrl != null && TextUtils.isEmpty(creativeViewEventUrl).not()) {
                        Logger.log("fireCompanionTrackEvent url = $creativeViewEventUrl")
                        // Without a stored context no request is sent, but the URL has already
                        // been logged.
                        context?.let {
                            NetworkClient(it)
                                .sendRequest(0, creativeViewEventUrl?.trim(), null,Utility.getUserAgentHeader(context),0,null,false,true)
                        }
                    }
                }
            }
        }
    }
}
