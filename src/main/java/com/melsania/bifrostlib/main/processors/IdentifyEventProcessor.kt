/*
 * Stores identity traits in the shared bifrost state and then, when a user token and the network
 * are available, uploads an analytics batch built from that state. identify writes the state
 * before process reads it, so the batch carries the traits just passed in. Upload results arrive
 * as a flow, and each result is only logged. Any error thrown while uploading or collecting is
 * caught and logged.
 */
package com.melsania.bifrostlib.main.processors

import com.melsania.bifrostlib.api.AppTraits
import com.melsania.bifrostlib.api.DeviceTraits
import com.melsania.bifrostlib.api.EventMetadata
import com.melsania.bifrostlib.api.SessionTraits
import com.melsania.bifrostlib.api.UserTraits
import com.melsania.bifrostlib.controllers.bifrostState
import com.melsania.bifrostlib.controllers.isNetworkAvailable
import com.melsania.bifrostlib.controllers.setBifrostState
import com.melsania.bifrostlib.data.BifrostRequest
import com.melsania.bifrostlib.data.BifrostResult
import com.melsania.bifrostlib.services.ApiManager
import com.melsania.bifrostlib.utils.PreciseResult
import com.melsania.bifrostlib.utils.cause
import com.melsania.bifrostlib.utils.constructClientAnalyticsEvent
import com.melsania.bifrostlib.utils.constructHSAnalyticsEvent
import com.melsania.bifrostlib.utils.log
import com.melsania.bifrostlib.utils.testMiddleware
import com.norbelor.media.internal.obf.analytics.AnalyticsEventBatch
import dagger.Reusable
import javax.inject.Inject

@Reusable
internal class IdentifyEventProcessor @Inject constructor(private val apiManager: ApiManager) {
    companion object {
        private const val TAG = "IdentifyEventProcessor"
    }

    suspend fun identify(
        userTraits: UserTraits? = null,
        deviceTraits: DeviceTraits? = null,
        appTraits: AppTraits? = null,
        sessionTraits: SessionTraits? = null,
        eventMetadata: EventMetadata
    ) {
        // Must run before process, because the token and the traits used for the batch are both
        // read from the state this call updates.
        setBifrostState(userTraits, deviceTraits, appTraits, sessionTraits)
        process(eventMetadata)
    }

    private suspend fun process(eventMetadata: EventMetadata) {
        val token = bifrostState.currentUserToken

        // A blank token, whether empty or whitespace only, skips both the test hook and the upload
        // and leaves only a log line.
        if (token.isNotBlank()) {
            // For testing purpose
            testMiddleware?.invoke(constructClientAnalyticsEvent(eventMetadata.timestamp, 2))

            constructHSAnalyticsEvent(
                bifrostState, eventMetadata.timestamp
            ).also {
                // The network is checked only after the batch is built, so an offline call still
                // builds the batch and then discards it, logging the reason.
                if (isNetworkAvailable()) {
                    upload(it, token)
                } else {
                    log(TAG, "uploading process declined due to network unavailability")
                }
            }
        } else {
            log(TAG, "token unavailable, identify process declined")
        }
    }

    private suspend fun upload(hsAnalyticsEvent: AnalyticsEventBatch, token: String) {
        val request = BifrostRequest(hsAnalyticsEvent = hsAnalyticsEvent, token = token)
        // Catching Throwable covers failures both from starting the request and from collecting
        // its flow.
        try {
            apiManager.uploadIdentifyEvent(request)
                .collect {
                    handle(it)
                }
        } catch (t: Throwable) {
            log(cause(TAG, throwable = t))
        }
    }

    /**
     * Only Success and Fallback results are logged. Any other result passes without effect.
     */
    private fun handle(result: PreciseResult<BifrostResult.Success, BifrostResult.Error>) {
        if (result is PreciseResult.Success) {
            log(TAG, "identify process status = ${result.successData.status}")
        }
        if (result is PreciseResult.Fallback) {
            result.fallbackData.run {
                log(TAG, "$code, $message, debug = $debug")
            }
        }
    }
}
