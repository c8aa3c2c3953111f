package com.galsavik.jioads.controller

import android.content.Context
import android.text.TextUtils
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.cdnlogging.ErrorLogFlags
import com.galsavik.jioads.cdnlogging.ErrorRequestModel
import com.galsavik.jioads.instreamads.vastparser.model.MediaFileSelector
import com.galsavik.jioads.instreamads.vastparser.model.VideoAdData
import com.galsavik.jioads.network.NetworkClient
import com.galsavik.jioads.util.Logger
import com.galsavik.jioads.util.Utility

/**
 * Handles error reporting and logging for VAST (Video Ad Serving Template) processing.
 * This class is specifically responsible for:
 * - Sending VAST-related error logs to the server
 * - Handling various VAST error scenarios (401, 402, 303 errors, etc.)
 * - Managing VAST error URL firing and tracking
 *
 * @property mContext The application context
 * @property isVolleyEnabled Flag indicating if Volley networking library is enabled
 */
class VastErrorReporter(
    private val mContext: Context?,
    private val isVolleyEnabled: Boolean?
) {

    /**
     * Fires error code 100 for every ad of the VAST model.
     * Uses the linear ad's error URL, or else the one from the ad's settings.
     */
    internal fun fireVastModelErrors(
        vastModel: MediaFileSelector?,
        adSpotId: String,
        advertisingId: String,
        uid: String?,
        metaData: MutableMap<String, String>?,
        packageName: String?,
        cid: String?,
        jioAdView: JioAdView?
    ) {
        // A null or empty ad list sends nothing; each ad sends at most one request.
        if (vastModel?.vastAdList != null) {
            for (x in vastModel.vastAdList!!) {
                val linearAd = x?.linearAd
                val vpaidStream = x?.vastSettings
                // A linear ad takes precedence: when one is present the settings URL is never used
                // for that ad, even if its clickThrough is empty.
                if (linearAd != null) {
                    val clickThrough = linearAd.clickThrough
                    if (clickThrough != null && !TextUtils.isEmpty(clickThrough)) {
                        sendErrorCallback(
                            clickThrough, "100", adSpotId, advertisingId, uid,
                            metaData, packageName, cid, jioAdView
                        )
                    }
                } else if (vpaidStream != null) {
                    val errorUrl = vpaidStream.vpaidUrl
                    if (errorUrl != null && !TextUtils.isEmpty(errorUrl)) {
                        sendErrorCallback(
                            errorUrl,
                            "100",
                            adSpotId,
                            advertisingId,
                            uid,
                            metaData,
                            packageName,
                            cid,
                            jioAdView
                        )
                    }
                }
            }
        }
    }

    /**
     * Fires error code 301 using the error URL from the ad's settings.
     */
    internal fun fireAdImpressionCallbacks(
        vastAd: VideoAdData?,
        adSpotId: String?,
        advertisingId: String?,
        uid: String?,
        metaData: MutableMap<String, String>?,
        packageName: String?,
        cid: String?,
        jioAdView: JioAdView?
    ) {
        // Only the ad's settings URL is used; a null ad, null settings or an empty URL sends
        // nothing.
        val vpaidStream = vastAd?.vastSettings
        if (vpaidStream != null) {
            val errorUrl = vpaidStream.vpaidUrl
            if (errorUrl != null && !TextUtils.isEmpty(errorUrl)) {
                sendErrorCallback(
                    errorUrl,
                    "301",
                    adSpotId,
                    advertisingId,
                    uid,
                    metaData,
                    packageName,
                    cid,
                    jioAdView
                )
            }
        }
    }

    /**
     * Fires error code 300 using the error URL from the ad's settings.
     */
    internal fun fireAdCreativeEvents(
        vastAd: VideoAdData?,
        adSpotId: String,
        advertisingId: String,
        uid: String?,
        metaData: MutableMap<String, String>?,
        packageName: String?,
        cid: String?,
        jioAdView: JioAdView?
    ) {
        val vpaidStream = vastAd?.vastSettings
        if (vpaidStream != null) {
            val errorUrl = vpaidStream.vpaidUrl
            if (errorUrl != null && !TextUtils.isEmpty(errorUrl)) {
                sendErrorCallback(
                    errorUrl,
                    "300",
                    adSpotId,
                    advertisingId,
                    uid,
                    metaData,
                    packageName,
                    cid,
                    jioAdView
                )
            }
        }
    }

    /**
     * Fires error code 303 for the given error URL when an ad spot id is present.
     */
    internal fun fireWrapperErrorLogs(
        errorUrl: String?,
        adSpotId: String?,
        advertisingId: String?,
        uid: String?,
        metaData: MutableMap<String, String>?,
        packageName: String?,
        cid: String?,
        jioAdView: JioAdView?
    ) {
        // Unlike the 401, 402 and 405 paths, a null adSpotId suppresses the request here.
        if (errorUrl != null && !TextUtils.isEmpty(errorUrl) && adSpotId != null) {
            sendErrorCallback(
                errorUrl, "303", adSpotId, advertisingId, uid,
                metaData, packageName, cid, jioAdView
            )
        }
    }

    /**
     * Fires error code 401 for the given URL; a null adSpotId is passed on to macro replacement
     * unchanged.
     */
    internal fun fireError401(
        errorUrl: String?,
        adSpotId: String?,
        advertisingId: String?,
        uid: String?,
        metaData: MutableMap<String, String>?,
        packageName: String?,
        cid: String?,
        jioAdView: JioAdView?
    ) {
        if (errorUrl != null && !TextUtils.isEmpty(errorUrl)) {
            sendErrorCallback(
                errorUrl, "401", adSpotId, advertisingId, uid,
                metaData, packageName, cid, jioAdView
            )
        }
    }

    /**
     * Fires error code 402 for the given URL; a null or empty URL sends nothing.
     */
    internal fun fireError402(
        errorUrl: String?,
        adSpotId: String?,
        advertisingId: String?,
        uid: String?,
        metaData: MutableMap<String, String>?,
        packageName: String?,
        cid: String?,
        jioAdView: JioAdView?
    ) {
        if (errorUrl != null && !TextUtils.isEmpty(errorUrl)) {
            sendErrorCallback(
                errorUrl, "402", adSpotId, advertisingId, uid,
                metaData, packageName, cid, jioAdView
            )
        }
    }


    /**
     * Fires error code 101 using the linear ad's clickThrough; an ad with no linear part sends
     * nothing.
     */
    internal fun fireAdErrorEvents(
        vastAd: VideoAdData?,
        adSpotId: String,
        advertisingId: String,
        uid: String?,
        metaData: MutableMap<String, String>?,
        packageName: String?,
        cid: String?,
        jioAdView: JioAdView?
    ) {
        val linearAd = vastAd?.linearAd
        if (linearAd != null) {
            val errorUrl = linearAd.clickThrough
            if (errorUrl != null && !TextUtils.isEmpty(errorUrl)) {
                sendErrorCallback(
                    errorUrl,
                    "101",
                    adSpotId,
                    advertisingId,
                    uid,
                    metaData,
                    packageName,
                    cid,
                    jioAdView
                )
            }
        }
    }

    /**
     * Fires error code 405 for the given error URL.
     */
    internal fun fireErrorUrl(
        errorUrl: String?,
        adSpotId: String?,
        advertisingId: String?,
        uid: String?,
        metaData: MutableMap<String, String>?,
        packageName: String?,
        cid: String?,
        jioAdView: JioAdView?
    ) {
        if (errorUrl != null && !TextUtils.isEmpty(errorUrl)) {
            sendErrorCallback(
                errorUrl,
                "405",
                adSpotId,
                advertisingId,
                uid,
                metaData,
                packageName,
                cid,
                jioAdView
            )
        }
    }

    /**
     * Core method for sending error callbacks.
     * Replaces macros in the error URL, sends the request using NetworkClient and logs the error.
     *
     * @param errorUrl The URL for the error callback
     * @param errorCode The error code to report
     * @param adSpotId The ad spot identifier
     * @param advertisingId The advertising identifier
     * @param uid The user identifier
     * @param metaData Additional metadata
     * @param packageName Application package name
     * @param cid The cid value
     * @param jioAdView The JioAdView instance
     */
    private fun sendErrorCallback(
        errorUrl: String,
        errorCode: String,
        adSpotId: String?,
        advertisingId: String?,
        uid: String?,
        metaData: MutableMap<String, String>?,
        packageName: String?,
        cid: String?,
        jioAdView: JioAdView?
    ) {
        // Without a context eventUrl stays null and the request and error log below are skipped,
        // so only the local log line is written.
        var eventUrl = mContext?.let {
            Utility.replaceMacros(
                it,
                errorUrl,
                adSpotId,
                Utility.getCcbValue(it, adSpotId),
                advertisingId,
                uid,
                metaData,
                errorCode,
                JioAdView.AD_TYPE.INSTREAM_VIDEO,
                "",
                1,
                false,
                packageName,
                cid,
                jioAdView,
                false
            )
        }
        Logger.log("Error Logging : $errorCode ,Error Url->$eventUrl")
        mContext?.let {
            NetworkClient(it).sendRequest(
                0,
                eventUrl?.toString()?.trim { it <= ' ' },
                null,
                Utility.getUserAgentHeader(mContext),
                0,
                null,
                isVolleyEnabled,
                true
            )

            // Falls back to fresh default flags when there is no view or no controller, so the
            // error log still runs.
            val cslFlags = if (jioAdView?.adViewController != null) {
                jioAdView.adViewController!!.cslFlags
            } else {
                ErrorLogFlags()
            }

            // Every VAST error is logged with HIGH severity, whatever its code.
            Utility.logError(
                it,
                adSpotId,
                ErrorRequestModel.ErrorSeverity.HIGH,
                "VAST Error",
                "Error in VAST ad.ErrorCode:$errorCode",
                cslFlags,
                "adId",
                "fireApiCall",
                "ErrorLoggingController",
                isVolleyEnabled,
                null
            )
        }
    }
}
