/*
 * Evaluates ad targeting expressions by running a JavaScript targeting script in a hidden WebView
 * and passing the script's answer to an AdResultCallback. On construction, the handler builds the
 * WebView on the UI thread and injects a JsBridge object. It then loads an HTML page whose head
 * embeds the script from TargetingJsLoader, or the asset copy when that is empty. checkTargeting
 * calls the script at once when the page has finished loading; otherwise it parks its arguments
 * until onPageFinished runs them. Answers come back through JsBridge, while a three-second timer
 * or a load error produces a failure. sendResponse answers each request at most once, and reset
 * drops the WebView so the next request rebuilds it.
 */
package com.galsavik.jioads.multiad

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.os.Build
import android.text.TextUtils
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.galsavik.jioads.common.listeners.AdResultCallback
import com.galsavik.jioads.util.Logger
import com.galsavik.jioads.util.TargetingJsLoader
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONObject

/**
 * Its state is touched from the UI thread, JavaScript bridge threads and timer threads, and
 * mContext serves both as the WebView context and for posting work to the UI thread.
 */
class JsTargetingHandler(private val mContext: Activity) {

    //Will be true only when the page load started after init and false again after onPageFinished
    private var pageLoading = false

    //Array of campaign ad expressions received as a param
    private var expressionVals: JSONArray? = null

    private var expression: String? = null

    //Key values that I am going to receive as a param
    private var keyValues: JSONObject? = null

    /**
     * Used only as a log prefix and cleared by reset.
     */
    private var adspotId: String? = null

    //If true it means JS is loaded
    private var jsReady = false

    //It will be true when Webview is initializing
    private var webViewInitializing = false

    // Executor for JS operation time-out
    private var timeoutExecutor: ScheduledExecutorService? = null

    //Callback for the response
    private var jsCallback: AdResultCallback? = null
    /**
     * The script reaches JsBridge through this global name, and releaseWebView uses the same name
     * to detach it.
     */
    private val jsInterfaceName = "tvjsInterface"

    /**
     * Written on the UI thread by createWebView but nulled by reset and checked by checkTargeting
     * from the caller's thread.
     */
    @Volatile
    private var webView: WebView? = null

    //Used to know if response is sent or not
    private var responseSent = false

    init {
        // Starting the load here lets the script be ready before the first checkTargeting call.
        initWebView()
    }

    private fun initWebView() {
        // Set before posting to the UI thread so that a checkTargeting call arriving in the
        // meantime queues its work instead of building a second WebView.
        webViewInitializing = true
        mContext.runOnUiThread {
            setupWebViewClient()
        }
    }

    private fun releaseWebView() {
        webView?.removeJavascriptInterface(jsInterfaceName)
        webView?.destroy()
    }

