/*
 * Sends one high-priority analytics event to the server and reports whether the server accepted
 * it. process builds the event and rejects it when the user token is blank or the payload fails to
 * parse as EventProto. Otherwise it wraps the parsed message in a one-item batch stamped with the
 * current time, enriches it with the token's super properties and hands it to upload. upload turns
 * the first result from ApiManager into a Boolean. Rejections and upload failures are logged
 * locally, reported through HSAnalyticsNonFatal with the event name, and yield false.
 */
package com.melsania.bifrostlib.main.processors

import com.melsania.bifrostlib.api.HSAnalyticsException
import com.melsania.bifrostlib.api.HSAnalyticsNonFatal
import com.melsania.bifrostlib.api.HSEvent
import com.melsania.bifrostlib.components.EventsBuilder
import com.melsania.bifrostlib.controllers.SuperPropertiesStore
import com.melsania.bifrostlib.data.BifrostRequest
import com.melsania.bifrostlib.data.constructSuperPropertiesEnrichedBifrostRequest
import com.melsania.bifrostlib.services.ApiManager
import com.melsania.bifrostlib.utils.AnalyticsException
import com.melsania.bifrostlib.utils.DispatcherProvider
import com.melsania.bifrostlib.utils.Error
import com.melsania.bifrostlib.utils.PreciseResult
import com.melsania.bifrostlib.utils.cause
import com.melsania.bifrostlib.utils.constructHSAnalyticsEvent
import com.melsania.bifrostlib.utils.getCurrentTimeStamp
import com.melsania.bifrostlib.utils.log
import com.norbelor.media.internal.obf.proto.EventProto
import dagger.Reusable
import javax.inject.Inject
import kotlin.collections.listOf
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

@Reusable
internal class PreeminentEventsHandler @Inject constructor(
        private val eventsBuilder: EventsBuilder,
        private val apiManager: ApiManager,
        private val superPropertiesStore: SuperPropertiesStore,
        private val nonFatal: HSAnalyticsNonFatal,
) {
    companion object {
        private const val TAG = "PreeminentTrackEventsHandler"
    }

    /**
     * Returns true only when the first emission is PreciseResult.Success with status true; a
     * thrown exception, a Fallback or any other result yields false, and upload exceptions never
     * reach process's caller.
     */
    private suspend fun upload(bifrostRequest: BifrostRequest, eventName: String): Boolean {
        val uploadResult = runCatching {
            // first() waits for one emission and ignores later ones; an empty flow throws, which
            // runCatching turns into a false result.
            apiManager.uploadPreeminentEvents(bifrostRequest).first()
        }.onFailure { throwable ->
            log(cause(TAG, throwable = throwable))
            nonFatal.log(HSAnalyticsException(TAG, "EventName = $eventName, ${throwable.stackTraceToString()}"))
        }.getOrNull()

        var status = false

        uploadResult?.let { result ->
            if (result is PreciseResult.Success) {
                val successData = result.successData
                log(TAG, "track (high-once priority) process status = ${successData.status}")
                status = successData.status
            }

            // status stays false here, and the server's code, message and debug text go to both
            // logs.
            if (result is PreciseResult.Fallback) {
                val fallbackData = result.fallbackData
                val fallbackMessage =
                        "code = \"${fallbackData.code}\", message = ${fallbackData.message}, debug = ${fallbackData.debug}"
                log(TAG, "track (high-once priority) process status = false, $fallbackMessage")
                nonFatal.log(
                        HSAnalyticsException(
                                TAG,
                                "EventName = $eventName, track (high-once priority) process status = false, $fallbackMessage"
                        )
                )
            }
        }

        return status
    }

    suspend fun process(event: HSEvent): Boolean {
        // Each return@withContext below exits process with its value, and building, parsing and
        // the network call all run on the IO dispatcher.
        return withContext(DispatcherProvider.io()) {
            val eventName = event.name
            val analyticsEvent = eventsBuilder.build(event)
            val userTraits = analyticsEvent.analyticsTraits.userTraits
            val token = userTraits.token

            // A token that is empty or only whitespace stops the event before parsing or upload,
            // because the token keys both the super properties and the request.
            if (token.isBlank()) {
                log(TAG, "dropping track (high-once priority) events due to token unavailability")
                nonFatal.log(
                        HSAnalyticsException(
                                TAG,
                                "EventName = $eventName, dropping track (high-once priority) events due to token unavailability"
                        )
                )
                return@withContext false
            }

            // A parse failure is logged and becomes null, so the run block below also logs its
            // empty-batch message before returning false.
            val events = runCatching {
                EventProto.parseFrom(analyticsEvent.data)
            }.onFailure { throwable ->
                log(
                        AnalyticsException.Unknown(
                                tag = TAG,
                                error = Error.PARSE,
                                message = "track (high-once priority) wasn't deserialized, error = ${throwable.message}"
                        )
                )
                nonFatal.log(
                        HSAnalyticsException(
                                TAG,
                                "EventName = $eventName, track (high-once priority) wasn't deserialized, error = ${throwable.message}"
                        )
                )
            }.getOrNull() ?: run {
                log(
                        AnalyticsException.Unknown(
                                tag = TAG,
                                error = Error.BATCH,
                                message = "track (high-once priority) events batch is empty"
                        )
                )
                nonFatal.log(
                        HSAnalyticsException(
                                TAG,
                                "EventName = $eventName, track (high-once priority) events batch is empty"
                        )
                )
                return@withContext false
            }

            // ensure runs before get for the same token, so the enrichment below reads the store
            // only after ensure has completed.
            superPropertiesStore.ensure(token)

            // The timestamp is taken at send time rather than from the event, and the batch holds
            // exactly this one message.
            val batchRequest = constructHSAnalyticsEvent(
                    analyticsTraits = analyticsEvent.analyticsTraits,
                    timestamp = getCurrentTimeStamp(),
                    items = listOf(events)
            )

            val superProperties = superPropertiesStore.get(token)
            val bifrostRequest = batchRequest.constructSuperPropertiesEnrichedBifrostRequest(
                    token = token, superProperties = superProperties
            )

            return@withContext upload(bifrostRequest, eventName)
        }
    }
}
