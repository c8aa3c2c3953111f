/*
 * Parses a JSON object of string keys to string values from a stream and inserts it into the cache
 * for one locale. A null or empty result is only logged. Any error from parsing or inserting is
 * caught and logged, so the caller never sees it.
 */
package com.melsania.stringstorelib.sync

import com.norbelor.media.internal.obf.logging.Logger
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import java.io.InputStream
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.buffer
import okio.source

internal suspend fun SyncManager.storeBundledString(stream: InputStream, locale: String) {
    try {
        // The type describes a map whose keys and values are both strings, which is the only shape
        // the stream may hold.
        val type: ParameterizedType = Types.newParameterizedType(MutableMap::class.java, String::class.java, String::class.java)
        val jsonAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(type)
        val bundledStringData = jsonAdapter
            .fromJson(stream.source().buffer())
        when {
            bundledStringData == null -> {
                Logger.debug("String-Store", "deserialized locally-bundled-json-data = null")
            }
            bundledStringData.isNotEmpty() -> {
                Logger.debug("String-Store", "caching non-empty locally-bundled-json-data, " +
                    "size = ${bundledStringData.size}")
                // Only the cache insert is moved to the Main dispatcher; parsing runs in the
                // caller's context.
                withContext(Dispatchers.Main) {
                    cache.insert(bundledStringData, locale)
                }
            }
            else -> {
                Logger.debug("String-Store", "locally-bundled-json-data map is empty")
            }
        }
    } catch (t: Throwable) {
        Logger.error("String-Store", "error caching locally-bundled-json-data, " +
            "message = ${t.message}")
    }
}