    //Initialize Webview client
    private fun setupWebViewClient() {
        createWebView(
            mContext,
            object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    Logger.logDebug("$adspotId: JS loading Finished")
                    // A finish without a matching onPageStarted from this client does not mark the
                    // script ready.
                    if (pageLoading) {
                        pageLoading = false
                        jsReady = true
                        webViewInitializing = false

                        // Runs whatever work was queued while the page loaded, checking the single
                        // expression before the batch, then clears it so that a later page finish
                        // does not run it again.
                        if (expression != null && keyValues != null) {
                            matchExpressionInView(keyValues!!, expression!!)
                            expression = null
                            keyValues = null
                        } else if (expressionVals != null && keyValues != null) {
                            loadTargetedAds(keyValues!!, expressionVals!!)
                            expressionVals = null
                            keyValues = null
                        }
                    } else {
                        Logger.logDebug("js loading not yet started")
                    }
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    Logger.logDebug("$adspotId: JS loading started")
                    pageLoading = true
                }

                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    super.onReceivedError(view, request, error)
                    // WebResourceError.getDescription needs API 23, so older devices log toString
                    // instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        Logger
                            .logErrorMessage("$adspotId: Error while executing JS: " + error?.description)
                    } else {
                        Logger
                            .logErrorMessage("$adspotId: Error while executing JS: " + error?.toString())
                    }
                    // A failure is sent only for a pending single-expression request; in both
                    // cases reset discards the WebView so the next checkTargeting rebuilds it.
                    if (expression != null && keyValues != null) {
                        sendResponse(false, null)
                    }
                    reset()
                }

                override fun onReceivedError(
                    view: WebView?,
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?
                ) {
                    super.onReceivedError(view, errorCode, description, failingUrl)
                    Logger
                        .logErrorMessage("$adspotId: Error while executing JS: $description - $errorCode")
                    if (expression != null && keyValues != null) {
                        sendResponse(false, null)
                    }
                    reset()
                }
            }
        )
    }

    /**
     * Runs on the timer thread three seconds after startTimeout; if an answer was already sent,
     * sendResponse only logs.
     */
    private fun onTimeout() {
        Logger.logDebug("$adspotId: Inside run of jsOperationHandler, sending response on timer end")
        sendResponse(false, null)
    }

    private fun startTimeout() {

        // Only one timer runs per request: a second call before the answer keeps the first
        // deadline, and sendResponse nulls the executor so the next request gets a fresh one.
        if (timeoutExecutor == null) {
            Logger.logDebug("$adspotId: Starting jsOperationHandler Timer")
            timeoutExecutor = Executors.newScheduledThreadPool(1)
            timeoutExecutor!!.schedule(Runnable { onTimeout() }, 3, TimeUnit.SECONDS)
        }
    }

    //Creates WebView object
    @SuppressLint("AddJavascriptInterface", "SetJavaScriptEnabled")
    private fun createWebView(context: Context, webViewClient: WebViewClient) {

        try {

            // createWebView is reached only through runOnUiThread in initWebView, so the WebView
            // is created on the UI thread.
            webView = WebView(context)

            //Set webview Client to listen events
            webView?.webViewClient = webViewClient
            //Setup webview settings
            if (Build.VERSION.SDK_INT >= 21) {
                webView?.settings?.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }
            webView?.settings?.javaScriptEnabled = true
            // The bridge is registered before the page loads so that the script can call it as
            // soon as it runs.
            webView?.addJavascriptInterface(JsBridge(), jsInterfaceName)

            //Loads the targeting script and injects it into the WebView
            TargetingJsLoader.loadTargetingJs(context, object : JsScriptCallback {
                override fun onScriptLoaded(jscript: String) {
                    var jsScript = jscript
                    if (TextUtils.isEmpty(jsScript)) {
                        Logger
                            .logDebug("$adspotId: js file is empty so reading it from assets")
                        // The asset copy is used only when the loader supplies an empty script.
                        jsScript = readAssetScript(context.assets)
                    }
                    // The only caller passes mContext, an Activity, so this branch is always
                    // taken.
                    if (context is Activity) {
                        val finalScript = jsScript
                        context.runOnUiThread {
                            //Loading HTML
                            //which will include a custom JS Script
                            val data = "<!DOCTYPE html><html>" +
                                    "<head>" +
                                    "<script>" + finalScript + "</script>" +
                                    "</head>" +
                                    "<body></body>" +
                                    "</html>"

                            // Loading the page fires onPageStarted and then onPageFinished, which
                            // marks the script ready and runs any queued request.
                            webView?.loadDataWithBaseURL("", data, "text/html", "UTF-8", null)
                        }

                    }

                }

            })


        } catch (e: Exception) {
            //if exception is thrown here. It means js loading failed
            sendResponse(false, null)
        }
    }


    /**
     * It will fetch the Javascript from assets.
     */
    private fun readAssetScript(mgr: AssetManager): String {
        var inputStream: InputStream? = null
        var br: BufferedReader? = null
        var content = StringBuilder()
        try {
            inputStream = mgr.open("TargetingValidator.js")
            br = BufferedReader(InputStreamReader(inputStream))
            // Seeding the builder with the first line puts newlines only between lines, so the
            // lines "a" and "b" give "a\nb".
            content = StringBuilder(br.readLine())
            br.forEachLine {
                content.append('\n')
                content.append(it)
            }
        } catch (e: Exception) {
            // On a read failure, whatever was gathered so far is returned, which may be empty.
            e.printStackTrace()
        } finally {
            br?.close()
            inputStream?.close()
        }
        return content.toString()
    }


    /**
     * It invokes a js function of webview to match expressions.
     */
    private fun matchExpressionInView(keyValueObj: JSONObject, expressionVal: String) {
        if (webView != null) {
            mContext.runOnUiThread {
                evaluateExpression(keyValueObj, expressionVal)
            }
        }
    }

    private fun evaluateExpression(keyValueObj: JSONObject, expressionVal: String) {
        var strKeyValueObj = keyValueObj.toString()
        // The JSON text is embedded in a double-quoted JavaScript string given to JSON.parse, so
        // backslashes are doubled before quotes are escaped. In the reverse order, the backslashes
        // added for the quotes would be doubled too: {"a":"x"} becomes {\"a\":\"x\"}.
        strKeyValueObj = strKeyValueObj.replace("\\", "\\\\").replace("\"", "\\\"")
        // JSONObject.quote yields a quoted, escaped string literal that is also valid JavaScript.
        val strExpressionVal = JSONObject.quote(expressionVal)
        Logger
            .logDebug("javascript:cq.isTargetingExpressionMatch($strExpressionVal,JSON.parse(\"$strKeyValueObj\"))")
        // The match result comes back through JsBridge.onMatchTargetingExpression.
        webView?.loadUrl("javascript:cq.isTargetingExpressionMatch($strExpressionVal,JSON.parse(\"$strKeyValueObj\"))")
    }


    /**
     * Synchronized because the timer thread, the bridge threads and the WebView error handlers can
     * all answer the same request, and only the first caller may notify.
     */
    @Synchronized
    fun sendResponse(isSuccess: Boolean, response: Any?) {

        if (!responseSent) {
            responseSent = true

            //Stop the timeout timer
            try {
                // shutdownNow cancels the pending timeout task so it cannot fire after the answer.
                timeoutExecutor?.shutdownNow()
                timeoutExecutor = null
            } catch (e: Exception) {
            }
            //Notify the callback on a background thread
            val service = Executors.newSingleThreadExecutor()
            // The callback runs on its own short-lived thread, so the caller's code never runs on
            // the UI or bridge thread; shutdown still lets the submitted task finish.
            service.submit(Runnable { notifyCallback(isSuccess, response) })
            service.shutdown()
        } else {
            Logger.logDebug("$adspotId: else case of sendResponse")
        }
    }

    private fun notifyCallback(isSuccess: Boolean, response: Any?) {
        if (isSuccess) {
            // response is a Boolean for a single expression or an Array<String> of ids for a
            // batch.
            jsCallback?.onSuccess(response)
        } else {
            jsCallback?.onFailure(null)
        }
    }

    /**
     * It will reset the values to initial state.
     */
    fun reset() {
        jsReady = false
        webViewInitializing = false
        adspotId = null
        try {
            // releaseWebView is posted to the UI thread, while the field is nulled right away so
            // checkTargeting sees no WebView and rebuilds it.
            mContext.runOnUiThread { releaseWebView() }
        } catch (ignored: Exception) {

        }
        webView = null
    }

    /**
     * It will check the bunch of ad level expressions.
     */
    fun checkTargeting(
        adspotId: String,
        expressionVal: JSONArray,
        keyValueObj: JSONObject,
        jsCallback: AdResultCallback
    ) {
        Logger.logDebug("$adspotId: Inside checkAdLevelTargetingForBunch()")
        // Reopens sendResponse for this request.
        responseSent = false
        this.adspotId = adspotId
        this.jsCallback = jsCallback
        // The timer starts before the readiness check, so a request waiting on the page load also
        // fails after three seconds.
        startTimeout()
        try {
            if (jsReady) {
                Logger.logDebug("$adspotId: Js already loaded")
                loadTargetedAds(keyValueObj, expressionVal)
            } else {
                // Rebuilds after a reset; if a build is already in progress, the request is only
                // queued.
                if (webView == null && !webViewInitializing) {
                    Logger.logDebug("$adspotId: init wv")
                    initWebView()
                }
                // Queued values overwrite earlier queued ones, so only the latest request runs
                // when the page finishes.
                this.keyValues = keyValueObj
                this.expressionVals = expressionVal
            }
        } catch (e: Exception) {
            sendResponse(false, null)
        }
    }

    /**
     * It will invoke a Js method of web-view
     * that will match the bunch of ad level expressions.
     */
    private fun loadTargetedAds(keyValueObj: JSONObject, expressionVal: JSONArray) {
        mContext.runOnUiThread {
            invokeGetTargettedAds(keyValueObj, expressionVal)
        }
    }

    private fun invokeGetTargettedAds(keyValueObj: JSONObject, expressionVal: JSONArray) {
        if (webView != null) {
            var strKeyValueObj = keyValueObj.toString()
            var strExpression = expressionVal.toString()
            strKeyValueObj = strKeyValueObj.replace("\\", "\\\\").replace("\"", "\\\"")
            // Both arguments get the same escaping as in evaluateExpression, because each sits
            // inside a JSON.parse string literal.
            strExpression = strExpression.replace("\\", "\\\\").replace("\"", "\\\"")
            Logger
                .logLongMessage("javascript:cq.getTargettedAds(JSON.parse(\"$strExpression\"),JSON.parse(\"$strKeyValueObj\"))")
            // The matching ids come back through JsBridge.onMatchTargettedAds.
            webView?.loadUrl("javascript:cq.getTargettedAds(JSON.parse(\"$strExpression\"),JSON.parse(\"$strKeyValueObj\"))")
        }
    }

    /**
     * Lets TargetingJsLoader hand back the script text, which createWebView embeds in the page.
     */
    interface JsScriptCallback {
        fun onScriptLoaded(jscript: String)
    }

    /**
     * An inner class so the bridge methods can reach adspotId and sendResponse; the script calls
     * them on a WebView background thread, not the UI thread.
     */
    inner class JsBridge {
        //You need to define java-script methods like following
        @JavascriptInterface
        fun onMatchTargetingExpression(response: Boolean) {
            Logger
                .logDebug("$adspotId: matchTargetingExpression returned with: $response")
            // Both bridge methods report success, so a false match still arrives through
            // onSuccess.
            sendResponse(true, response)
        }

        @JavascriptInterface
        fun onMatchTargettedAds(targettedAdIds: Array<String>) {
            Logger
                .logDebug("$adspotId: onMatchTargettedAds returned with: " + targettedAdIds.contentToString())
            sendResponse(true, targettedAdIds)
        }

    }

}
