/*
 * Logs the URL of a companion ad's web view once it loads, and does nothing when loading fails.
 */
package com.galsavik.jioads.adinterfaces

import com.galsavik.jioads.util.Logger
import com.galsavik.jioads.webviewhandler.WebViewHandler

class CompanionWebViewListener(private val url: String) : WebViewHandler.AdWebViewListener {

    override fun onAdFailed(error: String) {}

    override fun onAdLoaded() {
        Logger.log("companion webview loaded ::$url")
    }

}
