/*
 * Records wall-clock timestamps for each phase of OkHttp calls, one record per URL string, so
 * callers can later work out how long DNS, connect, TLS, request and response steps took. Only
 * callStart creates a record in the bounded map. Every other event adds a timestamp to a phase's
 * start or end list, and only if a record already exists under its key; otherwise it does nothing.
 * Some events key by CallUrls.urlOf(call) and others by the request URL string. Readers fetch a
 * record with getOkHttpNwTimeInfo, and reset empties the map.
 */
package com.melsania.network.evaluator

import com.norbelor.media.internal.obf.logging.Logger
import com.norbelor.media.internal.obf.http.CallUrls
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.Collections
import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response

class HsNEOkHttpNwTimeInfoCollector : EventListener() {

    /**
     * Holds one TimeInfo per phase, and url is set by callStart. callTime is closed by callEnd or
     * callFailed, and connectionAcqRelTime runs from connectionAcquired to connectionReleased.
     * requestFailed and responseFailed close both the header and body phases at one shared
     * instant.
     */
    class NetworkTimeInfo {
        var url: String? = null
        val callTime = TimeInfo()
        val dnsTime = TimeInfo()
        val connectionTime = TimeInfo()
        val connectionAcqRelTime = TimeInfo()
        val secureConnectionTime = TimeInfo()
        val requestHeaderTime = TimeInfo()
        val requestBodyTime = TimeInfo()
        val responseHeaderTime = TimeInfo()
        val responseBodyTime = TimeInfo()
    }

    /**
     * Lists are used because a phase can fire more than once per call. For example, two connect
     * attempts give startMs [100, 250] and endMs [240, 400]. The two lists grow independently, so
     * pairing by index holds only when events arrive in pairs. A requestFailed before any
     * requestBodyStart leaves requestBodyTime with an end and no start.
     */
    class TimeInfo {
        var startMs: MutableList<Long> = mutableListOf()
        var endMs: MutableList<Long> = mutableListOf()
    }

    companion object {
        const val TAG = "HsNEOkhttpNwTimeInfoCollector"
        /**
         * With the override below, putting a 21st distinct URL evicts the earliest inserted one,
         * so at most 20 URLs are kept.
         */
        const val MAX_ENTRIES_HTTP_INFO_MAP = 20
    }

