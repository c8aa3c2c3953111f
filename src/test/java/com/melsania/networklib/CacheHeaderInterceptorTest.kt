package com.melsania.networklib

import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test

/** Prefetched responses are made cacheable for at most the configured time. */
class CacheHeaderInterceptorTest {

    @Test
    fun aPrefetchLosesItsParametersAndItsMaxAgeIsCapped() {
        val sentUrls = mutableListOf<String>()
        val interceptor = CacheHeaderInterceptor(
            xHsCacheControlProvider = { mapOf("default" to "max-age=900") },
            maxAgeUpperBoundInSecProvider = { 300 },
            removePrefetchParamsRegexListProvider = { listOf(".*prefetch=true.*") },
            enablePartialResponseCachingProvider = { false },
            getCacheInterceptorState = { true },
        )
        val client = OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .addInterceptor { chain ->
                sentUrls += chain.request().url.toString()
                Response.Builder()
                    .request(chain.request())
                    .protocol(Protocol.HTTP_1_1)
                    .code(200)
                    .message("OK")
                    .header("Cache-Control", "public, max-age=600")
                    .body("manifest".toResponseBody())
                    .build()
            }
            .build()

        val response = client.newCall(
            Request.Builder().url("https://cdn.example/media/master.m3u8?prefetch=true&preload-identifier=7").build()
        ).execute()

        assertEquals(listOf("https://cdn.example/media/master.m3u8"), sentUrls)
        // The server's own caching is kept, with its max-age held to the configured bound.
        assertEquals("public, max-age=300", response.header("Cache-Control"))
    }
}
