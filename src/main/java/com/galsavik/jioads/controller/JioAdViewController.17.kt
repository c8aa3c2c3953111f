/*
 * Builds the headers for a chosen ad and passes the ad body and those headers to processResponse.
 * Entries from the ad's own config, the adspot, the campaign, the master config, the multi-ad
 * config (loc and the VCE key) and the previous block header go into one map, and a JSON copy of
 * them is kept under the JIO_DATA key. The finished map is stored in responseHeaders, which
 * getIntHeader and getClickId read later. Before handleAdResponse has run, those two return 0 and
 * null. getVastValue reads rows from vastModel, which adHeaders can override, and
 * checkMediaStorage starts a background task only for video-capable media types.
 */
package com.galsavik.jioads.controller

import android.content.Context
import android.text.TextUtils
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.common.listeners.AdViewEventListener
import com.galsavik.jioads.common.listeners.DataCallback
import com.galsavik.jioads.instreamads.vastparser.model.VastModel
import com.galsavik.jioads.multiad.MultiAdManager
import com.galsavik.jioads.util.Constants.ResponseHeaderKeys
import com.galsavik.jioads.util.Logger
import com.galsavik.jioads.util.Utility
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

class JioAdViewController(
    private var adView: JioAdView?,
    private var context: Context?
) {
    /**
     * Holds the last map built by handleAdResponse. It is also where the Jio_BLOCK value from the
     * previous response is read before the map is replaced.
     */
    private var responseHeaders: MutableMap<String, String?>? = null
    private var adListener: AdViewEventListener? = null
    private var eventListener: DataCallback? = null
    /**
     * Per-header-key overrides for getVastValue. It starts as an empty map, so VAST values pass
     * through unchanged until it is filled.
     */
    private var adHeaders: HashMap<String, String>? = HashMap()
    /**
     * Updated only by production ads that carry latencyPerAd. Other ads leave the previous value
     * in place.
     */
    private var latencyPerAd = 0
    /**
     * Typed as Any and cast to VastModel in getVastValue. If the cast fails, that method returns
     * null.
     */
    private var vastModel: Any? = null
    private var isAdPaused = false
    private var isMultiAdEnabled = false

    private fun handleAdResponse(
        selectedAd: JSONObject?,
        isProdAdSelected: Boolean,
        adspotHeaders: JSONObject?,
        campaignHeaders: JSONObject?,
        masterConfigHeaders: JSONObject?,
        pgmAd: String?,
        pgmServerHeaders: Map<String, String>?
    ) {
        // With no listener or a stopped request, nothing is built, responseHeaders keeps its old
        // map and processResponse is not called.
        if (adListener == null || adListener!!.isRequestStopped()) {
            return
        }
        val jioDataHeaders = JSONObject()
        val headers: MutableMap<String, String?> = HashMap()
        var adResponse: String? = null
        // On the PGM path the server headers are used as they are. No config, campaign or master
        // merge happens, and no JIO_DATA entry is added.
        if (pgmAd != null // PROG ads is selected
            && pgmServerHeaders != null
        ) {
            headers.putAll(pgmServerHeaders)
            Logger.logDebug("Ad selected is PGM inside JioAdViewController")
            isAdPaused = true
            adResponse = pgmAd
        } else if (selectedAd == null
            && (adspotHeaders == null || !adspotHeaders.has(ResponseHeaderKeys.Jio_ADS_MED.responseHeader))
        ) {
            // Here adResponse stays null and headers stay empty. The empty map is still stored and
            // processResponse still runs with a null body.
            Logger.logInfo("Ad Not Available")
        } else {
            // If a JSONException or other exception is thrown partway through, the entries added
            // so far are kept. That partial map is still stored and processed.
            try {
                if (selectedAd != null && selectedAd.has("ad")) {
                    adResponse = selectedAd.getString("ad")
                }
                if (isProdAdSelected && selectedAd != null && selectedAd.has("latencyPerAd")) {
                    // optInt gives 0 when the value cannot be read as an int, so a bad value
                    // resets latencyPerAd to 0.
                    latencyPerAd = selectedAd.optInt("latencyPerAd")
                    Logger.logDebug("latencyPerAd found in production ad $latencyPerAd")
                }
                if (selectedAd != null && selectedAd.has("config")) {
                    val config = selectedAd.getJSONObject("config")
                    val keys: Iterator<*> = config.keys()
                    while (keys.hasNext()) {
                        val key = keys.next() as String
                        try {
                            // fmt "1" or "3" maps to application/xml, "0" to application/json and
                            // "2" to text/html. Any other value adds no Content-Type. The fmt key
                            // itself still falls through to the generic put below.
                            if (key.equals("fmt", ignoreCase = true)) {
                                if ("1".equals(config[key].toString(), ignoreCase = true)) {
                                    headers[ResponseHeaderKeys.Content_Type.responseHeader] =
                                        "application/xml"
                                    jioDataHeaders.put(
                                        ResponseHeaderKeys.Content_Type.responseHeader,
                                        "application/xml"
                                    )
                                } else if ("0".equals(config[key].toString(), ignoreCase = true)) {
                                    headers[ResponseHeaderKeys.Content_Type.responseHeader] =
                                        "application/json"
                                    jioDataHeaders.put(
                                        ResponseHeaderKeys.Content_Type.responseHeader,
                                        "application/json"
                                    )
                                } else if ("2".equals(config[key].toString(), ignoreCase = true)) {
                                    headers[ResponseHeaderKeys.Content_Type.responseHeader] =
                                        "text/html"
                                    jioDataHeaders.put(
                                        ResponseHeaderKeys.Content_Type.responseHeader,
                                        "text/html"
                                    )
                                } else if ("3".equals(config[key].toString(), ignoreCase = true)) {
                                    headers[ResponseHeaderKeys.Content_Type.responseHeader] =
                                        "application/xml"
                                    jioDataHeaders.put(
                                        ResponseHeaderKeys.Content_Type.responseHeader,
                                        "application/xml"
                                    )
                                }
                            }
                            // When getMultiAdHeaderKey gives a non-empty key, the entry is stored
                            // under that key. Otherwise the raw config key is used. For example,
                            // fmt=1 yields both a Content-Type entry and an fmt (or mapped) entry
                            // holding "1".
                            val headerKey = Utility.getMultiAdHeaderKey(key)
                            if (!TextUtils.isEmpty(headerKey)) {
                                headers[headerKey] = config[key].toString()
                                jioDataHeaders.put(headerKey, config[key].toString())
                            } else {
                                headers[key] = config[key].toString()
                                jioDataHeaders.put(key, config[key].toString())
                            }
                        } catch (e: Exception) {
                            // A key that fails to convert is only logged, and the loop goes on
                            // with the remaining keys.
                            Logger.logDebug("${adView?.adSpotId}: error in translating $key")
                        }
                    }
                }
                //Adding adspot header
                mergeAdspotHeaders(adspotHeaders, headers, jioDataHeaders)


                //Adding campaign header
                if (campaignHeaders != null) {
                    val keys: Iterator<*> = campaignHeaders.keys()
                    while (keys.hasNext()) {
                        val key = keys.next() as String
                        // The fcr entry is left out of both headers and jioDataHeaders.
                        if (key != "fcr") {
                            val headerKey = Utility.getMultiAdHeaderKey(key)
                            if (!TextUtils.isEmpty(headerKey)) {
                                headers[headerKey] = campaignHeaders[key].toString()
                                jioDataHeaders.put(headerKey, campaignHeaders[key].toString())
                            } else {
                                headers[key] = campaignHeaders[key].toString()
                                jioDataHeaders.put(key, campaignHeaders[key].toString())
                            }
                        }
                    }
                }


                //Adding master config headers
                if (masterConfigHeaders != null) {
                    val keys: Iterator<*> = masterConfigHeaders.keys()
                    while (keys.hasNext()) {
                        val key = keys.next() as String
                        val headerKey = Utility.getMultiAdHeaderKey(key)
                        if (!TextUtils.isEmpty(headerKey)) {
                            headers[headerKey] = masterConfigHeaders[key].toString()
                            jioDataHeaders.put(headerKey, masterConfigHeaders[key].toString())
                        } else {
                            headers[key] = masterConfigHeaders.getString(key)
                            jioDataHeaders.put(key, masterConfigHeaders.getString(key))
                        }
                    }
                }
                //Adding multi ad config headers (loc, vce)
                val adspotId: String? = adView?.adSpotId
                val packageName = getAppPackageName()
                // A null context throws here and is caught by the generic catch. In that case the
                // loc, VCE, block and JIO_DATA entries are never added.
                val multiAdResponse =
                    MultiAdManager.getMultiAdResponse(
                        context!!,
                        adspotId,
                        packageName ?: ""
                    )
                // A multi-ad response that is not a valid JSON object throws a JSONException,
                // which skips the rest of the block.
                val mobject = JSONObject(multiAdResponse)
                if (mobject.has("config")) {
                    val config = mobject["config"] as JSONObject
                    if (config.has("loc")) {
                        // A loc value that is not a String throws a ClassCastException and ends
                        // the block the same way.
                        val loc = config["loc"] as String
                        headers["loc"] = loc
                        jioDataHeaders.put("loc", loc)
                    } else {
                        Logger.logDebug("LOC is not present in ad config")
                    }
                    if (config.has(ResponseHeaderKeys.JIO_VCE.responseHeader)) {
                        val loc =
                            config[ResponseHeaderKeys.JIO_VCE.responseHeader] as String
                        headers[ResponseHeaderKeys.JIO_VCE.responseHeader] = loc
                        jioDataHeaders.put(ResponseHeaderKeys.JIO_VCE.responseHeader, loc)
                    }
                }

                // responseHeaders still holds the previous ad's map at this point, because it is
                // reassigned only after the try. So a Jio_BLOCK value is carried forward from the
                // last response into the new one.
                if (responseHeaders != null) {
                    if (responseHeaders!!.containsKey(ResponseHeaderKeys.Jio_BLOCK.responseHeader)) {
                        val blockData =
                            responseHeaders?.get(ResponseHeaderKeys.Jio_BLOCK.responseHeader)
                        headers[ResponseHeaderKeys.Jio_BLOCK.responseHeader] =
                            blockData
                        jioDataHeaders.put(
                            ResponseHeaderKeys.Jio_BLOCK.responseHeader,
                            responseHeaders?.get(ResponseHeaderKeys.Jio_BLOCK.responseHeader)
                        )
                    }
                }
                // JIO_DATA holds a JSON copy of every entry collected in jioDataHeaders.
                // getClickId later parses it to find click ids.
                headers[ResponseHeaderKeys.JIO_DATA.responseHeader] = jioDataHeaders.toString()
                Logger.logInfo("Ad headers for ${adView?.adSpotId}: $headers")
                Logger.logInfo("Ad response for ${adView?.adSpotId}")
                Logger.logLongMessage(adResponse)
            } catch (e: JSONException) {
                e.printStackTrace()
                Utility.printStacktrace(e)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        // The map is stored before processResponse runs, so code reached from there can read it
        // through getIntHeader and getClickId.
        responseHeaders = headers
        processResponse(adResponse, headers)
    }

    /**
     * Each VAST element is read as a row indexed by position. Column 0 is the value, column 2 is a
     * header key and column 9 is a flag. A bad cast, an out-of-range index or a null key makes the
     * method return null.
     */
    fun getVastValue(index: Int): String? {
        return try {
            val vastElements =
                (vastModel as VastModel).getVastElements(context, adView) ?: return null
            if (vastElements.isNotEmpty()) {
                val group = vastElements[index][9]
                // The flag counts as true only when its text is "true", ignoring case. A null flag
                // becomes "null" and counts as false.
                if ("$group".toBoolean()) {
                    vastElements[index][0].toString() + ""
                } else {
                    val value = vastElements[index][0]
                    val headerKey = vastElements[index][2]!!
                    // A non-empty adHeaders entry for the row's key replaces the value. For
                    // example, a row with value "30" and key "k", with adHeaders {"k":"45"},
                    // returns "45".
                    if (adHeaders != null && !TextUtils.isEmpty(adHeaders!![headerKey])) {
                        adHeaders!![headerKey]
                    } else {
                        value.toString() + ""
                    }
                }
            } else {
                null
            }
        } catch (exception: Exception) {
            null
        }
    }

    /**
     * Returns 0 when there are no headers, when the key is missing or empty, or when the text is
     * not a number. A stored "0" looks the same as an absent header.
     */
    fun getIntHeader(responseHeaderKeys: ResponseHeaderKeys): Int {
        if (responseHeaders != null) {
            var intValue = 0
            if (responseHeaderKeys == ResponseHeaderKeys.Jio_AD_TYPE) {
                if (responseHeaders!!.containsKey(ResponseHeaderKeys.Jio_AD_TYPE.responseHeader)
                    && !TextUtils.isEmpty(responseHeaders!![ResponseHeaderKeys.Jio_AD_TYPE.responseHeader])
                ) {
                    try {
                        intValue =
                            responseHeaders!![ResponseHeaderKeys.Jio_AD_TYPE.responseHeader]!!.toInt()
                        // Only the supported ad types are returned, anything else maps to 0
                        when (intValue) {
                            // For example, "7" returns 7, while "6" falls through to the final
                            // return 0 and "abc" returns 0 through the catch.
                            5, 7, 8, 9, 11 -> return intValue
                            else -> {}
                        }
                    } catch (e: NumberFormatException) {
                        return 0
                    }
                }
            } else {
                if (responseHeaders!!.containsKey(responseHeaderKeys.responseHeader) && !TextUtils.isEmpty(
                        responseHeaders!![responseHeaderKeys.responseHeader]
                    )
                ) {
                    var intHeader = 0
                    try {
                        intHeader =
                            responseHeaders!![responseHeaderKeys.responseHeader]!!.toInt()
                    } catch (ignored: NumberFormatException) {
                    }
                    return intHeader
                }
            }
        }
        return 0
    }

    /**
     * A top-level cid header always wins. The JIO_DATA JSON is searched only when that is absent,
     * multi-ad is disabled and adId is non-empty.
     */
    fun getClickId(adId: String?): String? {
        var cid: String? = null
        if (responseHeaders != null && !responseHeaders!!.isEmpty()) {
            if (responseHeaders!!.containsKey("cid")) {
                cid = responseHeaders!!["cid"]
            } else if (!isMultiAdEnabled) {
                if (responseHeaders!!.containsKey(ResponseHeaderKeys.JIO_DATA.responseHeader)
                    && !TextUtils.isEmpty(adId)
                ) {
                    val jiodata =
                        responseHeaders!![ResponseHeaderKeys.JIO_DATA.responseHeader]
                    if (!TextUtils.isEmpty(jiodata) && !TextUtils.isEmpty(adId)) {
                        try {
                            val jsonObject = JSONObject(jiodata!!)
                            if (!isMultiAdEnabled && (jsonObject.has("pod") || jsonObject.has("fbk"))) {
                                // When both are present, pod is used rather than fbk.
                                val data: JSONObject = if (jsonObject.has("pod")) {
                                    jsonObject.getJSONObject("pod")
                                } else {
                                    jsonObject.getJSONObject("fbk")
                                }
                                if (data.has("cmps")) {
                                    val companionsObj = data.getJSONObject("cmps")
                                    val keys = companionsObj.keys()
                                    // Each companion entry's ads object is checked for adId. The
                                    // first entry with a cid ends the loop, so the JSON key order
                                    // decides which match is used.
                                    while (keys.hasNext()) {
                                        val value = companionsObj.getJSONObject(keys.next())
                                        if (value.has("ads")) {
                                            val adsObj = value.getJSONObject("ads")
                                            if (adsObj.has(adId)) {
                                                val adObj = adsObj.getJSONObject(adId)
                                                if (adObj.has("cid")) {
                                                    cid = adObj.getString("cid")
                                                    break
                                                }
                                            }
                                        }
                                    }
                                }
                            } else if (jsonObject.has("cid")) {
                                cid = jsonObject.getString("cid")
                            }
                        } catch (e: Exception) {
                            // A parse error or a missing nested object is only logged, and the
                            // method returns null.
                            Logger.logDebug("Exception fetching click id from header")
                        }
                    }
                }
            }
        }
        return cid
    }

    fun checkMediaStorage() {
        // A null listener gives a null media type, which matches neither VIDEO nor ALL, so nothing
        // starts.
        if ((adListener?.getMediaType() == JioAds.MediaType.VIDEO)
            || (adListener?.getMediaType() == JioAds.MediaType.ALL)
        ) {
            // Even for a matching media type, the task starts only when the storage check allows
            // saving video media.
            if (Utility.canStoreMediaFile(context, JioAds.MediaType.VIDEO)) {
                startBackgroundTask2()
            }
        }
    }

}
