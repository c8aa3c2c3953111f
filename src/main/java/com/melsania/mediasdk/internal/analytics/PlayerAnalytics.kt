package com.melsania.mediasdk.internal.analytics

import android.os.SystemClock
import com.google.protobuf.ByteString
import com.melsania.bifrostlib.api.BffInstrumentationContext
import com.melsania.bifrostlib.api.EventMetadata
import com.melsania.bifrostlib.api.HSEvent
import com.melsania.mediasdk.analytics.impl.AccessTokenSetter

/** The playback analytics of one player: the content being loaded and when its load started. */
internal class PlayerAnalytics {
    var contentId: String = ""
        private set
    var pageUrl: String = ""
    private var loadStartedAtMs = 0L

    fun onLoadStarted(contentId: String) {
        this.contentId = contentId
        loadStartedAtMs = SystemClock.elapsedRealtime()
    }

    fun setContentId(contentId: String) {
        this.contentId = contentId
    }

    companion object {
        /** Sends the watch attempt for the content [analytics] is loading, in session [sessionId]. */
        suspend fun track(analytics: PlayerAnalytics, sessionId: String) {
            val event = HSEvent.Builder(WATCH_ATTEMPT, EventMetadata(System.currentTimeMillis()))
                .pageEventContext(BffInstrumentationContext(analytics.pageUrl, ByteString.copyFromUtf8(sessionId)))
                .build()
            runCatching { AccessTokenSetter.getAnalytics() }.getOrNull()?.track(event)
        }

        private const val WATCH_ATTEMPT = "Watch Attempt"
    }
}
