/*
 * Builds periodic heartbeat payloads and hands them to registered listeners, using small function
 * objects for the flush step, an inactive check, error logging and capability lookup. FlushAction
 * reads the sink's active flag, playback status, event buffer, content type and listener list. It
 * builds a periodic heartbeat, clears the buffer and forwards the result. CapabilitiesProvider
 * resolves device capabilities only when both a context and a config are set.
 * ClientCapabilitiesProvider maps the client_capabilities entry of the sink's capabilities JSON
 * into a model and returns null on any exception.
 */
package com.melsania.player.heartbeat

import com.norbelor.media.internal.obf.capabilities.ClientCapabilities
import com.norbelor.media.internal.obf.logging.Logger
import com.norbelor.media.internal.obf.mapper.ClientCapabilitiesMapper
import com.norbelor.media.internal.obf.payload.PayloadTrigger
import com.norbelor.media.internal.obf.payload.PlaybackStatus
import com.norbelor.media.internal.obf.player.ContentType
import com.norbelor.media.internal.obf.resolver.DeviceCapabilitiesResolver
import org.json.JSONObject

internal class PeriodicallyFlushingHeartbeatDataSink : HeartbeatDataSink {

    private class FlushAction(private val sink: PeriodicallyFlushingHeartbeatDataSink) :
        (Long) -> Unit {
        /**
         * The scheduleId argument is ignored, so every decision comes from the sink's state at
         * call time.
         */
        override fun invoke(scheduleId: Long) {
            // Skip the heartbeat once this sink is no longer active
            if (sink.isActive) {
                // Do NOT generate heartbeat if playback is "STOPPED"
                if (PlaybackStatus.PLAYBACK_STATUS_STOPPED != sink.playbackInfo?.playbackContext) {
                    // The heartbeat is built with the periodic trigger and true, and a null result
                    // means no listener is notified.
                    val heartbeatProperties = sink.buildHeartbeat(
                        PayloadTrigger.PAYLOAD_TRIGGER_PERIODIC, true
                    )

                    // Clear accumulated data before the next cycle
                    sink.eventBuffer.clear()

                    // Download sessions only report heartbeats that carry QoS events
                    if (heartbeatProperties != null && (heartbeatProperties.payloadsList[0].qosEventsCount != 0 || sink.contentType != ContentType.DOWNLOAD)) {
                        for (listener in sink.listeners) {
                            listener.onHeartbeat(heartbeatProperties)
                        }
                    }
                }
            }
        }
    }

    private class RetainedDataFilter(private val sink: PeriodicallyFlushingHeartbeatDataSink) :
        (Long) -> Boolean {
        override fun invoke(scheduleId: Long): Boolean {
            // True once the sink is no longer active
            return !sink.isActive
        }
    }

    private object ErrorLogger : (Throwable?) -> Unit {
        override fun invoke(throwable: Throwable?) {
            Logger.d(TAG, throwable)
        }
    }

    interface HbDataProvider {
    }

    private class CapabilitiesProvider(private val sink: PeriodicallyFlushingHeartbeatDataSink) :
        () -> JSONObject? {
        override fun invoke(): JSONObject? {
            val ctx = sink.deviceContext
            val config = sink.capabilitiesConfig
            // If either value is missing, the method returns null without calling the resolver.
            return if (ctx == null || config == null) {
                null
            } else {
                DeviceCapabilitiesResolver.getInstance(ctx).resolve(config)
            }
        }
    }

    private class ClientCapabilitiesProvider(private val sink: PeriodicallyFlushingHeartbeatDataSink) :
        () -> ClientCapabilities? {
        override fun invoke(): ClientCapabilities? {
            return try {
                // A missing key makes getJSONObject throw, and the catch below turns that into a
                // null result.
                return sink.capabilities
                    ?.getJSONObject(KEY_HEARTBEAT_CLIENT_CAPABILITIES)?.let { json ->
                        ClientCapabilitiesMapper.fromJson(json)
                    }
            } catch (ex: Exception) {
                Logger.e(
                    TAG,
                    "Error converting client capabilities to proto model: ${ex.stackTraceToString()}"
                )
                null
            }
        }
    }
}

private const val TAG = "HeartbeatSink"
private const val KEY_HEARTBEAT_CLIENT_CAPABILITIES = "client_capabilities"
