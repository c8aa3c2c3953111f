/*
 * Runs one load of the watch page for a channel. It marks the player as loading, then suspends
 * until the configuration deferred completes. It then resets per-load state, refreshes the session
 * when required and builds the capability and content query parameters, and requests the page on
 * the IO dispatcher. Cancellation at either stage returns quietly. A configuration failure shows
 * the host's error view, and any later failure puts the player into the ERROR status.
 */
package com.melsania.mediasdk.internal

import com.melsania.mediasdk.internal.analytics.PlayerAnalytics
import com.norbelor.media.internal.obf.common.PlayType
import com.norbelor.media.internal.obf.logging.Logger
import com.norbelor.media.internal.obf.player.PlayerStatus
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.concurrent.CancellationException

/** Loads the watch page for [channelId] once the configuration is ready. */
internal suspend fun InternalPlayerImpl.load(
    configurationReady: CompletableDeferred<Unit>,
    channelId: String
) {
        // The status is set before the wait, so it reads LOADING for as long as the configuration
        // is pending.
        setStatus(PlayerStatus.LOADING)
        prepare(true)

        try {
            // Throws if the deferred completes exceptionally or if the calling coroutine is
            // cancelled.
            configurationReady.await()
        } catch (throwable: Throwable) {
            Logger.error(
                "InternalPlayerImpl",
                "play: configuration did not become ready",
                throwable
            )
            // When cancelled, the status set above stays LOADING and no error is shown.
            if (throwable is CancellationException) return
            // Unlike the later catch, this path does not set the ERROR status.
            viewHost?.showError()
            return
        }

        try {
            // State is cleared first and the new channel is recorded after it.
            clearState()
            setChannelId(channelId)
            val bffPageUrl = "/v2/pages/watch"
            analytics.onLoadStarted(contentId)

            if (needsRefresh()) {
                refreshSession()
            }

            startPlaybackTracking()
            fetchConfig()
            resetPlayback()
            sessionManager?.update(sessionToken)
            // When there is no session manager, setPlayType receives null.
            setPlayType(sessionManager?.resolvePlayType(PlayType.PLAY_TYPE_WATCH_PAGE))
            analytics.setContentId(pageChannel ?: "")

            // For example, a contentId of "123" gives "/v2/pages/watch?content_id=123".
            setPageUrl("$bffPageUrl?content_id=$contentId")
            PlayerAnalytics.track(analytics, sessionId)
            val capabilities = playbackCapabilityBuilder.build()
            // Both capability maps are serialized to JSON strings, and content_id and epg_id carry
            // the same contentId.
            val queryParams = mapOf(
                "client_capabilities" to JSONObject(capabilities.clientCapabilities()).toString(),
                "drm_parameters" to JSONObject(capabilities.drmParameters()).toString(),
                "content_id" to contentId,
                "epg_id" to contentId,
                "lang" to language,
                "filters" to "journey_type%3Dembedded_player",
                "request_features" to "consent_supported"
            )

            // Suspends until loadPage returns, and any exception it throws reaches the catch
            // below.
            withContext(Dispatchers.IO) {
                loadPage(
                    bffPageUrl,
                    queryParams
                )
            }
        } catch (throwable: Throwable) {
            if (throwable is CancellationException) {
                Logger.debug(
                    "InternalPlayerImpl",
                    "play: cancelled before BFF request"
                )
                return
            }
            Logger.error(
                "InternalPlayerImpl",
                "play: failed before BFF request, type=${throwable::class.java.name}," +
                    " message=${throwable.message}",
                throwable
            )
            // When the exception has no message, the status gets a fixed fallback text.
            setStatus(
                PlayerStatus.ERROR,
                throwable.message ?: "Unable to prepare playback"
            )
        }

}
