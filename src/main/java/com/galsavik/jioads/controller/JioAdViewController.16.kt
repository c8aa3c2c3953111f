/*
 * Validates a video ad response for an ad view, reports no-fill or rendition errors through the
 * listener, and selects the first qualified media entry. For that entry it looks up the local
 * media cache and, when the cache mode allows, starts caching before posting a reload of the ad
 * onto the main thread. Helper methods keep per-ad-spot sequence values in shared preferences,
 * test a sleep window, check cached video files against their stored expiry, and run the ad
 * request only after any needed master configuration fetch. The view, context and ad type passed
 * to the constructor, together with the listener, native parser and header map, are shared state
 * read by all of these paths. Several methods return early when the context is null.
 */
package com.galsavik.jioads.controller

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.cdnlogging.ErrorRequestModel
import com.galsavik.jioads.common.listeners.AdViewEventListener
import com.galsavik.jioads.instreamads.vastparser.model.MediaFileSelector
import com.galsavik.jioads.multiad.MultiAdManager
import com.galsavik.jioads.nativeads.parser.NativeAdParser
import com.galsavik.jioads.network.AdRequestModel
import com.galsavik.jioads.network.NetworkTaskListener
import com.galsavik.jioads.util.Logger
import com.galsavik.jioads.util.PrefsStore
import com.galsavik.jioads.util.Utility
import java.io.File
import org.json.JSONObject

/**
 * Constructor arguments are copied into nullable fields, which the methods null-check or unwrap
 * before use.
 */
