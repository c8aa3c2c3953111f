package com.norbelor.media.internal.obf.tracing

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Times the BFF requests by URL: a trace starts when a response is handled and ends when its
 * result is built. Each URL keeps one trace id, which the errors of its responses carry.
 */
class ApiTracer {
    private val startedAt = ConcurrentHashMap<String, Long>()

    fun startTrace(url: String) {
        startedAt[url] = System.currentTimeMillis()
    }

    /** Milliseconds since the trace of [url] started, or 0 when none is running. */
    fun responseTime(url: String): Long =
        startedAt[url]?.let { System.currentTimeMillis() - it } ?: 0L

    fun endTrace(url: String) {
        startedAt.remove(url)
    }

    companion object {
        private val traceIds = ConcurrentHashMap<String, String>()

        fun traceIDFor(url: String): String = traceIds.getOrPut(url) { UUID.randomUUID().toString() }
    }
}
