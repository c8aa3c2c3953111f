/*
 * Reads tuning values from the x-hs-bifrost-config header of successful responses and pushes them
 * into bifrostConfigs. The interceptor first lets the request proceed. For a 200 response it then
 * picks the track or heartbeat reader by path segment. Each reader parses the header as JSON and
 * turns missing, zero or negative values into null before passing them on. The response is
 * returned unchanged.
 */
package com.melsania.bifrostlib.networking

import com.melsania.bifrostlib.controllers.bifrostConfigs
import com.melsania.bifrostlib.utils.Error
import com.melsania.bifrostlib.utils.cause
import com.melsania.bifrostlib.utils.log
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONObject
import kotlin.random.Random

internal class ConfigsInterceptor : Interceptor {

    companion object {
        private const val HEADER_KEY_BIFROST_CONFIG = "x-hs-bifrost-config"

        private const val CONFIG_KEY_HB_PERIOD = "heartbeat_period_time_seconds"
        private const val CONFIG_KEY_BATCH_BUFFER_LIMIT = "event_batch_buffer_limit"
        private const val CONFIG_KEY_BATCH_FREQUENCY = "event_batch_frequency"
        private const val CONFIG_KEY_MIN_BATCH_FREQUENCY = "min"
        private const val CONFIG_KEY_MAX_BATCH_FREQUENCY = "max"

        private const val ENDPOINT_TRACK = "events"
        private const val ENDPOINT_HEARTBEAT = "heartbeat"

        private const val TAG = "ConfigsInterceptor"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // Non-200 responses leave the stored configs untouched.
        if (response.code == 200) {
            when {
                // Segments are matched whole, so v2/events splits into [v2, events] and matches,
                // and a path holding both segments is read as track.
                response.request.url.pathSegments.contains(ENDPOINT_TRACK) -> {
                    val configs = response.header(HEADER_KEY_BIFROST_CONFIG)
                    readTrackConfigs(configs)
                }
                response.request.url.pathSegments.contains(ENDPOINT_HEARTBEAT) -> {
                    val configs = response.header(HEADER_KEY_BIFROST_CONFIG)
                    readHeartbeatConfigs(configs)
                }
            }
        }
        return response
    }

    /**
     * Always calls both overrides. It passes null for any value that the header lacks, that fails
     * to parse, or that is zero or less, and since optInt yields 0 for a missing key, that case
     * also becomes null.
     */
    private fun readTrackConfigs(trackConfig: String?) {
        var bufferLimit: Int? = null
        var frequency: Int? = null

        if (trackConfig != null) {
            val config = parse(trackConfig)
            if (config != null) {
                val bufferSize = config.optInt(CONFIG_KEY_BATCH_BUFFER_LIMIT)
                bufferLimit = if (bufferSize <= 0) null else bufferSize

                val freqConfig = config.optJSONObject(CONFIG_KEY_BATCH_FREQUENCY)
                if (freqConfig != null) {
                    // If min and max are both missing they read as 0, giving the range 0..0 and so
                    // a null frequency.
                    val min = freqConfig.optInt(CONFIG_KEY_MIN_BATCH_FREQUENCY)
                    val max = freqConfig.optInt(CONFIG_KEY_MAX_BATCH_FREQUENCY)
                    // Picks a random value in [min, max]. For example, min 2000 and max 5000 can
                    // give 3417. A min above max gives no override.
                    frequency = if (min <= max) (min..max).random(Random) else 0
                    frequency = if (frequency <= 0) null else frequency
                }
            }
        }

        log(
            TAG,
            "overriding configs i.e. batch buffer limit = $bufferLimit, batch frequency = $frequency milliseconds"
        )

        bifrostConfigs.overrideBatchBufferLimit(bufferLimit)
        bifrostConfigs.overrideBatchFrequency(frequency)
    }

    private fun readHeartbeatConfigs(hbConfig: String?) {
        var hbFreq: Int? = null
        if (hbConfig != null) {
            val config = parse(hbConfig)
            if (config != null) {
                // A missing heartbeat_period_time_seconds key reads as 0 and is turned into null
                // below.
                hbFreq = config.optInt(CONFIG_KEY_HB_PERIOD)
                hbFreq = if (hbFreq <= 0) null else hbFreq
            }
        }

        log(TAG, "saving heartbeat batch frequency config = $hbFreq")

        bifrostConfigs.saveHbBatchFrequency(hbFreq)
    }

    /**
     * Returns null after logging when the string is not a valid JSON object, so callers treat a
     * bad header like an absent one.
     */
    private fun parse(config: String): JSONObject? {
        var parsedContent: JSONObject? = null
        try {
            parsedContent = JSONObject(config)
        } catch (t: Throwable) {
            log(cause(TAG, Error.PARSE, t))
        }
        return parsedContent
    }
}