class JioAdViewController(
    jioAdView: JioAdView,
    mContext: Context,
    mAdType: JioAdView.AD_TYPE
) {
    private var adView: JioAdView? = jioAdView
    private var context: Context? = mContext
    private var adType       : JioAdView.AD_TYPE? = mAdType
    /**
     * Holds the last value passed to processVideoAd, including values that later fail validation.
     */
    private var adObject: Any? = null
    private var adListener: AdViewEventListener? = null
    private var nativeAdParser : NativeAdParser? = null
    /**
     * Maps an asset type or ad id to the local path of media that is already cached; while this is
     * null, cache hits are found but not recorded.
     */
    private var adHeaders    : HashMap<String, String>? = null


    /**
     * Handles the response for a video advertisement request.
     *
     * Validates the video ad data, checks whether the video is already cached and
     * starts caching it when the cache mode allows it.
     *
     * @param ad The video advertisement object or selector from the network response.
     */
    fun processVideoAd(ad: Any?) {
        // Becomes true only when the cache lookup returns a file name for a non-streaming entry.
        var mediaCached = false
        var videoURL: String? = null
        var focusVideoUrllist: Array<Any?>? = null
        // Assigned before the guards below, so the value is kept even when processing stops early.
        this@JioAdViewController.adObject = ad
        // With no context, view or live listener the method stops silently, and no error is
        // reported.
        if (context == null || adView == null || adListener == null || adListener!!.isDestroyed()) {
            return
        }

        // A null value or an empty string counts as no fill, and the listener state is set to
        // FAILED before the error is reported.
        if (ad == null || ad == "") {
            adListener?.setAdState(JioAdView.AdState.FAILED)
            val adError = JioAdError.create(JioAdError.JioAdErrorType.ERROR_NOFILL)
            adError.setErrorDescription("No ad in inventory")
            // When native ads are supported and the listener asks for it, the error goes to the
            // view through setJioAdError and onAdError is skipped; otherwise the listener receives
            // it with HIGH severity.
            if (isNativeAdSupported() && adListener?.shouldReportErrorToAdView() == true) {
                adView?.setJioAdError(adError, true)
                return
            } else {
                adListener?.onAdError(
                    adError,
                    true,
                    ErrorRequestModel.ErrorSeverity.HIGH,
                    getAdId2(),
                    "processVideoAd",
                    "JioAdViewController",
                    "No ad in inventory inside videoAd"
                )
            }
            return
        }
        // Any non-null value that is not a MediaFileSelector is a rendition error, which makes the
        // cast on the next step safe.
        if (adObject !is MediaFileSelector) {
            val adError = JioAdError.create(JioAdError.JioAdErrorType.ERROR_RENDITION_ERROR)
            adError.setErrorDescription("Rendition Error")
            adListener?.onAdError(
                adError,
                true,
                ErrorRequestModel.ErrorSeverity.HIGH,
                getAdId2(),
                "processVideoAd",
                "JioAdViewController",
                "Video AdData has improper format"
            )
            return
        }

        val mediaFileSelector = adObject as MediaFileSelector
        // Only the first entry of the qualified list is used later; the list size is logged for
        // debugging.
        val videoMediaList =
            mediaFileSelector.buildQualifiedList(context, adView)
        Logger.instance.logDebug(
            adView?.adSpotId + ": Total ad url " + videoMediaList?.size
        )

        // Only proceed if we have valid media to process
        if (!videoMediaList.isNullOrEmpty()) {
            notifyAdReceivedIfFirst()
            focusVideoUrllist = videoMediaList[0]
        } else {
            // For instream video, instream audio and interstitial ads an empty list is always an
            // error.
            if (adType == JioAdView.AD_TYPE.INSTREAM_VIDEO ||
                adType == JioAdView.AD_TYPE.INTERSTITIAL ||
                adType == JioAdView.AD_TYPE.INSTREAM_AUDIO) {
                val adError = JioAdError.create(JioAdError.JioAdErrorType.ERROR_RENDITION_ERROR)
                adError.setErrorDescription("Insufficient elements")
                this@JioAdViewController.adListener?.onAdError(
                    adError,
                    true,
                    ErrorRequestModel.ErrorSeverity.HIGH,
                    getAdId2(),
                    "processVideoAd",
                    "JioAdViewController",
                    "URL list empty for Instream|Interstitial|Instream Ads"
                )
            } else if (adType == JioAdView.AD_TYPE.CONTENT_STREAM ||
                adType == JioAdView.AD_TYPE.DYNAMIC_DISPLAY) {
                if (TextUtils.isEmpty(nativeAdParser?.getVideoUrl())) {
                    val adError = JioAdError.create(JioAdError.JioAdErrorType.ERROR_RENDITION_ERROR)
                    adError.setErrorDescription("Insufficient elements for Content Stream Native Ad")
                    this@JioAdViewController.adListener?.onAdError(
                        adError,
                        true,
                        ErrorRequestModel.ErrorSeverity.HIGH,
                        getAdId2(),
                        "processVideoAd",
                        "JioAdViewController",
                        "URL list empty for Content Stream Native Ad"
                    )
                } else {
                    notifyAdReceivedIfFirst()
                }
            } else if (adType == JioAdView.AD_TYPE.CUSTOM_NATIVE) {
                if (!TextUtils.isEmpty(nativeAdParser?.getVideoUrl())) {
                    if (nativeAdParser?.getCustomElementsJson() == null) {
                        notifyAdReceivedIfFirst()
                        return
                    }
                    if (nativeAdParser!!.getCustomElementsJson()!!.length() <= 0) {
                        notifyAdReceivedIfFirst()
                        return
                    }
                }
                val adError = JioAdError.create(JioAdError.JioAdErrorType.ERROR_RENDITION_ERROR)
                adError.setErrorDescription("Insufficient elements for Custom Native Ad")
                this@JioAdViewController.adListener?.onAdError(
                    adError,
                    true,
                    ErrorRequestModel.ErrorSeverity.HIGH,
                    getAdId2(),
                    "processVideoAd",
                    "JioAdViewController",
                    "URL list empty for Custom Native Ad"
                )
            }
            // Every empty-list path ends here, so no reload is posted; ad types not named above
            // return without any error.
            return
        }
        // Cache handling runs only when the entry's value at position 9 equals false; the URL, bit
        // rate, asset type, video mode and checksum are read by fixed positions in the entry.
        if (focusVideoUrllist!![9] == false) {
            val finalUrl = focusVideoUrllist[0]
            videoURL = finalUrl!!.toString()
            val bitRate = focusVideoUrllist[1]!!.toString()
            val assetType = focusVideoUrllist[2]!!.toString()
            val videoMode = focusVideoUrllist[7]!!.toString()
            var videoMD5CheckSum =
                if (focusVideoUrllist[8] != null) focusVideoUrllist[8]!!.toString() else null
            Logger.instance.logDebug("${adView?.adSpotId}: videoUrl $videoURL")
            Logger.instance.logDebug("${adView?.adSpotId}: adId $assetType")
            videoMD5CheckSum = if (TextUtils.isEmpty(videoMD5CheckSum.toString())) videoMode else videoMD5CheckSum
            // Media with a "streaming" bit rate is never looked up in the cache, so mediaCached
            // stays false for it.
            if (context != null && bitRate != "streaming") {
                // The lookup uses the "video_cache_pref" store with the URL and checksum, and a
                // non-null result is the cached file name, recorded in adHeaders under the asset
                // type.
                val videoCachePrefs = PrefsStore.getSharedPreferences(context!!, "video_cache_pref")
                val videoFileNameVal = Utility.isFileCached(videoURL, videoCachePrefs, videoMD5CheckSum)
                mediaCached = videoFileNameVal != null
                if (mediaCached) {
                    adHeaders?.put(assetType, videoFileNameVal!!)
                }
                Logger.instance.logDebug("isFileCached already from processVideoAd= ${mediaCached}")
            }

            // Audio is used only for instream audio ads; every other type checks storage space for
            // video.
            val mediaType =
                if (adType == JioAdView.AD_TYPE.INSTREAM_AUDIO) JioAds.MediaType.AUDIO else JioAds.MediaType.VIDEO

            val isStorageAvailable =
                Utility.canStoreMediaFile(context, mediaType)
            Logger.instance.logDebug("getCacheMode()= ${adListener?.getCacheMode()}")
            // Caching starts only if the listener's cache mode is VIDEO, AUDIO or ALL, storage is
            // available, the file is not already cached and the bit rate is not "streaming".
            if ((adListener?.getCacheMode() == JioAds.MediaType.VIDEO ||
                        adListener?.getCacheMode() == JioAds.MediaType.AUDIO ||
                        adListener?.getCacheMode() == JioAds.MediaType.ALL)
            ) {
                if (isStorageAvailable && !mediaCached && bitRate != "streaming") {
                    Logger.instance.logDebug("Attempting Video/Audio Caching...")
                    if (adObject is MediaFileSelector) {
                        // Any pending network request is cancelled before the caching download
                        // starts.
                        cancelNetworkRequest()
                        cacheVideo(videoURL, assetType, videoMD5CheckSum)
                    }
                }
            }
        }
        // Posting to the main looper runs retryLoadAd on the main thread after this call returns;
        // it is reached whenever the media list was non-empty, whether or not caching ran.
        Handler(Looper.getMainLooper()).post {
            retryLoadAd(this@JioAdViewController)
        }
    }

    /**
     * Checks the sleep time for the ad spot.
     * Sleep Time -> if the currentTime is less than sleep time then return true else false.
     * @return sleep status
     */
    private fun isSleepTimeActive(localValues: JSONObject): Boolean {
        return try {
            // "sl" is compared with the current epoch milliseconds; optLong yields 0 for a missing
            // key, so a missing value gives false, while sl = 1000 with a current time of 500
            // gives true.
            val slTime = localValues.optLong("sl")
            val slLastAdRequestTime = localValues.optLong("last_adRequest_time")
            val currentTime = System.currentTimeMillis()
            if (currentTime < slTime) {
                true
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Increments the ad sequence.
     *
     * @param localValues The locally stored values.
     * @param headerValues The header values.
     * @return True if the ad sequence was incremented, false otherwise.
     */
    private fun incrementAdSequence(
        localValues: JSONObject,
        headerValues: JSONObject
    ): Boolean {
        try {
            // The limit comes from the header's "sk" and the current count from the local "sk";
            // missing keys read as 0, so a missing header limit always gives false.
            val maxImpPerSlt = headerValues.optInt("sk")
            val localImpPerSlt= localValues.optInt("sk")
            val headerMaxSlot= localValues.optInt("sh")
            val headerMaxSlot2= headerMaxSlot+1
            val headerValue= localImpPerSlt+1

            // Example: header sk = 3 and local sk = 2 gives 3 <= 3, so the local sk becomes 3, sh
            // goes up by one and the values are saved; with local sk = 3 the result is 4 > 3,
            // nothing is saved and false is returned.
            if (headerValue <= maxImpPerSlt) {
                localValues.put("sh", headerMaxSlot2)
                localValues.put("sk", headerValue)
                // Passing false makes storeAdSequence write the whole local JSON under the ad
                // spot's local key.
                storeAdSequence(localValues.toString(), false)
                return true
            }
        } catch (e: Exception) {
            Logger.instance.logErrorMessage(Utility.printStacktrace(e))
        }
        return false
    }



    /**
     * Stores the ad sequence.
     *
     * @param value The value to store.
     * @param isForHeader Flag indicating if the value is for the header.
     */
    private fun storeAdSequence(value: String?,isForHeader: Boolean) {
        if (context == null)
            return
        // Keys in "ad_seq_and_blk_pref" end with the ad spot id, so every ad spot keeps its own
        // header and local sequence values.
        val prefsData = PrefsStore.getSharedPreferences(context!!, "ad_seq_and_blk_pref")
        val editor = prefsData.edit()
        Logger.instance.logDebug("${adView?.adSpotId}: Ad sequencing value $value, isHeader = ${isForHeader}")
        try {
            if (isForHeader) {
                // A non-empty header value is saved only if it parses as JSON and contains "sh";
                // otherwise the stored header is left unchanged, while an empty or null value
                // removes it.
                if(!TextUtils.isEmpty(value)) {
                    val headerValue = JSONObject(value!!)
                    if(headerValue.has("sh")) {
                        editor.putString("adspotSequenceHeader_" + adView?.adSpotId, headerValue.toString()).apply()
                    }
                } else {
                    editor.remove("adspotSequenceHeader_" + adView?.adSpotId).apply()
                }
            } else {
                // Local values are written without any format check, and apply() saves them
                // asynchronously.
                editor.putString("adspotSequenceLocal_" + adView?.adSpotId, value).apply()
            }
        } catch (e: Exception) {
            // A header value that is not valid JSON ends up here, and nothing is written.
            Logger.instance.logErrorMessage("Exception while storing Ad sequence header value ${Utility.printStacktrace(e)}")
        }
    }



    /**
     * Checks whether the video is already cached and not expired; an expired file is deleted.
     */
    private fun isVideoCached(

        fileURL: String?,
        adId: String,
        filename: String?
    ): Boolean {
        var filenameTemp: String
        try {
            if (fileURL != null && !TextUtils.isEmpty(fileURL) && context != null) {
                // The cache key is the given file name when it is non-empty, else the URL up to
                // its first "?" (for "v.mp4?t=1" that is "v.mp4"), else an empty key.
                if (!TextUtils.isEmpty(filename)) {
                    filenameTemp = filename!!
                } else if (fileURL.contains("?")) {
                    filenameTemp = fileURL.substring(0, fileURL.indexOf("?"))
                } else {
                    filenameTemp = ""
                }
                Logger.instance.logDebug("Checking if video is already available in local memory." + "Key: $filenameTemp")
                val prefs = PrefsStore
                // The stored value is a JSON string with "expiryTime" and "cachePath"; if the
                // store returns something other than a String, the cast throws and the catch block
                // returns false.
                val values =
                    prefs.get(
                        context!!,
                        Context.MODE_PRIVATE,
                        "video_cache_pref",
                        filenameTemp,
                        ""
                    ) as String
                if (!TextUtils.isEmpty(values)) {
                    val `object` = JSONObject(values)
                    val cacheExpiryTime = `object`.optLong("expiryTime")
                    val currentTime = System.currentTimeMillis()
                    val videoCachePath = `object`.optString("cachePath")
                    val localVideo =
                        File(videoCachePath)
                    // An unexpired entry counts as cached only if the file still exists and
                    // adHeaders is present, and then its path is recorded under adId; an unexpired
                    // entry whose file is missing returns false and is kept.
                    if (currentTime < cacheExpiryTime) {
                        if (localVideo.exists() && adHeaders != null) {
                            Logger.instance.logDebug("Video is already cached. It will be shown from local directory")
                            adHeaders!![adId] = videoCachePath
                            return true
                        }
                    } else {
                        // An expired entry has both its file and its preference removed, so the
                        // next check reports the video as not cached.
                        if (localVideo.exists()) {
                            localVideo.delete()
                        }
                        prefs.remove(
                            context!!,
                            "video_cache_pref",
                            filenameTemp
                        )
                        Logger.instance.logDebug("Local stored video has been expired. Deleting from local directory")
                    }
                } else {
                    Logger.instance.logDebug("Video is not cached")
                }
            }
        } catch (e: Exception) {
            // Invalid JSON in the stored value ends here, and the method returns false.
            Logger.instance.logErrorMessage("Exception while checking video cached status-->" + Utility.printStacktrace(e))
        }
        return false
    }

    /**
     * Fetches the master configuration before proceeding with the ad request when no package
     * name is set or a fetch is needed; otherwise proceeds with the ad request directly.
     *
     * @param request The ad request model.
     */
    private fun fetchMasterConfig(request: AdRequestModel) {
        context?.let {
            // Taken as a whole, the condition sends the request straight on only when the package
            // name is non-empty and MultiAdManager reports that no fetch is needed; an empty
            // package name always triggers a fetch.
            if ((TextUtils.isEmpty(adView?.packageName) || !MultiAdManager.shouldFetchMasterConfig(it)) &&
                !TextUtils.isEmpty(adView?.packageName)) {
                proceedWithAdRequest(request)
                return
            }
            MultiAdManager.fetchMasterConfig(
                object : NetworkTaskListener {
                    // Error and success are handled the same way: the response is handled through
                    // handleNetworkResponse while the pod listener is still live, otherwise the
                    // controller is destroyed.
                    override fun onError(responseCode: Int, error: Any?) {
                        if (podListener != null && !podListener!!.isDestroyed()) {
                            handleNetworkResponse(this@JioAdViewController, request)
                        } else {
                            Logger.instance.logDebug("JioAdView object already destroyed in onerror on masterConfigFetch")
                            destroy()
                        }
                    }

                    override fun onSuccess(
                        response: String?,
                        headers: MutableMap<String, String>?
                    ) {
                        if (podListener != null && !podListener!!.isDestroyed()) {
                            handleNetworkResponse(this@JioAdViewController, request)
                        } else {
                            Logger.instance.logDebug("JioAdView object already destroyed in onsuccess on masterConfigFetch")
                            destroy()
                        }
                    }
                }, it, getAppPackageName() ?: "")
            return
        }
        // Reached only when the context is null, so the request goes ahead without a master
        // configuration fetch.
        proceedWithAdRequest(request)
    }

}
