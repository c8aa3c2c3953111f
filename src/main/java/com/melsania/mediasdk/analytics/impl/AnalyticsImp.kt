/*
 * Forwards analytics events to AccessTokenSetter.getAnalytics() on a background IO scope and
 * serves a session id resolved once at construction. heartbeat and both track overloads launch a
 * coroutine and return at once. priorityTrack suspends and returns the delegate's Boolean result.
 */
package com.melsania.mediasdk.analytics.impl

import android.content.Context
import com.melsania.bifrostlib.api.HSEvent
import com.melsania.mediasdk.analytics.api.Analytics
import com.norbelor.media.internal.obf.session.SessionIdResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AnalyticsImp(private val context: Context) : Analytics {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for later calls.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Volatile because the IO coroutine writes it; getSessionId returns the empty initial value
     * until that write lands.
     */
    @Volatile
    private var sessionId: String = ""

    init {
        // Resolve the session id in the background and keep it for later reads
        scope.launch {
            sessionId = SessionIdResolver(context).resolve()
        }
    }

    override fun getSessionId(): String = sessionId

    fun heartbeat(event: HSEvent) {
        scope.launch {
            AccessTokenSetter.getAnalytics().heartbeat(event)
        }
    }

    suspend fun priorityTrack(event: HSEvent): Boolean = withContext(Dispatchers.IO) {
        AccessTokenSetter.getAnalytics().priorityTrack(event)
    }

    fun track(event: HSEvent) {
        scope.launch {
            AccessTokenSetter.getAnalytics().track(event)
        }
    }

    fun track(events: List<HSEvent>) {
        scope.launch {
            AccessTokenSetter.getAnalytics().track(events)
        }
    }
}