    // Drops the oldest entry once more than MAX_ENTRIES_HTTP_INFO_MAP urls are tracked
    private var infoMapForAllUrls: MutableMap<String, NetworkTimeInfo> =
        Collections.synchronizedMap(
            object : LinkedHashMap<String, NetworkTimeInfo>() {
                // LinkedHashMap calls this after each put, so it returns true only when a new key
                // has pushed the size to 21. The map keeps insertion order, and overwriting an
                // existing key in callStart keeps that key's original position. A URL requested
                // again and again can therefore still be evicted as the eldest.
                override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, NetworkTimeInfo>?): Boolean {
                    return size > MAX_ENTRIES_HTTP_INFO_MAP
                }
            }
        )

    /**
     * Every timestamp comes from here and is wall-clock time, so a system clock change between a
     * start and an end skews the computed duration.
     */
    private fun getCurrentTimeMs(): Long {
        return System.currentTimeMillis()
    }

    /**
     * Adds the end of callTime to the record created by callStart. It does nothing if that record
     * was evicted or reset in the meantime.
     */
    override fun callEnd(call: Call) {
        val httpUrl = CallUrls.urlOf(call)
        if (infoMapForAllUrls.containsKey(httpUrl)) {
            infoMapForAllUrls[httpUrl]?.callTime?.endMs?.add(getCurrentTimeMs())
        }
        super.callEnd(call)
    }

    override fun callFailed(call: Call, ioe: IOException) {
        // This key comes from the request URL while callStart keys by CallUrls.urlOf. Events
        // land on the entry only when both give the same string.
        val httpUrl = call.request().url.toString()
        if (infoMapForAllUrls.containsKey(httpUrl)) {
            infoMapForAllUrls[httpUrl]?.callTime?.endMs?.add(getCurrentTimeMs())
        }
        super.callFailed(call, ioe)
    }

    /**
     * Always builds a fresh record and overwrites any record under the same key. A second call to
     * the same URL therefore discards the first call's timings, and if two such calls overlap, the
     * first call's later events land on the second call's record.
     */
    override fun callStart(call: Call) {
        val httpUrl = CallUrls.urlOf(call)

        val networkTimeInfo = NetworkTimeInfo().also {
            it.callTime.startMs.add(getCurrentTimeMs())
            it.url = httpUrl
        }

        infoMapForAllUrls[httpUrl] = networkTimeInfo
        super.callStart(call)
    }

    /**
     * Together with connectFailed, this gives each connect attempt, successful or not, an end
     * timestamp matching its connectStart.
     */
    override fun connectEnd(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?
    ) {
        val httpUrl = call.request().url.toString()
        if (infoMapForAllUrls.containsKey(httpUrl)) {
            infoMapForAllUrls[httpUrl]?.connectionTime?.endMs?.add(getCurrentTimeMs())
        }
        super.connectEnd(call, inetSocketAddress, proxy, protocol)
    }

    override fun connectFailed(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?,
        ioe: IOException
    ) {
        // A failed attempt is stamped like a finished one, so the record does not show which
        // attempt failed.
        val httpUrl = call.request().url.toString()
        if (infoMapForAllUrls.containsKey(httpUrl)) {
            infoMapForAllUrls[httpUrl]?.connectionTime?.endMs?.add(getCurrentTimeMs())
        }
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe)
    }

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        val httpUrl = call.request().url.toString()
        if (infoMapForAllUrls.containsKey(httpUrl)) {
            infoMapForAllUrls[httpUrl]?.connectionTime?.startMs?.add(getCurrentTimeMs())
        }
        super.connectStart(call, inetSocketAddress, proxy)
    }

    /**
     * Marks when the call obtains a connection; connectionReleased closes this span.
     */
    override fun connectionAcquired(call: Call, connection: Connection) {
        val httpUrl = call.request().url.toString()
        if (infoMapForAllUrls.containsKey(httpUrl)) {
            infoMapForAllUrls[httpUrl]?.connectionAcqRelTime?.startMs?.add(getCurrentTimeMs())
        }
        super.connectionAcquired(call, connection)
    }

    override fun connectionReleased(call: Call, connection: Connection) {
        val httpUrl = call.request().url.toString()
        if (infoMapForAllUrls.containsKey(httpUrl)) {
            infoMapForAllUrls[httpUrl]?.connectionAcqRelTime?.endMs?.add(getCurrentTimeMs())
        }
        super.connectionReleased(call, connection)
    }

    /**
     * dnsStart and dnsEnd bracket name resolution. They fire only when OkHttp resolves a name for
     * this call.
     */
    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        val httpUrl = call.request().url.toString()
        if (infoMapForAllUrls.containsKey(httpUrl)) {
            infoMapForAllUrls[httpUrl]?.dnsTime?.endMs?.add(getCurrentTimeMs())
        }
        super.dnsEnd(call, domainName, inetAddressList)
    }

    override fun dnsStart(call: Call, domainName: String) {
        val httpUrl = call.request().url.toString()
        if (infoMapForAllUrls.containsKey(httpUrl)) {
            infoMapForAllUrls[httpUrl]?.dnsTime?.startMs?.add(getCurrentTimeMs())
        }
        super.dnsStart(call, domainName)
    }

    /**
     * Returns the live record stored in the map, so its lists keep growing while the call runs. It
     * returns null when the URL never started, was evicted, or was cleared by reset. The lookup
     * must match the key exactly as callStart stored it.
     */
    fun getOkHttpNwTimeInfo(url: String): NetworkTimeInfo? {
        return if (infoMapForAllUrls.containsKey(url)) {
            infoMapForAllUrls[url]
        } else null
    }

    /**
     * requestBodyStart and requestBodyEnd fire only for requests that write a body.
     */
    override fun requestBodyEnd(call: Call, byteCount: Long) {
        val httpUrl = CallUrls.urlOf(call)
        if (infoMapForAllUrls.containsKey(httpUrl)) {
            infoMapForAllUrls[httpUrl]?.requestBodyTime?.endMs?.add(getCurrentTimeMs())
        }
        super.requestBodyEnd(call, byteCount)
    }

    override fun requestBodyStart(call: Call) {
        val httpUrl = CallUrls.urlOf(call)
        if (infoMapForAllUrls.containsKey(httpUrl)) {
            infoMapForAllUrls[httpUrl]?.requestBodyTime?.startMs?.add(getCurrentTimeMs())
        }
        super.requestBodyStart(call)
    }

    /**
     * Uses one timestamp for both request phases, so their end lists get identical values for this
     * failure.
     */
    override fun requestFailed(call: Call, ioe: IOException) {
        val httpUrl = call.request().url.toString()
        if (infoMapForAllUrls.containsKey(httpUrl)) {
            val currentTime = getCurrentTimeMs()
            infoMapForAllUrls[httpUrl]?.requestHeaderTime?.endMs?.add(currentTime)
            infoMapForAllUrls[httpUrl]?.requestBodyTime?.endMs?.add(currentTime)
        }
        super.requestFailed(call, ioe)
    }

    override fun requestHeadersEnd(call: Call, request: Request) {
        val httpUrl = call.request().url.toString()
        if (infoMapForAllUrls.containsKey(httpUrl)) {
            infoMapForAllUrls[httpUrl]?.requestHeaderTime?.endMs?.add(getCurrentTimeMs())
        }
        super.requestHeadersEnd(call, request)
    }

    /**
     * Keys by CallUrls.urlOf while requestHeadersEnd keys by the request URL string, so start and
     * end land on the same record only when both strings match.
     */
    override fun requestHeadersStart(call: Call) {
        val httpUrl = CallUrls.urlOf(call)
        if (infoMapForAllUrls.containsKey(httpUrl)) {
            infoMapForAllUrls[httpUrl]?.requestHeaderTime?.startMs?.add(getCurrentTimeMs())
        }
        super.requestHeadersStart(call)
    }

    /**
     * Calls still running after this find no record and stop recording. Calls that start later
     * create new records.
     */
    fun reset() {
        Logger.log(TAG, "Reset")
        infoMapForAllUrls.clear()
    }

    override fun responseBodyEnd(call: Call, byteCount: Long) {
        val httpUrl = CallUrls.urlOf(call)
        if (infoMapForAllUrls.containsKey(httpUrl)) {
            infoMapForAllUrls[httpUrl]?.responseBodyTime?.endMs?.add(getCurrentTimeMs())
        }
        super.responseBodyEnd(call, byteCount)
    }

    override fun responseBodyStart(call: Call) {
        val httpUrl = CallUrls.urlOf(call)
        if (infoMapForAllUrls.containsKey(httpUrl)) {
            infoMapForAllUrls[httpUrl]?.responseBodyTime?.startMs?.add(getCurrentTimeMs())
        }
        super.responseBodyStart(call)
    }

    /**
     * Like requestFailed, this stamps one instant as the end of both the header and body phases of
     * the response.
     */
    override fun responseFailed(call: Call, ioe: IOException) {
        val httpUrl = call.request().url.toString()
        if (infoMapForAllUrls.containsKey(httpUrl)) {
            val currentTime = getCurrentTimeMs()
            infoMapForAllUrls[httpUrl]?.responseHeaderTime?.endMs?.add(currentTime)
            infoMapForAllUrls[httpUrl]?.responseBodyTime?.endMs?.add(currentTime)
        }
        super.responseFailed(call, ioe)
    }

    /**
     * Closes the span opened by responseHeadersStart on the same record.
     */
    override fun responseHeadersEnd(call: Call, response: Response) {
        val httpUrl = call.request().url.toString()
        if (infoMapForAllUrls.containsKey(httpUrl)) {
            infoMapForAllUrls[httpUrl]?.responseHeaderTime?.endMs?.add(getCurrentTimeMs())
        }
        super.responseHeadersEnd(call, response)
    }

    override fun responseHeadersStart(call: Call) {
        val httpUrl = CallUrls.urlOf(call)
        if (infoMapForAllUrls.containsKey(httpUrl)) {
            infoMapForAllUrls[httpUrl]?.responseHeaderTime?.startMs?.add(getCurrentTimeMs())
        }
        super.responseHeadersStart(call)
    }

    /**
     * secureConnectStart and secureConnectEnd bracket the TLS handshake, which fires only for
     * connections that negotiate one.
     */
    override fun secureConnectEnd(call: Call, handshake: Handshake?) {
        val httpUrl = CallUrls.urlOf(call)
        if (infoMapForAllUrls.containsKey(httpUrl)) {
            infoMapForAllUrls[httpUrl]?.secureConnectionTime?.endMs?.add(getCurrentTimeMs())
        }
        super.secureConnectEnd(call, handshake)
    }

    override fun secureConnectStart(call: Call) {
        val httpUrl = CallUrls.urlOf(call)
        if (infoMapForAllUrls.containsKey(httpUrl)) {
            infoMapForAllUrls[httpUrl]?.secureConnectionTime?.startMs?.add(getCurrentTimeMs())
        }
        super.secureConnectStart(call)
    }
}
