/*
 * Rewrites the caching headers of HTTP responses so that OkHttp's cache stores them under a
 * max-age the app controls. Each call to intercept may first strip prefetch query parameters from
 * the outgoing URL. When the interceptor is enabled, it then rewrites responses that carry
 * x-hs-cache-control, or that answer a prefetch=true request with a Cache-Control header. For
 * those it may append prefetch=true to the Location redirect, replace the caching headers with one
 * Cache-Control value, and cap max-age by a configured bound. Each setting comes from a suspend
 * provider that is resolved at most once and then reused for every later request.
 */
package com.melsania.networklib

import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response
import kotlin.text.RegexOption

class CacheHeaderInterceptor(
    private val xHsCacheControlProvider: suspend () -> Map<String, String>,
    private val maxAgeUpperBoundInSecProvider: suspend () -> Int,
    private val removePrefetchParamsRegexListProvider: suspend () -> List<String>,
    private val enablePartialResponseCachingProvider: suspend () -> Boolean,
    private val getCacheInterceptorState: suspend () -> Boolean,
) : Interceptor {
    /**
     * Maps URL regexes to x-hs-cache-control values, with an optional "default" key. It is read
     * through runBlocking, which blocks the calling OkHttp thread until the provider returns, and
     * it is never refreshed.
     */
    private val xHsCacheControl: Map<String, String> by lazy {
        runBlocking(Dispatchers.IO) { xHsCacheControlProvider() }
    }
    /**
     * In seconds; a value of zero or less turns off the cap applied in intercept.
     */
    private val maxAgeUpperBoundInSec: Int by lazy {
        runBlocking(Dispatchers.IO) { maxAgeUpperBoundInSecProvider() }
    }
    /**
     * Read on every request, even when the interceptor is disabled, because prefetch stripping
     * runs before the state check.
     */
    private val removePrefetchParamsRegexList: List<String> by lazy {
        runBlocking(Dispatchers.IO) {removePrefetchParamsRegexListProvider() }
    }
    private val enablePartialResponseCaching: Boolean by lazy {
        runBlocking(Dispatchers.IO) { enablePartialResponseCachingProvider() }
    }

    /**
     * When false, intercept returns the network response untouched, but prefetch stripping has
     * already happened.
     */
    private val cacheInterceptor:Boolean by lazy {
        runBlocking(Dispatchers.IO) { getCacheInterceptorState() }
    }

    /**
     * Keeps only the parsed max-age and always adds public, so max-age=120 in the headers gives
     * "max-age=120,public".
     */
    private fun getCacheControlHeader(headers: Headers): String {
        val cacheControl = CacheControl.parse(headers)
        val maxAge = cacheControl?.maxAgeSeconds ?: 0
        return "$MAX_AGE_KEY=$maxAge,$PUBLIC"
    }

    /**
     * Each key is a regex source that must match the whole URL, ignoring case. The first match in
     * the map's iteration order wins, then the "default" value is used. The result is null when
     * neither exists.
     */
    private fun getCacheControlHeaderFromConfig(url: HttpUrl): String? {
        return xHsCacheControl.entries
            .firstOrNull { (regex, _) -> url.toString().matches(Regex(regex, RegexOption.IGNORE_CASE)) }
            ?.value ?: xHsCacheControl["default"]
    }

    /**
     * Drops every occurrence of both parameters and keeps all other query parameters.
     */
    private fun removePrefetchParams(httpUrl: HttpUrl): HttpUrl {
        return httpUrl.newBuilder()
            .removeAllQueryParameters(PREFETCH_KEY)
            .removeAllQueryParameters(PRELOAD_IDENTIFIER_KEY)
            .build()
    }

    /**
     * Both gates must pass. The status must be cacheable; 302 and 307 qualify only with Expires,
     * an explicit max-age, public or private. The response must also carry x-hs-cache-control or
     * lack usable caching: no Cache-Control, no-store, no-cache, or a max-age of zero or less. For
     * example, a 200 with "max-age=60" and no x-hs header fails.
     */
    private fun shouldModifyCacheHeaders(response: Response) = when (response.code) {
        206 -> enablePartialResponseCaching // HTTP_PARTIAL
        200, 203, 204, 300, 301, 308 -> true // HTTP_OK, NON_AUTHORITATIVE_INFORMATION, NO_CONTENT, MULTIPLE_CHOICES, MOVED_PERMANENTLY, PERMANENT_REDIRECT
        307, 302 -> { // TEMPORARY_REDIRECT, FOUND
            // These response codes can be cached with certain conditions, so we need to do further checks
            response.header("Expires") != null || response.cacheControl
                .maxAgeSeconds != -1 || response.cacheControl.isPublic || response.cacheControl.isPrivate
        }

        else -> false
    } && (
            response.headers[X_HS_CACHE_CONTROL_HEADER] != null || response.headers[CACHE_CONTROL_HEADER] == null
                    || response.cacheControl.noStore || response.cacheControl.noCache
                    || response.cacheControl.maxAgeSeconds <= 0
            )

    /**
     * Each pattern is case-sensitive and must match the entire URL, query included; an empty list
     * never matches.
     */
    private fun shouldRemovePrefetchParams(list: List<String>, url: String): Boolean {
        return list.any {
            url.matches(it.toRegex())
        }
    }

    /**
     * Parses the given Cache-Control header value, either updates the max-age value if it is present or adds it to the
     * end of the string. Returns the updated Cache-Control header value.
     */
    private fun updateCacheControlHeader(header: String?, newMaxAge: Long): String {
        // A null header yields no directives, so the result is just the new value, e.g.
        // "max-age=90".
        val directives = header?.split(",")?.map { it.trim() } ?: emptyList()
        val newDirectives = mutableListOf<String>()
        var shouldAddMaxAge = true
        directives.forEach {
            // The prefix check is case-sensitive and replaces every max-age directive, so "public,
            // max-age=600" with 300 becomes "public, max-age=300".
            if (it.startsWith("$MAX_AGE_KEY=")) {
                shouldAddMaxAge = false
                newDirectives.add("$MAX_AGE_KEY=$newMaxAge")
            } else {
                newDirectives.add(it)
            }
        }
        if (shouldAddMaxAge) newDirectives.add("$MAX_AGE_KEY=$newMaxAge")

        return newDirectives.joinToString(", ")
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // Only the forwarded request loses the prefetch parameters. request keeps the original
        // URL, which the later prefetch=true checks rely on.
        var response = chain.proceed(
            if (shouldRemovePrefetchParams(
                    removePrefetchParamsRegexList,
                    request.url.toString()
                )
            ) chain.request().newBuilder()
                .url(removePrefetchParams(request.url))
                .build() else chain.request()
        )
        // The untouched network response, returned on every path that makes no changes.
        val response2 = response
        if (!cacheInterceptor) return response2
        if ((request.url.queryParameter(PREFETCH_KEY)?.toBoolean() == true && response.headers[CACHE_CONTROL_HEADER] != null)
            || response.headers[X_HS_CACHE_CONTROL_HEADER] != null
        ) {
            val headers = response.headers
            val location = headers[LOCATION]
            val date = headers.getDate(DATE)
            // Milliseconds from the server's Date header to local receipt, e.g. a Date of 7,000 ms
            // and a receipt of 10,000 ms give 3,000. It is zero when Date is missing or
            // unparseable.
            val elapsedTimeSinceResponse = if (date == null) 0L else
                response.receivedResponseAtMillis - date.time
            // If original request was prefetchRequest then response redirect url needs to be appended with prefetch param.
            if (!location.isNullOrBlank() && request.url.queryParameter(PREFETCH_KEY)?.toBoolean() == true) {
                // A relative or unparseable Location gives null, which leaves the header
                // unchanged.
                val requestUrlWithPrefetchParam = location.toHttpUrlOrNull()?.newBuilder()
                    ?.addQueryParameter(PREFETCH_KEY, true.toString())?.build()?.toString()
                if (!requestUrlWithPrefetchParam.isNullOrBlank()) {
                    response =
                        response.newBuilder().removeHeader(LOCATION)
                            .addHeader(LOCATION, requestUrlWithPrefetchParam)
                            .build()
                }
            }
            // One builder collects every edit. build is called after each stage so that
            // response.cacheControl reflects the latest headers.
            with(response.newBuilder()) {
                if (shouldModifyCacheHeaders(response)) {
                    var xHsCacheControlHeaders: String? = headers[X_HS_CACHE_CONTROL_HEADER]
                    val responseHeadersBuilder = response.headers.newBuilder()
                    // In case of prefetch request we put xHsCacheControl headers. This xHsCacheControl needs to be
                    // supplied manually using `getCacheControlHeaderFromConfig`
                    if (request.url.queryParameter(PREFETCH_KEY)?.toBoolean() == true && xHsCacheControlHeaders == null) {
                        // Also written into the header set that replaces the builder's headers
                        // below.
                        val configCacheHeaders = getCacheControlHeaderFromConfig(request.url)
                        configCacheHeaders?.let {
                            responseHeadersBuilder.add(X_HS_CACHE_CONTROL_HEADER, it)
                            xHsCacheControlHeaders = it
                        }
                    }
                    if (xHsCacheControlHeaders != null) {
                        // Replace the caching headers with a single Cache-Control header built from x-hs-cache-control.
                        with(responseHeadersBuilder) {
                            removeAll(CACHE_CONTROL_HEADER)
                            removeAll(PRAGMA)
                            removeAll(EXPIRES)
                        }
                        val headersWithReplacedCacheControlHeaders = responseHeadersBuilder.build()
                        headers(headersWithReplacedCacheControlHeaders)
                        addHeader(
                            CACHE_CONTROL_HEADER,
                            getCacheControlHeader(headersWithReplacedCacheControlHeaders)
                        )
                        response = build()
                    }
                }
                // If maxAgeSeconds > maxAgeUpperBoundInSec, then consider maxAgeSeconds as maxAgeUpperBoundInSec.
                // maxAgeUpperBound <= 0 --> don't override max-age
                val maxAgeSeconds = response.cacheControl.maxAgeSeconds.toLong()
                val maxAgeFromResponse = response.cacheControl.maxAgeSeconds
                // Worked case: max-age 600, a bound of 300 and 3 s elapsed give 300 + 3 = 303,
                // which stays under 600. With max-age 100 the bound does not apply, and 103 is cut
                // back to 100 by coerceAtMost.
                val maxAgeFromUpperBound =
                    if (response.cacheControl
                            .maxAgeSeconds > maxAgeUpperBoundInSec && maxAgeUpperBoundInSec > 0
                    )
                        maxAgeUpperBoundInSec.toLong()
                    else
                        maxAgeFromResponse.toLong()
                // As an increment to max-age we add elapsedTimeSinceResponse(= response receive time - Date header time) to our updated max-age.
                val increment = elapsedTimeSinceResponse / 1000 // Converting time from ms to sec
                // Integer division truncates, so 3,999 ms adds 3 seconds; a Date later than
                // receipt makes the increment negative.
                val newMaxAge = maxAgeFromUpperBound + increment
                // Update the Cache-Control header with new max-age, do not change the rest.
                val cacheControlHeader = response.headers[CACHE_CONTROL_HEADER]
                // Runs whenever the outer check passed, even if shouldModifyCacheHeaders returned
                // false.
                removeHeader(CACHE_CONTROL_HEADER)
                addHeader(
                    CACHE_CONTROL_HEADER,
                    updateCacheControlHeader(cacheControlHeader, newMaxAge.coerceAtMost(maxAgeSeconds))
                )
                response = build()
            }
            return response
        }
        return response2
    }

    companion object {
        /**
         * Lower-case names are enough because OkHttp compares header names case-insensitively. The
         * query parameter names below are matched exactly.
         */
        private const val CACHE_CONTROL_HEADER = "cache-control"
        private const val X_HS_CACHE_CONTROL_HEADER = "x-hs-cache-control"
        private const val EXPIRES = "expires"
        private const val PRAGMA = "pragma"
        private const val DATE = "date"
        private const val LOCATION = "location"
        private const val PREFETCH_KEY = "prefetch"
        private const val PRELOAD_IDENTIFIER_KEY = "preload-identifier"
        private const val MAX_AGE_KEY = "max-age"
        private const val PUBLIC = "public"
    }
}
