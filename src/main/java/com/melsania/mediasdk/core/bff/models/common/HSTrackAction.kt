/*
 * Models a named tracking action with an optional instrumentation context and priority. When the
 * context's URL is non-empty, it derives an override from that context.
 */
package com.melsania.mediasdk.core.bff.models.common

import com.google.protobuf.ByteString
import com.norbelor.media.internal.obf.priority.ActionPriority
import com.norbelor.media.internal.obf.overrides.InstrumentationContextOverride
import com.norbelor.media.internal.obf.instrumentation.InstrumentationContext

data class HSTrackAction constructor(
    val name: String,
    val instrumentationContext: InstrumentationContext? = null,
    val priority: ActionPriority? = null,
) : BffAction() {

    /**
     * Recomputed on every read. It yields null when the context is missing or its URL is null or
     * empty; otherwise it copies the url and value into a new override.
     */
    val overrideContext: InstrumentationContextOverride?
        get() = instrumentationContext
            ?.takeIf { it.url?.isNotEmpty() == true }
            ?.let { instrumentationContext ->
                InstrumentationContextOverride(
                    url = instrumentationContext.url,
                    data = instrumentationContext.value,
                )
            }

    companion object {
        /**
         * Builds the context from the given URL and bytes and leaves priority null.
         */
        fun create(eventName: String, instrumentationUrl: String, instrumentationValue: ByteString): HSTrackAction {
            return HSTrackAction(
                name = eventName,
                instrumentationContext = InstrumentationContext
                    .newBuilder()
                    .setUrl(instrumentationUrl)
                    .setValue(instrumentationValue)
                    .build(),
            )
        }
    }
}
